// Stand-in for the Ads SDK's global-layout listener registration (ViewListeners).
package ads.internal;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutRegistration {
    private final View view;
    private final ViewTreeObserver.OnGlobalLayoutListener listener;

    public GlobalLayoutRegistration(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void register() {
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
}
