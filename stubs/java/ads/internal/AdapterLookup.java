// Stand-in for the Ads SDK's adapter lookup (AssetEventHandler).
package ads.internal;

public interface AdapterLookup {
    Object lookup(String name);
}
