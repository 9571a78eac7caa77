// Stand-in for the Ads SDK's obfuscated library source type of ProviderFactory.
package com.google.android.gms.internal.ads;

public interface qb_2 {
}
