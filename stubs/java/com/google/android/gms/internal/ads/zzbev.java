// Stand-in for the Ads SDK's obfuscated ad web view (DispatchRunnable kinds 11, 19).
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzbev {
    public Commands a;

    public void qa(zzaau videoOptions) {
    }

    public interface Commands {
        void s(String command, Map params);
    }
}
