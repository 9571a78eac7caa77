// Stand-in for the Ads SDK's native ad assets (DispatchRunnable kind 16).
package ads.internal;

import android.view.View;

import com.google.android.gms.internal.ads.q3_2;
import com.google.android.gms.internal.ads.w_2;

public class NativeAdAssets {
    public View attributionView;

    public Object getAttributionInfo() {
        return null;
    }

    public Renderer getRenderer() {
        return null;
    }

    public w_2 getImageSource() {
        return null;
    }

    public interface Renderer {
        void b0(q3_2 target);
    }
}
