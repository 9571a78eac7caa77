/*
 * Registers layout and scroll listeners on a view by building a GlobalLayoutRegistration or
 * ScrollChangedRegistration for the pair and calling its register; no handle is returned to the
 * caller.
 */
package ads.internal;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewListeners {
    public static void addGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        (new GlobalLayoutRegistration(view, listener)).register();
    }

    public static void addScrollListener(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        (new ScrollChangedRegistration(view, listener)).register();
    }
}
