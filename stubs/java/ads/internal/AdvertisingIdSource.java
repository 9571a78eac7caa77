// Stand-in for the Ads SDK's advertising-ID source (AdvertisingIdProvider, AdIdSignalProvider).
package ads.internal;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public interface AdvertisingIdSource {
    PendingResult<String> fromPackageInfo(String serializedAdvertisingId, PackageInfo packageInfo, int timeout);

    PendingResult<String> fromNullId(Context context, int timeout);

    PendingResult<AdvertisingIdClient.Info> fetchAdvertisingInfo(Context context, int timeout);
}
