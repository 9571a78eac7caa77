// Stand-in for the Ads SDK's obfuscated video options (DispatchRunnable kind 19).
package com.google.android.gms.internal.ads;

public class zzaau {
}
