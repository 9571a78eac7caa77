// Stand-in for the Ads SDK's loaded ad (DispatchRunnable kind 21).
package ads.internal;

public interface LoadedAd {
}
