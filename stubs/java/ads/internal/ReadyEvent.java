// Stand-in for the Ads SDK's engine-ready event (AssetEventHandler).
package ads.internal;

public final class ReadyEvent {
}
