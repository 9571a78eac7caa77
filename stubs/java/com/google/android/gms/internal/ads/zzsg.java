// Stand-in for AdMob's binder of an app-open load callback (play-services-ads internals, zzsg).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class zzsg {
    public final AppOpenAd.AppOpenAdLoadCallback a;

    public zzsg(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.a = callback;
    }
}
