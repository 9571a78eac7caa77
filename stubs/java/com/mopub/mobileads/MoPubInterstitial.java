// Stand-in for MoPub's MoPubInterstitial (com.mopub:mopub-sdk): every load answers "no fill" through
// onInterstitialFailed on the main looper; it is never ready, and show() does nothing.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    private InterstitialAdListener listener;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * If setInterstitialAdListener was never called, the posted call throws NullPointerException
     * on the main thread; the library skips the callback instead.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL));
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
