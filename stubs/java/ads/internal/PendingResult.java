// Stand-in for the Ads SDK's listenable future.
package ads.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface PendingResult<T> extends Future<T> {
    void addListener(Runnable listener, Executor executor);
}
