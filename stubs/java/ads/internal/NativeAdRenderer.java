// Stand-in for the Ads SDK's native ad renderer (DispatchRunnable kind 15).
package ads.internal;

public interface NativeAdRenderer {
    void render(AdViewHost host);
}
