// Stand-in for the Ads SDK's video player callback (DispatchRunnable kind 27).
package ads.internal;

public interface VideoPlayerCallback {
}
