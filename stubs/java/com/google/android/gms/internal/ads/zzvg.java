// Stand-in for the Ads SDK's obfuscated ad event parcel.
package com.google.android.gms.internal.ads;

public class zzvg {
}
