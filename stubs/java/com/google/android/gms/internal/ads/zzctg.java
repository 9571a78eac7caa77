// Stand-in for the Ads SDK's obfuscated adapter initialization callback (DispatchRunnable kind
// 12).
package com.google.android.gms.internal.ads;

public class zzctg {
}
