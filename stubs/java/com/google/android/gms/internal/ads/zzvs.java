// Stand-in for AdMob's ad-size parcel (play-services-ads internals, zzvs).
package com.google.android.gms.internal.ads;

public class zzvs {
    public static zzvs g() {
        return new zzvs();
    }
}
