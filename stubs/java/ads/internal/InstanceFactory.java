// Stand-in for the Ads SDK's component factory (ProviderFactory).
package ads.internal;

public interface InstanceFactory {
    Object get();
}
