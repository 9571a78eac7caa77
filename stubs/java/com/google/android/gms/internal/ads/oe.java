// Stand-in for the Ads SDK's obfuscated future that falls back on failure (AdIdSignalProvider).
package com.google.android.gms.internal.ads;

import ads.internal.AdIdErrorHandler;
import ads.internal.PendingResult;

public class oe<V> extends u5_2<V> implements Runnable {
    public oe(PendingResult<? extends V> input, Class<? extends Throwable> failureType, AdIdErrorHandler fallback) {
    }

    @Override
    public void run() {
    }
}
