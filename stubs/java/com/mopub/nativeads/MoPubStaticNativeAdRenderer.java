// Stand-in for MoPub's MoPubStaticNativeAdRenderer (com.mopub:mopub-sdk).
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {
    /**
     * The view binder is ignored.
     */
    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
    }
}
