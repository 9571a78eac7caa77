/*
 * Builds and shows a modal alert at once, with fixed English text. The OK button has no listener,
 * so pressing it only dismisses the dialog. The activity must still be running when this is
 * called.
 */
package network;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * The "no connection" dialog the screens show when NetworkChecker finds no network.
 */
public class ConnectionDialog {

    public static void showConnectionDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }
}
