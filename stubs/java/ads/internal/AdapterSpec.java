// Stand-in for the Ads SDK's adapter description (AssetEventHandler).
package ads.internal;

public interface AdapterSpec {
    String getName();
}
