// Stand-in for the Ads SDK's set of asset listeners (NativeViewStub).
package ads.internal;

import java.util.Set;

public final class AssetListenerSet {
    public AssetListenerSet(Set<ListenerEntry<AssetListener>> listeners) {
    }
}
