// Stand-in for the Ads SDK's obfuscated ad with a web view (DispatchRunnable kind 19).
package com.google.android.gms.internal.ads;

public interface h6_2 {
    void V();

    zzbev f();
}
