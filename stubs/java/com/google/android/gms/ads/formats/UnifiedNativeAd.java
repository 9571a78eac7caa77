// Stand-in for AdMob's UnifiedNativeAd and its OnUnifiedNativeAdLoadedListener (play-services-ads),
// with the assets TemplateView shows.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract Drawable getIcon();

    public abstract String getCallToAction();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
