// Stand-in for the Ads SDK's obfuscated holder of a remote error listener (DispatchRunnable kind
// 7).
package com.google.android.gms.internal.ads;

public class u1_2 {
    public Object b;
}
