// Stand-in for the Ads SDK's attribution container layout (DispatchRunnable kind 16).
package widget;

import android.content.Context;
import android.widget.RelativeLayout;

public class ContainerLayout extends RelativeLayout {
    public ContainerLayout(Context context) {
        super(context);
    }
}
