/*
 * Declares a collector that can attach to a View and take pointer moves with a mode and touch
 * events. It produces String signals from a Context alone, or with a key, host, View or Activity.
 */
package ads.internal;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface SignalCollector {
    public void attach(View view);
    public void onPointer(int moveX, int moveY, int mode);
    public void onTouch(MotionEvent motionEvent);
    public String collectWithActivityAndView(Context context, String host, View view, Activity activity);
    public String collectWithActivity(Context context, View view, Activity activity);
    public String collectWithContext(Context context);
    public String collect(Context context, String key, View view);
}
