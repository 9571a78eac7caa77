// Stand-in for an Ads SDK component built by ProviderFactory.
package ads.internal;

public final class AsyncTaskComponent {
    public AsyncTaskComponent(TaskExecutor executor) {
    }
}
