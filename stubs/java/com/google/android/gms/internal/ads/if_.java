// Stand-in for the Ads SDK's obfuscated future callback (DispatchRunnable kind 26).
package com.google.android.gms.internal.ads;

public interface if_ {
    void u(Throwable failure);

    void a(Object result);
}
