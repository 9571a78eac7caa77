// Stand-in for the Ads SDK's obfuscated event target of q3_2 (DispatchRunnable kind 22).
package com.google.android.gms.internal.ads;

public class mb_2 {
    public Listener d;

    public interface Listener {
        void K(zzvg event);
    }
}
