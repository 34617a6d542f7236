/*
 * Layout resource IDs, passed to setContentView for activities or to LayoutInflater.inflate for
 * dialogs, fragments and list items. Inflating one builds the view tree whose children are then
 * found through R$id, so IDs from a layout are only usable once that layout is inflated. Most
 * names fall into activity_, dialog_, fragment_ and item_ groups, and within this class the values
 * rise in declaration order.
 */
package com.solvalin.wenyuelfes;

public final class R$layout {
  public static int activity_agreement = 2131427356;

  public static int activity_audio_cut = 2131427357;

  public static int activity_audio_format = 2131427358;

  public static int activity_audio_list = 2131427359;

  public static int activity_audio_online = 2131427360;

  public static int activity_audio_play = 2131427361;

  public static int activity_audio_to_text = 2131427362;

  public static int activity_file_list = 2131427363;

  public static int activity_home = 2131427364;

  public static int activity_hua_wei_login = 2131427365;

  public static int activity_idea = 2131427366;

  public static int activity_import_text = 2131427367;

  public static int activity_login = 2131427368;

  public static int activity_main = 2131427369;

  public static int activity_merge_audio = 2131427370;

  public static int activity_mix_audio = 2131427371;

  public static int activity_multiple_audio_list = 2131427372;

  public static int activity_person = 2131427373;

  public static int activity_set = 2131427374;

  public static int activity_speech_synthesis = 2131427375;

  public static int activity_splash = 2131427376;

  public static int activity_text = 2131427377;

  public static int activity_text_list = 2131427378;

  public static int activity_text_photo = 2131427379;

  public static int activity_text_show = 2131427380;

  public static int activity_video_extract_audio = 2131427381;

  public static int activity_video_list = 2131427382;

  public static int activity_video_on_line = 2131427383;

  public static int activity_video_to_text = 2131427384;

  public static int activity_vip = 2131427385;

  public static int activity_voice_for_text = 2131427386;

  public static int activity_work = 2131427387;

  public static int dialog_audition = 2131427410;

  public static int dialog_bottom = 2131427411;

  public static int dialog_confirm = 2131427412;

  public static int dialog_hint = 2131427413;

  public static int dialog_load = 2131427414;

  public static int dialog_media = 2131427415;

  public static int dialog_rate = 2131427416;

  public static int dialog_rename = 2131427417;

  public static int dialog_secrecy = 2131427418;

  public static int dialog_select = 2131427419;

  public static int dialog_setting = 2131427420;

  public static int dialog_time = 2131427421;

  public static int dialog_vip = 2131427422;

  public static int dialog_yi = 2131427423;

  /**
   * empty_view and food carry none of the group prefixes used by the other layouts.
   */
  public static int empty_view = 2131427424;

  public static int food = 2131427426;

  /**
   * fragment_home (2131427427) and activity_home (2131427364) are separate layouts, as are
   * fragment_person and activity_person, and fragment_text and activity_text. Inflating one does
   * not provide the views of the other.
   */
  public static int fragment_home = 2131427427;

  public static int fragment_person = 2131427428;

  public static int fragment_text = 2131427429;

  public static int fragment_tool = 2131427430;

  public static int item_audio = 2131427431;

  public static int item_clips = 2131427432;

  public static int item_files = 2131427433;

  public static int item_multiple_audio = 2131427434;

  public static int item_rate = 2131427435;

  /**
   * item_text and item_textjson are different layouts. If one is inflated, looking up an ID that
   * only the other declares returns null.
   */
  public static int item_text = 2131427436;

  public static int item_textjson = 2131427437;

  public static int item_video = 2131427438;

  public static int item_vip = 2131427439;

  public static int item_work = 2131427440;

  /**
   * The private constructor stops instances from being created, and every member is read as a
   * static field.
   */
  private R$layout() {}
}
