// Stand-in for MoPub's NativeAd (com.mopub:mopub-sdk): a loaded native ad (never made here).
package com.mopub.nativeads;

public class NativeAd {
    /**
     * Always null here; the library returns the network ad it wraps.
     */
    public Object getBaseNativeAd() {
        return null;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
    }

    public interface MoPubNativeEventListener {
    }
}
