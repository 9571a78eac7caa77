// Stand-in for the Ads SDK's obfuscated AdListener; here only the onAdClicked that
// ads.mediation.AdViewAdapterCallback overrides.
package d7;

public abstract class a_2 {
    public void onAdClicked() {
    }
}
