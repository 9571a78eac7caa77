// Stand-in for the Ads SDK's ad-ID signal.
package ads.internal;

public final class AdIdSignal {
}
