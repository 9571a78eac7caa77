// Stand-in for the Ads SDK's native view adapter (NativeViewStub's superclass).
package nativeview;

import android.view.View;

import com.google.android.gms.internal.ads.dc_2;
import com.google.android.gms.internal.ads.k7_2;

import java.util.Set;

import ads.internal.AssetListener;
import ads.internal.AssetListenerSet;
import ads.internal.ListenerEntry;

public abstract class NativeViewAdapter {
    public NativeViewAdapter(View mapping, Object extras, k7_2 mediaView, dc_2 unifiedNativeAd) {
    }

    public abstract AssetListenerSet createEmptyAssets(Set<ListenerEntry<AssetListener>> set);
}
