// Stand-in for the Ads SDK's service registry read by the ads.internal files: flags and the
// context check.
package ads.internal;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final FlagReader flagReader = new FlagReader();
    public final ContextChecker contextChecker = new ContextChecker();

    public static final class FlagReader {
        public <T> T read(Flag<T> flag) {
            return flag.value;
        }
    }
}
