// Stand-in for the Ads SDK's obfuscated video player listener with error reports
// (DispatchRunnable kind 9).
package com.google.android.gms.internal.ads;

public interface x5_2 extends w5_2 {
    void k(String event, String message);
}
