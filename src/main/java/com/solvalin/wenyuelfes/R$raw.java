/*
 * Raw resource IDs that are read as unprocessed bytes through Resources.openRawResource. main_bg
 * here is a different resource from R$mipmap.main_bg.
 */
package com.solvalin.wenyuelfes;

public final class R$raw {
  public static int bdspeech_recognition_cancel = 2131623936;

  public static int bdspeech_recognition_error = 2131623937;

  public static int bdspeech_recognition_start = 2131623938;

  public static int bdspeech_recognition_success = 2131623939;

  public static int bdspeech_speech_end = 2131623940;

  public static int main_bg = 2131623942;

  private R$raw() {}
}
