// Stand-in for the Ads SDK's AbstractAdViewAdapter accessors (AdViewAdapterCallback); no ad view
// exists here.
package com.google.ads.mediation;

import internal.AdRequestInfo;

public abstract class AbstractAdViewAdapter {
    public static Object zza(AbstractAdViewAdapter adapter) {
        return null;
    }

    public static Holder zzb(AbstractAdViewAdapter adapter) {
        return null;
    }

    public static final class Holder {
        public AdRequestInfo a;
    }
}
