// Stand-in for the Ads SDK's obfuscated queued item (DispatchRunnable kind 29).
package com.google.android.gms.internal.ads;

public class d_2 {
}
