/*
 * View ID constants that code passes to findViewById, linking Java code to the views declared in
 * layout XML. A lookup returns null when the inflated layout has no view with that ID, so an ID
 * only works against a layout that declares it. The fields are static but not final, so they are
 * not constant expressions: they cannot be case labels in a switch, and a click handler that
 * dispatches on view IDs must compare them with if-else instead.
 */
package com.solvalin.wenyuelfes;

public final class R$id {
  /**
   * BgSeek is separate from seekBar, seekPitch, seekStep, seekVoice, sb_voice_step and sb_volume;
   * each of these names addresses its own view.
   */
  public static int BgSeek = 2131230727;

  /**
   * Format_aac through Format_wav, the bare aac, flac, m4a, mp3 and wav IDs, and formatMp3 and
   * formatWav all have different values. The same format can therefore be backed by different
   * views in different layouts, and a lookup must use the ID that its layout declares.
   */
  public static int Format_aac = 2131230730;

  public static int Format_flac = 2131230731;

  public static int Format_m4a = 2131230732;

  public static int Format_mp3 = 2131230733;

  public static int Format_wav = 2131230734;

  public static int ImPerson = 2131230735;

  public static int ImVip = 2131230736;

  public static int LookClick = 2131230737;

  /**
   * VideoView (2131230747) and videoView (2131232056) differ only in case and are different IDs,
   * as are ViewPhoto and viewPhoto, ViewText and viewText, and ViewWorks and viewWorks. Using the
   * wrong case finds a different view or null.
   */
  public static int VideoView = 2131230747;

  public static int ViewList = 2131230748;

  public static int ViewPhoto = 2131230749;

  public static int ViewText = 2131230750;

  public static int ViewWorks = 2131230751;

  /**
   * aLiPay and aLiPaySelect are separate IDs, as are weChatPay and weChatSelect near the end, so
   * each view of a pair needs its own lookup.
   */
  public static int aLiPay = 2131230752;

  public static int aLiPaySelect = 2131230753;

  public static int aac = 2131230754;

  /**
   * agreen (2131230812) and unagreen (2131232047) name two separate views.
   */
  public static int agreen = 2131230812;

  public static int audioDelete = 2131230826;

  public static int audioFormat = 2131230827;

  public static int audioName = 2131230828;

  public static int audioRename = 2131230829;

  public static int audioShare = 2131230830;

  public static int audioTime = 2131230831;

  public static int audio_edit_view = 2131230832;

  public static int avi = 2131230838;

  public static int bottom_navigation_bar = 2131230855;

  public static int btSave = 2131230866;

  public static int btSure = 2131230867;

  public static int cardview = 2131230874;

  /**
   * change_end_time and change_start_time are separate from tv_end_time, tv_start_time,
   * viewSetEndTime and viewSetStartTime; each name resolves to its own view.
   */
  public static int change_end_time = 2131230882;

  public static int change_start_time = 2131230883;

  /**
   * danChuAdd, danChuSub, danRuAdd and danRuSub run one apart from 2131230923 to 2131230926, but
   * each addresses its own view and should be referenced by name.
   */
  public static int danChuAdd = 2131230923;

  public static int danChuSub = 2131230924;

  public static int danRuAdd = 2131230925;

  public static int danRuSub = 2131230926;

  /**
   * epv_1, epv_2 and epv_3 are consecutive (2131230972 to 2131230974). Computing epv_1 + n instead
   * of naming the field ties the code to these exact values.
   */
  public static int epv_1 = 2131230972;

  public static int epv_2 = 2131230973;

  public static int epv_3 = 2131230974;

  public static int et_search = 2131230975;

  public static int expendTime = 2131230979;

  public static int flac = 2131230992;

  public static int formatMp3 = 2131230996;

  public static int formatWav = 2131230997;

  public static int imAudio = 2131231023;

  public static int imDeldetAudio = 2131231024;

  public static int imDeldetText = 2131231025;

  /**
   * imLook, tvLook, tv_look, viewLook and LookClick are five different IDs.
   */
  public static int imLook = 2131231026;

