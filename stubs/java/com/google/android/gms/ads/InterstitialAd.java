// Stand-in for AdMob's InterstitialAd (play-services-ads): every load answers "no fill" through
// onAdFailedToLoad on the main looper; it is never loaded, and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the real call sets the ad unit.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The real loadAd requests an ad and can end in onAdLoaded.
     */
    public void loadAd(AdRequest request) {
        // The listener is read when the answer runs: the callers set it after loading.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(new LoadAdError());
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
