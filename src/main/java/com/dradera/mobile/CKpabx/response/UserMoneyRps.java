/*
 * Holds gold amounts and a red-packet count as strings, while the balance alone is a double.
 */
package com.dradera.mobile.CKpabx.response;

public class UserMoneyRps {

  /**
   * TotalGold : 0 FreezeGold : 0 Balance : 0 UsableGold : 0
   */

  public String TotalGold;
  public String FreezeGold;
  public double Balance;
  public String UsableGold;
  public String UnusedRedEnvelopeCount;

}
