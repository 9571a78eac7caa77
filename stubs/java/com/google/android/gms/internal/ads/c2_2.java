// Stand-in for the Ads SDK's obfuscated adapter-config entry (DispatchRunnable kind 12).
package com.google.android.gms.internal.ads;

public class c2_2 {
    public String g;
    public Iterable<String> a;
}
