// Stand-in for the Ads SDK's flags read by AdIdSignalProvider and BoundedEventLogger (values of
// this build).
package ads.internal;

public final class AdFlags {
    public static final Flag<Boolean> adIdQueryParamEnabled = new Flag<>(false);
    public static final Flag<Long> adIdQueryTimeoutMillis = new Flag<>(2000L);
    public static final Flag<Integer> eventQueueMaxSize = new Flag<>(100);
    public static final Flag<Integer> eventQueueFlushIntervalMillis = new Flag<>(500);
}
