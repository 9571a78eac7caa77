// Stand-in for the Ads SDK's player listener holder (DispatchRunnable kind 27).
package ads.internal;

public class PlayerListenerHolder {
    public Object callback;
}
