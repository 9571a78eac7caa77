// Stand-in for the Ads SDK's lazily made value (AssetEventHandler).
package ads.internal;

public interface LazyValue {
    Object get();
}
