/*
 * Lookup table sized to MappedEnum's constant count, mapping an ordinal to the case label used by
 * a switch over that enum.
 */
package com.google.android.gms.internal.ads;

import enums.MappedEnum;

// Switch map from enum ordinals to case labels.
public final class ll {
  /**
   * Slots never set stay 0, which matches no case label, so those ordinals take the default
   * branch.
   */
  public static final int[] a = new int[MappedEnum.values().length];

  static {
    try {
      // For example, ordinal 3 maps to case label 1.
      a[3] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      a[4] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      a[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      a[5] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      a[6] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      a[0] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      a[1] = 7;
    } catch (NoSuchFieldError e) {}
  }
}
