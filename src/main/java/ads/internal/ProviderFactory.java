/*
 * Defers building a component until get is called. At that point the stored provider is asked for
 * a source, which is wrapped in the component type that kind selects. The static helpers fix kinds
 * 0 and 2 to 6; kinds 1, 7, 8 and any other value are reachable only through the public
 * constructor.
 */
package ads.internal;

import java.util.concurrent.Executor;

public final class ProviderFactory implements InstanceFactory {
    public static ProviderFactory forTrackerSource(InstanceProvider<TrackerSource> impressionTrackerProviderProvider) {
        return new ProviderFactory(impressionTrackerProviderProvider, 0);
    }

    public static ProviderFactory forSignalSource(InstanceProvider<SignalSource> provider) {
        return new ProviderFactory(provider, 2);
    }

    public static ProviderFactory forLibrarySource(InstanceProvider<com.google.android.gms.internal.ads.qb_2> provider) {
        return new ProviderFactory(provider, 3);
    }

    public static ProviderFactory forTaskExecutorSource(InstanceProvider<TaskExecutor> provider) {
        return new ProviderFactory(provider, 4);
    }

    public static ProviderFactory forTaskExecutorComponent(InstanceProvider<TaskExecutor> provider) {
        return new ProviderFactory(provider, 5);
    }

    public static ProviderFactory forConfigSource(InstanceProvider<ConfigSource> provider) {
        return new ProviderFactory(provider, 6);
    }

    // The kind chosen at construction decides which component is built from the source.
    @Override
    public final Object get() {
        // For example, forConfigSource(p) stores kind 6, so get returns new
        // ConfigComponent((ConfigSource) p.get()); any kind above 8 or below 0 falls through to
        // DataReader. Every call builds a new component.
        int i = this.kind;
        if (i == 0) {
            return new TrackerComponent((TrackerSource) this.source.get());
        }
        if (i == 1) {
            return new ExecutorComponent((Executor) this.source.get());
        }
        if (i == 2) {
            return new SourceComponent((SignalSource) this.source.get());
        }
        if (i == 3) {
            return new SourceComponent((com.google.android.gms.internal.ads.qb_2) this.source.get());
        }
        if (i == 4) {
            return new SourceComponent((TaskExecutor) this.source.get());
        }
        if (i == 5) {
            return new TaskExecutorComponent((TaskExecutor) this.source.get());
        }
        if (i == 6) {
            return new ConfigComponent((ConfigSource) this.source.get());
        }
        if (i == 7) {
            return new AsyncTaskComponent((TaskExecutor) this.source.get());
        }
        if (i == 8) {
            return new DataComponent((DataSource) this.source.get());
        }
        return new DataReader((DataSource) this.source.get());
    }

    public ProviderFactory(InstanceProvider provider, int i) {
        this.kind = i;
        // Every branch stores the same provider, so source equals provider whatever i is.
        switch (i) {
            case 1:
                this.source = provider;
                return;
            case 2:
                this.source = provider;
                return;
            case 3:
                this.source = provider;
                return;
            case 4:
                this.source = provider;
                return;
            case 5:
                this.source = provider;
                return;
            case 6:
                this.source = provider;
                return;
            case 7:
                this.source = provider;
                return;
            case 8:
                this.source = provider;
                return;
            case 9:
                this.source = provider;
                return;
            default:
                this.source = provider;
                return;
        }
    }

    /**
     * Fixed at construction; get reads it on each call to choose the component type.
     */
    public final int kind;
    /**
     * The provider's product must match the kind's cast, or get throws ClassCastException; the
     * TrackerSource type parameter does not limit what this holds, since the constructor takes a
     * raw InstanceProvider.
     */
    public final InstanceProvider<TrackerSource> source;
}
