// Stand-in for the Ads SDK's obfuscated media-container renderer target (DispatchRunnable kinds
// 16, 20, 22-24).
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;

import ads.internal.AdViewHost;
import ads.internal.NativeViewBinder;

public class q3_2 {
    public Object d;

    public q3_2(NativeViewBinder binder, AdViewHost host, ViewGroup container) {
    }
}
