// Stand-in for the Ads SDK's engine handle (AssetEventHandler).
package ads.internal;

public interface EngineHandle {
}
