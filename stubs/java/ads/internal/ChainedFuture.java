// Stand-in for the Ads SDK's chained future (AdIdSignalProvider).
package ads.internal;

import com.google.android.gms.internal.ads.u5_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Ignores the source, mapper and timeout, which the SDK's future applies.
 */
public final class ChainedFuture extends u5_2<Object> {
    public static ChainedFuture from(PendingResult<?> source) {
        return new ChainedFuture();
    }

    public ChainedFuture transform(Object mapper, Executor executor) {
        return this;
    }

    public PendingResult<Object> withTimeout(long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        return this;
    }
}
