// Stand-in for the Ads SDK's native ad-view host (DispatchRunnable kinds 15, 16).
package ads.internal;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdViewHost {
    View findAssetView(String id);

    View getContainerView();

    FrameLayout getOverlayLayout();

    void registerAssetView(String id, View view, boolean clickable);

    String getAttributionKey();

    IObjectWrapper getScaleTypeWrapper();
}
