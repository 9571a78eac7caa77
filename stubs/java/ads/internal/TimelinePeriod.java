// Stand-in for the Ads SDK's timeline period.
package ads.internal;

public final class TimelinePeriod {
}
