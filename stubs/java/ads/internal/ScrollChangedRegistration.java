// Stand-in for the Ads SDK's scroll-changed listener registration (ViewListeners).
package ads.internal;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollChangedRegistration {
    private final View view;
    private final ViewTreeObserver.OnScrollChangedListener listener;

    public ScrollChangedRegistration(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void register() {
        view.getViewTreeObserver().addOnScrollChangedListener(listener);
    }
}
