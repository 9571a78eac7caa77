// Stand-in for the Ads SDK's obfuscated attribution view (DispatchRunnable kind 16).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class r_2 extends View {
    public r_2(Context context, zzady attributionInfo, RelativeLayout.LayoutParams params) {
        super(context);
    }
}
