/*
 * Arrays of attribute IDs, plus index constants that locate each attribute in them, used with
 * obtainStyledAttributes to read a custom view's XML attributes. Each index constant is a position
 * in its array. For example, RangeSlider_thumbWidth = 8 points at 2130904200, which equals
 * R$attr.thumbWidth.
 */
package com.solvalin.wenyuelfes;

public final class R$styleable {
  public static int[] AlignTextView = new int[] {
    2130903083
  };

  public static int AlignTextView_alignOnlyOneLine = 0;

  /**
   * Holds seven IDs at positions 0 to 6, matching the seven EasyPickerView_ index constants below,
   * so reading index 6 returns the epvTextSize value.
   */
  public static int[] EasyPickerView = new int[] {
    2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429
  };

  public static int EasyPickerView_epvMaxShowNum = 0;

  public static int EasyPickerView_epvRecycleMode = 1;

  public static int EasyPickerView_epvTextColor = 2;

  public static int EasyPickerView_epvTextMaxScale = 3;

  public static int EasyPickerView_epvTextMinAlpha = 4;

  public static int EasyPickerView_epvTextPadding = 5;

  public static int EasyPickerView_epvTextSize = 6;

  /**
   * Holds eleven entries at positions 0 to 10. Indices 5 and 10 hold 2130903880 and 2130904259,
   * which pair with RangeSlider_minSeparation and RangeSlider_values.
   */
  public static int[] RangeSlider = new int[] {
    2130903780, 2130903781, 2130903785, 2130903786, 2130903827, 2130903880, 2130904000,
    2130904001, 2130904200, 2130904204, 2130904259
  };

  public static int RangeSlider_leftThumbDrawable = 0;

  public static int RangeSlider_leftThumbIndex = 1;

  public static int RangeSlider_lineColor = 2;

  public static int RangeSlider_lineHeight = 3;

  public static int RangeSlider_maskColor = 4;

  public static int RangeSlider_minSeparation = 5;

  public static int RangeSlider_rightThumbDrawable = 6;

  public static int RangeSlider_rightThumbIndex = 7;

  public static int RangeSlider_thumbWidth = 8;

  public static int RangeSlider_tickCount = 9;

  public static int RangeSlider_values = 10;

  private R$styleable() {}
}
