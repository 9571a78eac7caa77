// Stand-in for the Ads SDK's executor wrapper for future listeners (AdIdSignalProvider).
package concurrent;

import com.google.android.gms.internal.ads.oe;

import java.util.concurrent.Executor;

public final class ExecutorUtil {
    public static Executor wrapExecutor(Executor executor, oe future) {
        return executor;
    }
}
