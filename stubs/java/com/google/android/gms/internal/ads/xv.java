// Stand-in for the Ads SDK's obfuscated video controller.
package com.google.android.gms.internal.ads;

public class xv {
}
