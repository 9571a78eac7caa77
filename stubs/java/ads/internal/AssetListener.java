// Stand-in for the Ads SDK's asset listener (NativeViewStub).
package ads.internal;

public interface AssetListener {
}
