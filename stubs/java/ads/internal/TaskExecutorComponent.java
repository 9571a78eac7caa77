// Stand-in for an Ads SDK component built by ProviderFactory.
package ads.internal;

public final class TaskExecutorComponent {
    public TaskExecutorComponent(TaskExecutor executor) {
    }
}
