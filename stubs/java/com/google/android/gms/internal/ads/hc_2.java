// Stand-in for the Ads SDK's obfuscated mediation adapter wrapper (DispatchRunnable kind 12,
// VideoControllerWrapper).
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public class hc_2 {
    public Adapter a;

    public interface Adapter {
        xv getVideoController();

        boolean isInitialized();

        boolean Q3();

        void H4(IObjectWrapper context, zzctg callback, List<String> values);
    }
}
