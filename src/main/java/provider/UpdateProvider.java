/*
 * Creates the AppUpdateManager lazily on the first get() call from the module's context and
 * returns that same instance afterwards. synchronized keeps two threads from each creating one.
 */
package provider;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import update.UpdateModule;

/**
 * Hands out the Play in-app update manager, made once.
 */
public class UpdateProvider {
    private final UpdateModule module;
    private AppUpdateManager manager;

    public UpdateProvider(UpdateModule module) {
        this.module = module;
    }

    public synchronized AppUpdateManager get() {
        if (manager == null) {
            manager = AppUpdateManagerFactory.create(module.context);
        }
        return manager;
    }
}