  public static int imPlay = 2131231027;

  public static int im_close = 2131231028;

  public static int im_end_add = 2131231029;

  public static int im_end_reduce = 2131231030;

  public static int im_im = 2131231031;

  /**
   * im_play (2131231032) and imPlay (2131231027) differ only by the underscore and name different
   * views.
   */
  public static int im_play = 2131231032;

  public static int im_search = 2131231033;

  public static int im_select = 2131231034;

  public static int im_start_add = 2131231035;

  public static int im_start_reduce = 2131231036;

  public static int img_icon = 2131231038;

  public static int input_text = 2131231042;

  public static int lanGroup = 2131231641;

  public static int lanY = 2131231642;

  public static int lanZ = 2131231643;

  public static int layout_audio_edit = 2131231645;

  public static int llBg = 2131231659;

  public static int lottie_animation_view = 2131231668;

  public static int m4a = 2131231670;

  public static int mRecyclerView = 2131231671;

  public static int main = 2131231672;

  public static int mp3 = 2131231713;

  public static int payXY = 2131231776;

  public static int playingTime = 2131231784;

  /**
   * recyclerview, mRecyclerView and viewRecyclerView are three separate IDs, so a list screen must
   * look up the one its layout declares.
   */
  public static int recyclerview = 2131231799;

  public static int rgFormat = 2131231808;

  public static int rg_voice = 2131231809;

  public static int rlBgAudio = 2131231814;

  public static int rl_add_text = 2131231815;

  public static int rl_item = 2131231816;

  public static int rl_play = 2131231817;

  public static int rl_text_copy = 2131231818;

  public static int rl_voice_replay = 2131231819;

  public static int rl_voice_save = 2131231820;

  public static int rl_voice_setting = 2131231821;

  public static int root = 2131231822;

  public static int sb_voice_step = 2131231830;

  public static int sb_volume = 2131231831;

  public static int seekBar = 2131231849;

  public static int seekPitch = 2131231850;

  public static int seekStep = 2131231851;

  public static int seekVoice = 2131231852;

  public static int splash_container = 2131231880;

  public static int starttext = 2131231900;

  /**
   * timeAdd and timeAddWrite, and timeSub and timeSubWrite, are separate pairs of IDs. A listener
   * set on one member of a pair receives no clicks from the other.
   */
  public static int timeAdd = 2131231948;

  public static int timeAddWrite = 2131231949;

  public static int timeSub = 2131231950;

  public static int timeSubWrite = 2131231951;

  public static int toolbar = 2131231958;

  public static int totalTime = 2131231962;

  public static int tvBgAudioName = 2131231992;

  public static int tvBgVoice = 2131231993;

  public static int tvClose = 2131231994;

  public static int tvContent = 2131231995;

  public static int tvDuration = 2131231996;

  /**
   * tvHint (2131231997) and tv_hint (2131232026) are different IDs. The same split exists for
   * tvName and tv_name, tvNumber and tv_number, tvTime and tv_time, and tvTitle and tv_title, so
   * the spelling used must match the layout being searched.
   */
  public static int tvHint = 2131231997;

  public static int tvLastModified = 2131231998;

  public static int tvLength = 2131231999;

  public static int tvLook = 2131232000;

  public static int tvMsg = 2131232001;

  public static int tvName = 2131232002;

  public static int tvNumber = 2131232003;

  public static int tvPitch = 2131232004;

  public static int tvSelectNumber = 2131232005;

  public static int tvSize = 2131232006;

  public static int tvStatus = 2131232007;

  public static int tvStep = 2131232008;

  public static int tvTime = 2131232009;

  public static int tvTitle = 2131232010;

  public static int tvVoice = 2131232011;

  public static int tv_Review = 2131232012;

  public static int tv_cancel = 2131232019;

  public static int tv_currentPosition_time = 2131232021;

  public static int tv_end_time = 2131232024;

  public static int tv_hint = 2131232026;

  public static int tv_language = 2131232027;

  public static int tv_look = 2131232028;

  public static int tv_name = 2131232029;

