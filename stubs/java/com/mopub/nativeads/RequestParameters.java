// Stand-in for MoPub's RequestParameters (com.mopub:mopub-sdk).
package com.mopub.nativeads;

import java.util.EnumSet;

public class RequestParameters {
    public enum NativeAdAsset {
        TITLE, TEXT, CALL_TO_ACTION_TEXT, ICON_IMAGE
    }

    public static class Builder {
        /**
         * The assets are dropped, and build gives empty parameters.
         */
        public Builder desiredAssets(EnumSet<NativeAdAsset> assets) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
