/*
 * Holds the two animation resource IDs named for dialog entry and exit.
 */
package com.solvalin.wenyuelfes;

public final class R$anim {
  public static int dialog_in = 2130772009;

  public static int dialog_out = 2130772010;

  private R$anim() {}
}