  public static int tv_number = 2131232030;

  public static int tv_pay_c = 2131232031;

  public static int tv_play = 2131232034;

  public static int tv_select_time = 2131232036;

  public static int tv_start_time = 2131232037;

  public static int tv_time = 2131232038;

  public static int tv_title = 2131232039;

  public static int tv_video_audio = 2131232040;

  public static int tv_voice_step = 2131232041;

  public static int tv_voice_volume = 2131232042;

  public static int tv_ys = 2131232044;

  public static int tvshowTimes = 2131232045;

  public static int txt_result = 2131232046;

  public static int unagreen = 2131232047;

  public static int useTime = 2131232053;

  public static int videoView = 2131232056;

  /**
   * Each view-prefixed ID from here on belongs to its own view. Names close in spelling, such as
   * viewFeed and viewFeedback or viewVideo and viewVideoOnLine, are still separate values.
   */
  public static int viewAudioCut = 2131232061;

  public static int viewAudioFormat = 2131232062;

  public static int viewAudioList = 2131232063;

  public static int viewAudioMerge = 2131232064;

  public static int viewAudioMergeCon = 2131232065;

  public static int viewAudioMix = 2131232066;

  public static int viewAudioToText = 2131232067;

  public static int viewBack = 2131232068;

  public static int viewBannerContainer = 2131232069;

  public static int viewBgAudio = 2131232070;

  public static int viewCX = 2131232071;

  public static int viewCancel = 2131232072;

  public static int viewCheck = 2131232073;

  public static int viewCheckLoop = 2131232074;

  public static int viewClose = 2131232075;

  public static int viewCode = 2131232076;

  public static int viewConfirm = 2131232077;

  public static int viewCopy = 2131232078;

  public static int viewCut = 2131232079;

  /**
   * viewDanChu and viewDanRu are separate from the danChuAdd, danChuSub, danRuAdd and danRuSub IDs
   * above.
   */
  public static int viewDanChu = 2131232080;

  public static int viewDanRu = 2131232081;

  public static int viewDelete = 2131232082;

  public static int viewEdLink = 2131232083;

  public static int viewElse = 2131232084;

  public static int viewExtract = 2131232085;

  public static int viewFeed = 2131232086;

  public static int viewFeedback = 2131232087;

  public static int viewFile = 2131232088;

  public static int viewFirstName = 2131232089;

  public static int viewFirstTimeEnd = 2131232090;

  public static int viewFirstTimeSeek = 2131232091;

  public static int viewFirstTimeStart = 2131232092;

  public static int viewFirstVoice = 2131232093;

  public static int viewFirstVoiceSeek = 2131232094;

  public static int viewGetCode = 2131232095;

  public static int viewIm = 2131232096;

  public static int viewImg = 2131232097;

  public static int viewInfo = 2131232098;

  public static int viewKong = 2131232099;

  public static int viewKongIm = 2131232100;

  public static int viewLocal = 2131232101;

  public static int viewLogin = 2131232102;

  public static int viewLoginQQ = 2131232103;

  public static int viewLong = 2131232104;

  public static int viewLook = 2131232105;

  public static int viewLoop = 2131232106;

  public static int viewMerge = 2131232107;

  public static int viewMergeList = 2131232108;

  public static int viewMix = 2131232109;

  public static int viewMore = 2131232110;

  public static int viewMsg = 2131232111;

  public static int viewName = 2131232112;

  /**
   * viewNameASC, viewNameDESC, viewSizeASC, viewSizeDESC, viewTimeASC and viewTimeDESC are six
   * separate IDs, so code that reacts to any of them has to compare against each one.
   */
  public static int viewNameASC = 2131232113;

  public static int viewNameDESC = 2131232114;

  /**
   * viewOnLine is 2131232115 and viewOnline is 2131232116; they differ only in the case of one
   * letter.
   */
  public static int viewOnLine = 2131232115;

  public static int viewOnline = 2131232116;

  /**
   * viewPager2, viewPager_ and vp_main_View are three separate IDs.
   */
  public static int viewPager2 = 2131232117;

