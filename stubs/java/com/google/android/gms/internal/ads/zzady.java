// Stand-in for the Ads SDK's obfuscated attribution info (DispatchRunnable kind 16).
package com.google.android.gms.internal.ads;

public class zzady {
    public int h;
}
