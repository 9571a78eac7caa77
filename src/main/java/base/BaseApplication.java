package base;

import android.app.Application;

/**
 * Base of the app's Application class; DJCore adds its callbacks and observers on top.
 */
public class BaseApplication extends Application {
}
