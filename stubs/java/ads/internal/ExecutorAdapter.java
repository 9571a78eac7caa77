// Stand-in for the Ads SDK's executor wrapper (AdvertisingIdProvider).
package ads.internal;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements TaskExecutor {
    public final Executor executor;

    public ExecutorAdapter(Executor executor) {
        this.executor = executor;
    }
}
