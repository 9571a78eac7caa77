// Stand-in for an Ads SDK overload marker (DispatchRunnable kind 24).
package ads.internal;

public final class ThirdForwardToken {
}
