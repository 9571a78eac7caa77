// Stand-in for the Ads SDK's obfuscated value node of ads.internal.DescriptionBuilder.
package com.google.android.gms.internal.ads;

public class xd_2 {
    public Object a;
    public xd_2 b;

    public xd_2(Object value) {
    }
}
