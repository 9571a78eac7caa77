// Stand-in for AdMob's AdLoader (play-services-ads).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.tu;

public class AdLoader {
    public final Context context;
    public final tu loader;

    public AdLoader(Context context, tu loader) {
        this.context = context;
        this.loader = loader;
    }
}
