// Stand-in for the Ads SDK's legacy targeting info (ads.mediation.MediationAdRequest).
package targeting;

public final class TargetingInfo {
}
