// Stand-in for the Ads SDK's asset configuration (AssetEventHandler).
package ads.internal;

public interface AssetConfig {
}
