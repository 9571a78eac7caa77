// Stand-in for an Ads SDK overload marker (DispatchRunnable kind 22).
package ads.internal;

public final class FirstForwardToken {
}
