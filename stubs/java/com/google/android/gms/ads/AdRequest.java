// Stand-in for AdMob's AdRequest and AdRequest.Builder (play-services-ads).
package com.google.android.gms.ads;

import ads.internal.AdRequestParamsBuilder;
import ads.internal.AdRequestParams;

public class AdRequest {
    public final AdRequestParams params;

    public AdRequest(Builder builder) {
        this.params = new AdRequestParams(builder.params);
    }

    /**
     * Has no build() or setters, unlike AdMob's Builder.
     */
    public static class Builder {
        public final AdRequestParamsBuilder params = new AdRequestParamsBuilder();
    }
}
