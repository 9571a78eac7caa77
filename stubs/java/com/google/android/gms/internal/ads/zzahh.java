// Stand-in for AdMob's binder of a native-ad loaded listener (play-services-ads internals, zzahh).
package com.google.android.gms.internal.ads;

public class zzahh {
    public zzahh(h7.i_2.a_2 listener) {
    }
}
