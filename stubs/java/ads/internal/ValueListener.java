// Stand-in for the Ads SDK's value listener (BundleListener).
package ads.internal;

public interface ValueListener<T> {
}
