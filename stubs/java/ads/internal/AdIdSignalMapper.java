// Stand-in for the Ads SDK's ad-ID-to-signal mapper (AdIdSignalProvider).
package ads.internal;

public final class AdIdSignalMapper {
    public static final AdIdSignalMapper mapper = new AdIdSignalMapper();
}
