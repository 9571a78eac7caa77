/*
 * One-method callback; finalize(String) overloads, not overrides, Object.finalize().
 */
package ads;

/**
 * Close callback of an interstitial: AdManager hands it the result string of the load cycle.
 */
public interface AdCallback {
    void finalize(String result);
}
