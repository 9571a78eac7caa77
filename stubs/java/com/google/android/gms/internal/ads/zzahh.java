// Stand-in for AdMob's binder of a native-ad loaded listener (play-services-ads internals, zzahh).
package com.google.android.gms.internal.ads;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class zzahh {
    public zzahh(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
