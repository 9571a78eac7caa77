/*
 * A NativeViewAdapter built with null as the second argument to its parent; createEmptyAssets
 * ignores the given listener set and returns an AssetListenerSet over an empty set.
 */
package ads.internal;

import android.view.View;

import nativeview.NativeViewAdapter;

import java.util.Collections;
import java.util.Set;

public final class NativeViewStub extends NativeViewAdapter {
    public NativeViewStub(View mapping, com.google.android.gms.internal.ads.k7_2 mediaView, com.google.android.gms.internal.ads.dc_2 unifiedNativeAd) {
        super(mapping, null, mediaView, unifiedNativeAd);
    }

    @Override
    public final AssetListenerSet createEmptyAssets(Set<ListenerEntry<AssetListener>> set) {
        return new AssetListenerSet(Collections.emptySet());
    }
}
