// Stand-in for AdMob's binder of an AdListener (play-services-ads internals, zzvi).
package com.google.android.gms.internal.ads;
import com.google.android.gms.ads.AdListener;

public class zzvi {
    public final AdListener a;

    public zzvi(AdListener listener) {
        this.a = listener;
    }
}
