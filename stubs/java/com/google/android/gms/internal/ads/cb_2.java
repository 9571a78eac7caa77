// Stand-in for the Ads SDK's obfuscated event target of q3_2 (DispatchRunnable kind 20).
package com.google.android.gms.internal.ads;

public class cb_2 {
    public Holder d;

    public static final class Holder {
        public Object d;
    }
}
