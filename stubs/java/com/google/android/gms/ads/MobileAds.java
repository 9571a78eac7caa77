// Stand-in for AdMob's MobileAds (play-services-ads).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here; the real call starts the Mobile Ads SDK.
     */
    public static void initialize(Context context, String appId) {
    }
}
