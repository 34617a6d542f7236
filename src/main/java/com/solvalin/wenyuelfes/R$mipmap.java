/*
 * Image resource IDs kept in mipmap folders, loaded through Resources or ContextCompat.getDrawable
 * the same way drawables are. Several names overlap with R$drawable or R$raw but have different
 * values, so the class named in a reference decides the resource. Within this class the values
 * rise in declaration order, and some numbered families are consecutive, as traced below.
 */
package com.solvalin.wenyuelfes;

public final class R$mipmap {
  /**
   * apaly_stop, aplay_circle, aplay_delete, aplay_rename and aplay_share are five separate images,
   * each referenced under its own spelling.
   */
  public static int apaly_stop = 2131492864;

  public static int aplay_circle = 2131492865;

  public static int aplay_delete = 2131492866;

  public static int aplay_rename = 2131492867;

  public static int aplay_share = 2131492868;

  /**
   * app_icon and app_icon_200 are distinct images with separate IDs.
   */
  public static int app_icon = 2131492869;

  public static int app_icon_200 = 2131492870;

  public static int audio_bar_bg = 2131492871;

  public static int audio_circle = 2131492872;

  public static int audio_im = 2131492873;

  public static int audio_shiting = 2131492874;

  public static int close = 2131492875;

  public static int dia_close = 2131492876;

  public static int dia_dd = 2131492877;

  public static int dia_time = 2131492878;

  public static int empty = 2131492879;

  public static int free = 2131492880;

  public static int home_bg = 2131492881;

  /**
   * home_hots, home_mine and home_tools each have a selected and an unselect image with separate
   * IDs. Showing a state change means switching between the two fields of a pair.
   */
  public static int home_hots_selected = 2131492882;

  public static int home_hots_unselect = 2131492883;

  public static int home_mine_selected = 2131492884;

  public static int home_mine_unselect = 2131492885;

  public static int home_person = 2131492886;

  public static int home_tools_selected = 2131492887;

  public static int home_tools_unselect = 2131492888;

  public static int hot_left = 2131492889;

  public static int hot_mix = 2131492890;

  public static int hot_right = 2131492891;

  public static int hot_top = 2131492892;

  public static int hots_blue = 2131492893;

  public static int hots_cut = 2131492894;

  public static int hots_extract = 2131492895;

  public static int hots_green = 2131492896;

  public static int hots_merge = 2131492897;

  public static int hots_o = 2131492898;

  public static int hots_photo = 2131492899;

  public static int hots_t = 2131492900;

  public static int hots_works = 2131492901;

  /**
   * ic_launcher and ic_launcher_round here are separate from ic_launcher_background and
   * ic_launcher_foreground in R$drawable.
   */
  public static int ic_launcher = 2131492902;

  public static int ic_launcher_round = 2131492903;

  public static int icon_cursor = 2131492904;

  public static int icon_free = 2131492905;

  public static int icon_thumb = 2131492906;

  public static int left_music = 2131492907;

  public static int main_audio_text = 2131492910;

  public static int main_audio_top = 2131492911;

  /**
   * main_bg is 2131492912 here but 2131623942 in R$raw. The raw one is read as unprocessed bytes,
   * not loaded as an image.
   */
  public static int main_bg = 2131492912;

  /**
   * main_bg1 to main_bg6 run one apart from 2131492913 to 2131492918, so in this class main_bg + n
   * equals main_bgn for n from 1 to 6. Code that computes IDs this way depends on these exact
   * values, while naming each field does not.
   */
  public static int main_bg1 = 2131492913;

  public static int main_bg2 = 2131492914;

  public static int main_bg3 = 2131492915;

  public static int main_bg4 = 2131492916;

  public static int main_bg5 = 2131492917;

  public static int main_bg6 = 2131492918;

  public static int main_cut = 2131492919;

  public static int main_format = 2131492920;

  public static int main_merge = 2131492921;

  public static int main_mime = 2131492922;

  public static int main_mix = 2131492923;

  public static int main_online = 2131492924;

  public static int main_person = 2131492925;

  public static int main_photo_top = 2131492926;

  public static int main_text_audio = 2131492927;

  public static int main_text_top = 2131492928;

  public static int main_video_audio = 2131492929;

