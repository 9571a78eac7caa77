// Stand-in for the Ads SDK's task executor type.
package ads.internal;

public interface TaskExecutor {
}
