// Stand-in for AdMob's task that creates a native ad-loader builder (play-services-ads internals).
package ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.tu;
import com.google.android.gms.internal.ads.zzanf;

public class NativeAdLoaderBuilder {
    public NativeAdLoaderBuilder(AdServiceClient client, Context context, String adUnitId, zzanf adapterCreator, int unused) {
    }

    public Object build(Context context, boolean unused) {
        return new tu();
    }
}
