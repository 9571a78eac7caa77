// Stand-in for the Ads SDK's client-side logger (DispatchRunnable, AssetEventHandler,
// AdViewAdapterCallback); it writes to logcat.
package util;

import android.util.Log;

public final class ErrorLogger {
    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void record() {
    }
}
