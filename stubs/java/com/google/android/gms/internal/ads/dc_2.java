// Stand-in for the Ads SDK's obfuscated unified native ad (NativeViewStub).
package com.google.android.gms.internal.ads;

public class dc_2 {
}