  public static int main_video_text = 2131492930;

  public static int main_videoaudio = 2131492931;

  public static int main_videotext = 2131492932;

  public static int main_vip = 2131492933;

  public static int main_voice_text = 2131492934;

  public static int main_voice_top = 2131492935;

  public static int menu_sort = 2131492936;

  public static int mian_zaix = 2131492937;

  public static int mine_fk = 2131492938;

  public static int mine_open_vip = 2131492939;

  public static int mine_person = 2131492940;

  public static int mine_qq = 2131492941;

  public static int mine_setting = 2131492942;

  public static int mine_tc = 2131492943;

  public static int mine_vip = 2131492944;

  public static int mine_vip_normal = 2131492945;

  public static int mine_work = 2131492946;

  public static int mine_yh = 2131492947;

  public static int mine_ys = 2131492948;

  public static int mine_zh = 2131492949;

  public static int mine_zx = 2131492950;

  /**
   * minefankui, mineliebiao, minemore, mineqq and minezuopin are separate from the underscored
   * mine_ images above. For example, mineqq (2131492954) differs from mine_qq (2131492941).
   */
  public static int minefankui = 2131492951;

  public static int mineliebiao = 2131492952;

  public static int minemore = 2131492953;

  public static int mineqq = 2131492954;

  public static int minezuopin = 2131492955;

  public static int moretuichu = 2131492956;

  public static int morexieyi = 2131492957;

  public static int moreyinsi = 2131492958;

  public static int morezhuxiao = 2131492959;

  /**
   * This has the same name as R$drawable.pause_circle (2131165650); this one is 2131492960.
   */
  public static int pause_circle = 2131492960;

  public static int photo = 2131492961;

  /**
   * R$drawable has play_circle_filled rather than play_circle, so this entry is the only
   * play_circle in either class.
   */
  public static int play_circle = 2131492962;

  public static int queren = 2131492963;

  public static int quxiao = 2131492964;

  public static int right_music = 2131492965;

  public static int sahreword = 2131492973;

  public static int sharetxt = 2131492974;

  public static int speech_addbg = 2131492975;

  public static int speech_save = 2131492976;

  public static int speech_setting = 2131492977;

  public static int speech_stext = 2131492978;

  public static int splash_bg = 2131492979;

  public static int splash_text = 2131492980;

  public static int text_copy = 2131492981;

  public static int text_play = 2131492982;

  public static int text_replay = 2131492983;

  public static int text_stop = 2131492984;

  public static int time_add = 2131492985;

  public static int time_reduce = 2131492986;

  public static int tool_bg_blue = 2131492987;

  public static int tool_bg_green = 2131492988;

  public static int tool_file = 2131492989;

  public static int tool_list = 2131492990;

  public static int tool_long_audio = 2131492991;

  public static int tool_online = 2131492992;

  public static int tool_text_audio = 2131492993;

  public static int tool_video = 2131492994;

  public static int tool_video_text = 2131492995;

  public static int tool_vip = 2131492996;

  public static int tool_voice_text = 2131492997;

  /**
   * vip is 2131492998, and vip1 to vip8 follow at 2131492999 through 2131493006. So vip + i gives
   * vipi for i from 1 to 8, and i = 0 lands on vip itself. mine_vip, main_vip and tool_vip are
   * unrelated values.
   */
  public static int vip = 2131492998;

  public static int vip1 = 2131492999;

  public static int vip2 = 2131493000;

  public static int vip3 = 2131493001;

  public static int vip4 = 2131493002;

  public static int vip5 = 2131493003;

  public static int vip6 = 2131493004;

  public static int vip7 = 2131493005;

  public static int vip8 = 2131493006;

  public static int vip_ali_pay = 2131493007;

  public static int vip_selected = 2131493008;

  /**
   * vip_unselect here is 2131493009, a different resource from R$drawable.vip_unselect
   * (2131165823).
   */
  public static int vip_unselect = 2131493009;

  public static int vip_wechat_pay = 2131493010;

  public static int wenjian = 2131493011;

  public static int zai = 2131493012;

  /**
   * The private constructor stops instances from being created, and every member is read as a
   * static field.
   */
  private R$mipmap() {}
}
