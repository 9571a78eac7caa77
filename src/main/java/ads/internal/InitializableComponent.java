/*
 * Exposes a kn configuration and an isInitialized check.
 */
package ads.internal;

public interface InitializableComponent {
    com.google.android.gms.internal.ads.kn getConfig();
    boolean isInitialized();
}
