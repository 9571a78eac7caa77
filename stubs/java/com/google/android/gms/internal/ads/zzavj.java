// Stand-in for the Ads SDK's obfuscated reward item (ActionListener).
package com.google.android.gms.internal.ads;

public final class zzavj {
    public zzavj(String type, int amount) {
    }
}
