// Stand-in for the Ads SDK's ad-click listener.
package ads.internal;

public interface AdClickedListener {
    void onAdClicked();
}
