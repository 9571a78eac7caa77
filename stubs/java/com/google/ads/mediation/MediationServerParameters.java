// Stand-in for the Ads SDK's MediationServerParameters (ads.mediation.MediationAdapter).
package com.google.ads.mediation;

public class MediationServerParameters {
}
