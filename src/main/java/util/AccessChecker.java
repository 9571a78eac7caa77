/*
 * Returns true at once when read-storage permission is already granted. Otherwise it starts the
 * system permission request with request code 1 and returns false, so the caller learns the user's
 * answer only later, in onRequestPermissionsResult.
 */
package util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage access for the song list: asks for it when missing and answers whether it is granted.
 */
public class AccessChecker {

    public static boolean hasAccess(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        return false;
    }
}
