// Stand-in for the Ads SDK's obfuscated ad loader with a queue (DispatchRunnable kind 21).
package com.google.android.gms.internal.ads;

public class zzczo {
    public gc_2 f;
}
