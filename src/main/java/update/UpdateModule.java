/*
 * Keeps the Context that UpdateProvider passes to AppUpdateManagerFactory.create when it first
 * builds the manager.
 */
package update;

import android.content.Context;

/**
 * The context the in-app update manager is made with.
 */
public class UpdateModule {
    public final Context context;

    public UpdateModule(Context context) {
        this.context = context;
    }
}
