// Stand-in for the Ads SDK's future that can carry its failure (DispatchRunnable kind 26).
package ads.internal;

import java.util.concurrent.Future;

public interface FailableFuture<V> extends Future<V> {
    Throwable getFailure();
}
