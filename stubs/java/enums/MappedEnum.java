// Stand-in for the Ads SDK's enum whose ordinals com.google.android.gms.internal.ads.ll maps.
package enums;

public enum MappedEnum {
    VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5, VALUE_6
}
