// Stand-in for the Ads SDK's ad-ID error fallback (AdIdSignalProvider).
package ads.internal;

public final class AdIdErrorHandler {
    public AdIdErrorHandler(AdIdSignalProvider provider) {
    }
}
