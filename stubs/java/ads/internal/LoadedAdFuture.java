// Stand-in for the Ads SDK's future of a loaded ad (DispatchRunnable kind 21).
package ads.internal;

public interface LoadedAdFuture {
}
