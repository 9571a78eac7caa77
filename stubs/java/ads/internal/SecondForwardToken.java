// Stand-in for an Ads SDK overload marker (DispatchRunnable kind 23).
package ads.internal;

public final class SecondForwardToken {
}
