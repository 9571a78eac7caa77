// Stand-in for the Ads SDK's obfuscated adapter config (DispatchRunnable kind 12).
package com.google.android.gms.internal.ads;

public class e2_2 {
    public Iterable<c2_2> a;
}
