// Stand-in for the Ads SDK's obfuscated event target of q3_2 (DispatchRunnable kind 23).
package com.google.android.gms.internal.ads;

public class yb_2 {
    public Listener d;

    public interface Listener {
        void K(zzvg event);
    }
}
