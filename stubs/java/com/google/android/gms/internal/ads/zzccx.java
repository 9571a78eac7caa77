// Stand-in for the Ads SDK's obfuscated list of media-container asset ids (DispatchRunnable kind
// 16).
package com.google.android.gms.internal.ads;

public final class zzccx {
    public static final String[] o = {};
}
