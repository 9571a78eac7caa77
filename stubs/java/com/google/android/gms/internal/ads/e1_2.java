// Stand-in for the Ads SDK's obfuscated trustless token requester (ActionListener).
package com.google.android.gms.internal.ads;

public interface e1_2 {
    void a(String name, String info);
}
