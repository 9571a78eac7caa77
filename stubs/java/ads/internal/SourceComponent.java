// Stand-in for an Ads SDK component built by ProviderFactory.
package ads.internal;

import com.google.android.gms.internal.ads.qb_2;

public final class SourceComponent {
    public SourceComponent(SignalSource source) {
    }

    public SourceComponent(qb_2 source) {
    }

    public SourceComponent(TaskExecutor source) {
    }
}
