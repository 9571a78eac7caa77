/*
 * Builds a new centered white label on each call and returns it unattached. The caller places it
 * in a container and needs a fresh one per container, since a view has only one parent.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The placeholder that fills a native ad container while a request is pending and after the last
 * network of a chain failed.
 */
public class FallbackAdViewFactory {
    public View create(Context context) {
        TextView view = new TextView(context);
        view.setText("Advertisement");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
