// Stand-in for the Ads SDK's result provider (DispatchRunnable kinds 17, 18).
package ads.internal;

public interface ResultProvider {
    Object getResult();
}
