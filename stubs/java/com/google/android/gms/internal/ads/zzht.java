// Stand-in for the Ads SDK's obfuscated media format: mime, sample mime and codec
// (DispatchRunnable kind 27).
package com.google.android.gms.internal.ads;

public class zzht {
    public String e;
    public String f;
    public String c_4;
}
