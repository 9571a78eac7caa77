// Stand-in for AdMob's task that creates a native ad-loader builder (play-services-ads internals, tf0).
package ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.tu;
import com.google.android.gms.internal.ads.zzanf;

public class tf0 {
    public tf0(m10 client, Context context, String adUnitId, zzanf adapterCreator, int unused) {
    }

    public Object b(Context context, boolean unused) {
        return new tu();
    }
}
