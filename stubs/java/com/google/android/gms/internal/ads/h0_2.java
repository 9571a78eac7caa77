// Stand-in for the Ads SDK's obfuscated native ad (AssetEventHandler).
package com.google.android.gms.internal.ads;

public interface h0_2 {
}
