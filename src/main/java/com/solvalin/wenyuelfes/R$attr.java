/*
 * Attribute resource IDs that the arrays in R$styleable list. Each value here reappears at a fixed
 * position of an array there, and the matching R$styleable index constant is what a
 * typed-attribute lookup uses.
 */
package com.solvalin.wenyuelfes;

public final class R$attr {
  public static int alignOnlyOneLine = 2130903083;

  /**
   * 2130903423 is entry 0 of R$styleable.EasyPickerView, which matches
   * EasyPickerView_epvMaxShowNum = 0.
   */
  public static int epvMaxShowNum = 2130903423;

  public static int epvRecycleMode = 2130903424;

  public static int epvTextColor = 2130903425;

  public static int epvTextMaxScale = 2130903426;

  public static int epvTextMinAlpha = 2130903427;

  public static int epvTextPadding = 2130903428;

  public static int epvTextSize = 2130903429;

  public static int leftThumbDrawable = 2130903780;

  public static int leftThumbIndex = 2130903781;

  public static int lineColor = 2130903785;

  public static int lineHeight = 2130903786;

  public static int maskColor = 2130903827;

  public static int rightThumbDrawable = 2130904000;

  public static int rightThumbIndex = 2130904001;

  /**
   * This is separate from R$dimen.thumb_width: this value is the attribute ID at index 8 of
   * R$styleable.RangeSlider, not a dimension.
   */
  public static int thumbWidth = 2130904200;

  public static int tickCount = 2130904204;

  private R$attr() {}
}
