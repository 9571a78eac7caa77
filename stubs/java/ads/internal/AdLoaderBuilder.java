// Stand-in for AdMob's task that creates the ad manager of an app-open load (play-services-ads internals).
package ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.wu;
import com.google.android.gms.internal.ads.zzanf;
import com.google.android.gms.internal.ads.zzvs;

public class AdLoaderBuilder {
    public AdLoaderBuilder(AdServiceClient client, Context context, zzvs size, String adUnitId, zzanf adapterCreator, int unused) {
    }

    public Object build(Context context, boolean unused) {
        return new wu();
    }
}
