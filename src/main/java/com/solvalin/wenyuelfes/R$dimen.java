/*
 * Dimension resource IDs that a caller turns into pixels with Resources.getDimension or
 * getDimensionPixelSize. Those calls scale by the device density, so the int here is never itself
 * a size.
 */
package com.solvalin.wenyuelfes;

public final class R$dimen {
  public static int aar_bubble_size = 2131099648;

  public static int aar_footer_height = 2131099649;

  public static int aar_wave_height = 2131099650;

  public static int activity_horizontal_margin = 2131099733;

  public static int activity_vertical_margin = 2131099734;

  public static int cursor_width = 2131099760;

  public static int dp_1 = 2131099814;

  public static int dp_15 = 2131099816;

  public static int dp_3 = 2131099817;

  public static int dp_38 = 2131099818;

  public static int dp_65 = 2131099821;

  public static int dp_80 = 2131099822;

  public static int fab_margin = 2131099823;

  public static int item_dish_circle_size = 2131099852;

  public static int list_item_spacing = 2131100051;

  public static int list_item_spacing_half = 2131100052;

  public static int nav_header_height = 2131100441;

  public static int nav_header_vertical_spacing = 2131100442;

  public static int stroke_width = 2131100477;

  /**
   * A dimension resource, separate from the thumbWidth attribute ID in R$attr that indexes
   * R$styleable.RangeSlider.
   */
  public static int thumb_width = 2131100491;

  private R$dimen() {}
}
