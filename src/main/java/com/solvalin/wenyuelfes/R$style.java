/*
 * Style and theme resource IDs, applied through setTheme or a dialog's theme argument. AppTheme
 * and AppThemePlay, and Base_Theme_SpeechToText and Theme_SpeechToText, are distinct themes with
 * separate values.
 */
package com.solvalin.wenyuelfes;

public final class R$style {
  public static int AppTheme = 2131755020;

  public static int AppThemePlay = 2131755021;

  public static int Base_Theme_SpeechToText = 2131755130;

  public static int BottomDialog_Animation = 2131755290;

  public static int BottomSheetDialog = 2131755291;

  public static int CircleStyle = 2131755296;

  public static int DialogTheme = 2131755301;

  public static int SplashTheme = 2131755399;

  public static int TextOverCount = 2131755514;

  public static int Theme_SpeechToText = 2131755618;

  public static int ToggleButton_Rounded = 2131755717;

  public static int bottomSheetStyleWrapper = 2131756066;

  public static int dialog_bottom_full = 2131756069;

  private R$style() {}
}
