// Stand-in for AdMob's app-open orientation parcel (play-services-ads internals, zzvx).
package com.google.android.gms.internal.ads;

public class zzvx {
    public zzvx(int orientation) {
    }
}
