// Stand-in for the Ads SDK's flag values (DispatchRunnable).
package ads.internal;

public final class FlagConfig {
    public static final FlagConfig INSTANCE = new FlagConfig();
    public final Values values = new Values();

    public static final class Values {
        public <T> T get(Flag<T> flag) {
            return flag.value;
        }
    }
}
