/*
 * Holds three int counters whose names match the JSON keys shown above, spelling included.
 */
package com.dradera.mobile.CKpabx.response;

public class UserInsAllCountRps {

  /**
   *"EffecttivingPayCount": 0,
   "OverOrCancelCount": 0,
   "AllCount": 0
   */
 public int EffecttivingPayCount;
 public int OverOrCancelCount;
 public int AllCount;
}
