/*
 * Implements AdvertisingIdSource. The two string variants return at once through hf.l, one with
 * the given serialized ID and one with null, and both ignore the timeout. fetchAdvertisingInfo
 * hands a u5_2 to an AdIdFetchTask run on the shared background executor.
 */
package ads.internal;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdProvider implements AdvertisingIdSource {
    @Override
    public final PendingResult<String> fromPackageInfo(String serializedAdvertisingId, PackageInfo packageInfo, int timeout) {
        return com.google.android.gms.internal.ads.hf.l(serializedAdvertisingId);
    }

    @Override
    public final PendingResult<String> fromNullId(Context context, int timeout) {
        return com.google.android.gms.internal.ads.hf.l(null);
    }

    @Override
    public final PendingResult<AdvertisingIdClient.Info> fetchAdvertisingInfo(Context context, int timeout) {
        com.google.android.gms.internal.ads.u5_2<AdvertisingIdClient.Info> fetchPlayId = new com.google.android.gms.internal.ads.u5_2<>();
        ContextChecker contextChecker = ServiceRegistry.instance.contextChecker;
        // When ContextChecker.isSupported rejects the context, no task is scheduled and the u5_2
        // is returned untouched.
        if (ContextChecker.isSupported(context)) {
            TaskExecutor backgroundExecutor = SharedExecutors.background;
            AdIdFetchTask fetchTask = new AdIdFetchTask(context, fetchPlayId);
            ((ExecutorAdapter) backgroundExecutor).executor.execute(fetchTask);
        }
        return fetchPlayId;
    }
}
