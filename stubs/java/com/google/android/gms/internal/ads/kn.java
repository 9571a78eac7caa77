// Stand-in for the Ads SDK's obfuscated component config (InitializableComponent).
package com.google.android.gms.internal.ads;

public class kn {
}
