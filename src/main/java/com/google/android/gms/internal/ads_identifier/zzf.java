/*
 * Abstract class extending zzb and implementing a_2, with a static constant set to 0.
 */
package com.google.android.gms.internal.ads_identifier;

public abstract class zzf extends zzb implements a_2 {
  public static final int a;

  static {
    a = 0;
  }
}
