// Stand-in for the Ads SDK's shared executors (AdvertisingIdProvider).
package ads.internal;

import android.os.AsyncTask;

public final class SharedExecutors {
    public static final TaskExecutor background = new ExecutorAdapter(AsyncTask.THREAD_POOL_EXECUTOR);
}
