// Stand-in for the Ads SDK's instance provider (ProviderFactory, NativeViewBinder).
package ads.internal;

public interface InstanceProvider<T> {
    T get();
}