  public static int viewPager_ = 2131232118;

  public static int viewPay = 2131232119;

  public static int viewPayStart = 2131232120;

  public static int viewPayStartB = 2131232121;

  public static int viewPersonImg = 2131232122;

  public static int viewPersonName = 2131232123;

  public static int viewPhone = 2131232124;

  public static int viewPhoneLogin = 2131232125;

  public static int viewPhoto = 2131232126;

  public static int viewPlay = 2131232127;

  public static int viewPlayEndTime = 2131232128;

  public static int viewPlaySeek = 2131232129;

  public static int viewPlayStartTime = 2131232130;

  public static int viewPolicy = 2131232131;

  public static int viewQQ = 2131232132;

  public static int viewQQLine = 2131232133;

  public static int viewRadioLong = 2131232134;

  public static int viewRadioShort = 2131232135;

  public static int viewRadioTime = 2131232136;

  public static int viewRecyclerView = 2131232137;

  public static int viewSave = 2131232138;

  public static int viewSeach = 2131232139;

  public static int viewSecondName = 2131232140;

  public static int viewSecondTimeEnd = 2131232141;

  public static int viewSecondTimeSeek = 2131232142;

  public static int viewSecondTimeStart = 2131232143;

  public static int viewSecondVoice = 2131232144;

  public static int viewSecondVoiceSeek = 2131232145;

  public static int viewSet = 2131232146;

  public static int viewSetEndTime = 2131232147;

  public static int viewSetStartTime = 2131232148;

  public static int viewSizeASC = 2131232149;

  public static int viewSizeDESC = 2131232150;

  public static int viewSort = 2131232151;

  public static int viewStart = 2131232152;

  public static int viewStartIm = 2131232153;

  public static int viewStartName = 2131232154;

  public static int viewStartPrice = 2131232155;

  public static int viewStartPriceYuan = 2131232156;

  public static int viewStartTopName = 2131232157;

  public static int viewSubmit = 2131232158;

  public static int viewSubmitLink = 2131232159;

  public static int viewTC = 2131232160;

  public static int viewTabLayout = 2131232161;

  public static int viewText = 2131232162;

  public static int viewTextBitRate = 2131232163;

  public static int viewTextList = 2131232164;

  public static int viewTextSamplingRate = 2131232165;

  public static int viewTextToAudio = 2131232166;

  public static int viewTime = 2131232167;

  public static int viewTimeASC = 2131232168;

  public static int viewTimeDESC = 2131232169;

  public static int viewTimeWrite = 2131232170;

  public static int viewToolbar = 2131232171;

  public static int viewTxt = 2131232172;

  public static int viewVideo = 2131232173;

  public static int viewVideoOnLine = 2131232174;

  public static int viewVideoToAudio = 2131232175;

  public static int viewVideoToText = 2131232176;

  public static int viewVip = 2131232177;

  public static int viewVipTime = 2131232178;

  public static int viewVipTitle = 2131232179;

  public static int viewVocie = 2131232180;

  public static int viewVoiceToText = 2131232181;

  public static int viewWeb = 2131232182;

  public static int viewWen = 2131232183;

  public static int viewWenIm = 2131232184;

  public static int viewWorks = 2131232185;

  public static int viewWorld = 2131232186;

  public static int viewYH = 2131232187;

  public static int viewYS = 2131232188;

  public static int viewZX = 2131232189;

  /**
   * voiceMan, voiceWoman, voiceXiaoYao and voiceYaYa run one apart from 2131232200 to 2131232203,
   * and each is still its own view.
   */
  public static int voiceMan = 2131232200;

  public static int voiceWoman = 2131232201;

  public static int voiceXiaoYao = 2131232202;

  public static int voiceYaYa = 2131232203;

  public static int vp_main_View = 2131232206;

  public static int wav = 2131232207;

  public static int weChatPay = 2131232208;

  public static int weChatSelect = 2131232209;

  /**
   * The private constructor stops instances from being created, and every member is read as a
   * static field.
   */
  private R$id() {}
}
