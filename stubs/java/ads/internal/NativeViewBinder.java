// Stand-in for the Ads SDK's native view binder (DispatchRunnable kind 16).
package ads.internal;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.u_2;
import com.google.android.gms.internal.ads.zzaeh;

import java.util.concurrent.Executor;

public class NativeViewBinder {
    public Settings settings;
    public NativeAdAssets assets;
    public zzaeh attributionOptions;
    public Executor executor;
    public InstanceProvider<u_2> imageProvider;

    public boolean canRenderInto(ViewGroup container) {
        return false;
    }

    public static void applyPosition(RelativeLayout.LayoutParams params, int position) {
    }

    public interface Settings {
        boolean hasCustomContainer();

        boolean hasFallbackContainer();
    }
}
