/*
 * String resource IDs that resolve to text through getString or getText; the int itself is not
 * text.
 */
package com.solvalin.wenyuelfes;

public final class R$string {
  public static int app_name = 2131689500;

  public static int dialog_edit = 2131689522;

  public static int hello_blank_fragment = 2131689527;

  public static int zengSong = 2131689828;

  private R$string() {}
}
