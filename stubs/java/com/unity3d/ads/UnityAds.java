// Stand-in for Unity Ads' UnityAds: every load answers "no fill" through onUnityAdsFailedToLoad on
// the main looper; it is never ready, and showing reports SHOW_ERROR to the added listeners.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();

    public static boolean isReady() {
        return false;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill"));
    }

    /**
     * The activity is ignored; each listener added so far gets its own SHOW_ERROR post, with the
     * placement id passed where the library passes an error text.
     */
    public static void show(Activity activity, String placementId) {
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId));
        }
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public enum UnityAdsError {
        SHOW_ERROR
    }

    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }
}
