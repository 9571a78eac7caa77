// Stand-in for AdMob's binder of an AdListener (play-services-ads internals, zzvi).
package com.google.android.gms.internal.ads;

public class zzvi {
    public final d7.a_2 a;

    public zzvi(d7.a_2 listener) {
        this.a = listener;
    }
}
