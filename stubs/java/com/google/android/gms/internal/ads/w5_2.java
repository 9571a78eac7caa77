// Stand-in for the Ads SDK's obfuscated video player listener (DispatchRunnable kind 9).
package com.google.android.gms.internal.ads;

public interface w5_2 {
}
