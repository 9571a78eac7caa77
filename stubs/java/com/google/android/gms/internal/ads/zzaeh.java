// Stand-in for the Ads SDK's obfuscated attribution options (DispatchRunnable kind 16).
package com.google.android.gms.internal.ads;

public class zzaeh {
    public int e;
}
