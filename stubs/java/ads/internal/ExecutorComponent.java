// Stand-in for an Ads SDK component built by ProviderFactory.
package ads.internal;

import java.util.concurrent.Executor;

public final class ExecutorComponent {
    public ExecutorComponent(Executor executor) {
    }
}
