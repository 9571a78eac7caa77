// Stand-in for the Ads SDK's mediation ad-view holder (AdViewAdapterCallback).
package internal;

public class AdViewHolder {
    public Object callback;
}
