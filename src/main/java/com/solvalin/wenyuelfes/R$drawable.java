/*
 * Drawable resource IDs, loaded as images or as shape and selector drawables through Resources or
 * ContextCompat.getDrawable. Some names here also appear in R$mipmap with different values, so the
 * class named in a reference decides which resource it loads. The fields are static but not final,
 * so they are read at run time and are not constant expressions.
 */
package com.solvalin.wenyuelfes;

public final class R$drawable {
  public static int background_activity = 2131165272;

  public static int background_blue = 2131165273;

  public static int background_circle = 2131165274;

  public static int background_circle_red = 2131165275;

  public static int background_gray = 2131165276;

  public static int background_purple_frame = 2131165277;

  public static int background_purple_line = 2131165278;

  public static int background_splash = 2131165279;

  public static int background_vip_select = 2131165280;

  public static int background_vip_title = 2131165281;

  public static int background_write = 2131165282;

  public static int background_write_fillet_top = 2131165283;

  public static int baseline_add_circle_outline_24 = 2131165284;

  public static int baseline_arrow_back_24 = 2131165285;

  public static int baseline_arrow_downward_24 = 2131165286;

  public static int baseline_arrow_upward_24 = 2131165287;

  public static int baseline_chevron_right_24 = 2131165288;

  /**
   * baseline_close_24 (2131165289) and ic_baseline_close_24 (2131165331) are separate entries. The
   * same is true of the expand_less, expand_more and search pairs, so changing the prefix changes
   * which drawable appears.
   */
  public static int baseline_close_24 = 2131165289;

  public static int baseline_delete_outline_24 = 2131165290;

  public static int baseline_expand_less_24 = 2131165291;

  public static int baseline_expand_more_24 = 2131165292;

  public static int baseline_navigate_next_24 = 2131165293;

  public static int baseline_panorama_fish_eye_24 = 2131165294;

  public static int baseline_radio_button_checked_24 = 2131165295;

  public static int baseline_search_24 = 2131165296;

  public static int bg_blue = 2131165312;

  public static int bg_circle_write = 2131165313;

  public static int bg_gray = 2131165314;

  public static int ic_arrow_drop_down_black_24dp = 2131165330;

  public static int ic_baseline_close_24 = 2131165331;

  public static int ic_baseline_expand_less_24 = 2131165332;

  public static int ic_baseline_expand_more_24 = 2131165333;

  public static int ic_baseline_search_24 = 2131165334;

  public static int ic_delete_blue = 2131165342;

  public static int ic_delete_gary = 2131165343;

  public static int ic_launcher_background = 2131165345;

  public static int ic_launcher_foreground = 2131165346;

  public static int ic_round_navigate_next_24 = 2131165354;

  public static int list_play = 2131165606;

  /**
   * R$mipmap also declares pause_circle, as 2131492960; the two constants are not interchangeable.
   */
  public static int pause_circle = 2131165650;

  /**
   * R$mipmap carries a play_circle (2131492962), while this entry is play_circle_filled, a
   * different name and value.
   */
  public static int play_circle_filled = 2131165656;

  /**
   * radiobutton_background and its checked and unchecked variants are three separate IDs.
   */
  public static int radiobutton_background = 2131165657;

  public static int radiobutton_background_checked = 2131165658;

  public static int radiobutton_background_unchecked = 2131165659;

  public static int selector_text_color = 2131165660;

  public static int tool_banner = 2131165663;

  public static int toorbar_back = 2131165666;

  /**
   * This has the same name as R$mipmap.vip_unselect, which is 2131493009; this one is 2131165823.
   */
  public static int vip_unselect = 2131165823;

  private R$drawable() {}
}
