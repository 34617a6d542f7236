/*
 * XML resource IDs that are read as parsers through Resources.getXml; each value names one XML
 * file.
 */
package com.solvalin.wenyuelfes;

public final class R$xml {
  public static int backup_rules = 2131886080;

  public static int data_extraction_rules = 2131886081;

  public static int filepaths = 2131886082;

  public static int network_security_config = 2131886086;

  private R$xml() {}
}
