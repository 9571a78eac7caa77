// Stand-in for the Ads SDK's obfuscated failed futures (AdIdSignalProvider).
package com.google.android.gms.internal.ads;

public final class jf {
    public static final class a_2<T> extends u5_2<T> {
        public a_2(Throwable failure) {
            c(failure);
        }
    }
}
