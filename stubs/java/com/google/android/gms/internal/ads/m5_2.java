// Stand-in for the Ads SDK's obfuscated runtime environment of services.ServiceRegistry
// (DispatchRunnable kinds 8, 12, 18).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.n_2;

public class m5_2 {
    public Object e;
    public Object f;

    public Object e() {
        return new n_2();
    }
}
