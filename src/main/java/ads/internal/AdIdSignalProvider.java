/*
 * Builds the advertising ID signal as a pending result when the adIdQueryParamEnabled flag is on,
 * and as a result holding an error otherwise. The ID is fetched through AdvertisingIdSource and
 * mapped to an AdIdSignal on the executor. The mapped result is bounded by a flag-driven timeout
 * on the scheduler, then handed with AdIdErrorHandler to oe for any Throwable.
 */
package ads.internal;

import android.content.Context;

import concurrent.ExecutorUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdIdSignalProvider implements AsyncSignalProvider<AdIdSignal> {
    public AdIdSignalProvider(AdvertisingIdSource adIdProvider, Context context, ScheduledExecutorService scheduledExecutorService, Executor executor, int adIdProviderTimeoutSec) {
        this.adIdClient = adIdProvider;
        this.context = context;
        this.scheduler = scheduledExecutorService;
        this.executor = executor;
        this.timeoutSeconds = adIdProviderTimeoutSec;
    }

    @Override
    public final PendingResult<AdIdSignal> fetchSignal() {
        Flag<Boolean> queryParamFlag = AdFlags.adIdQueryParamEnabled;
        if (ServiceRegistry.instance.flagReader.read(queryParamFlag).booleanValue()) {
            // timeoutSeconds bounds the fetch itself, while the adIdQueryTimeoutMillis flag below
            // bounds the whole mapped chain, so the two limits act independently.
            ChainedFuture queryIdFuture = ChainedFuture.from(this.adIdClient.fetchAdvertisingInfo(this.context, this.timeoutSeconds)).transform(AdIdSignalMapper.mapper, this.executor);
            Flag<Long> timeoutFlag = AdFlags.adIdQueryTimeoutMillis;
            PendingResult timedFuture = queryIdFuture.withTimeout(ServiceRegistry.instance.flagReader.read(timeoutFlag).longValue(), TimeUnit.MILLISECONDS, this.scheduler);
            AdIdErrorHandler errorHandler = new AdIdErrorHandler(this);
            Executor executor = this.executor;
            com.google.android.gms.internal.ads.oe fallbackFuture = new com.google.android.gms.internal.ads.oe<>(timedFuture, Throwable.class, errorHandler);
            // The oe object is registered as a listener on the timed future, run through
            // ExecutorUtil.wrapExecutor around this.executor, and the same object is what callers
            // receive.
            timedFuture.addListener(fallbackFuture, ExecutorUtil.wrapExecutor(executor, fallbackFuture));
            return fallbackFuture;
        }
        Exception error = new Exception("Did not ad Ad ID into query param.");
        return new com.google.android.gms.internal.ads.jf.a_2<>(error);
    }

    public final AdvertisingIdSource adIdClient;
    public final int timeoutSeconds;
    public final Context context;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
}
