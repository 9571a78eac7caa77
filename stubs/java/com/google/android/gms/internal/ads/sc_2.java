// Stand-in for the Ads SDK's obfuscated ad event (DispatchRunnable kind 25).
package com.google.android.gms.internal.ads;

public class sc_2 {
}
