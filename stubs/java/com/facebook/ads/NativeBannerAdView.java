// Stand-in for Facebook Audience Network's NativeBannerAdView: renders a banner as a plain view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        // Empty view, not the rendered ad.
        return new View(context);
    }

    public enum Type {
        HEIGHT_50
    }
}
