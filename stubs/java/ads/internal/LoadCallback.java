// Stand-in for the Ads SDK's load callback (DispatchRunnable kind 28).
package ads.internal;

public interface LoadCallback {
}
