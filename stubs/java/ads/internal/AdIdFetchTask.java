// Stand-in for the Ads SDK's ad-ID fetch task (AdvertisingIdProvider); there is no Play services
// ad-ID service here.
package ads.internal;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.internal.ads.u5_2;

public final class AdIdFetchTask implements Runnable {
    public AdIdFetchTask(Context context, u5_2<AdvertisingIdClient.Info> result) {
    }

    @Override
    public void run() {
    }
}
