/*
 * Keeps at most one progress dialog for the whole process in a static field.
 */
package app.dialogs;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One app-wide progress dialog, shown while a clip is made and dismissed when it is done.
 */
public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void show(Context context, String message) {
        // Closing any earlier dialog first keeps only one on screen, and setCancelable(false)
        // stops back from closing it.
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clearing the field makes a second dismiss, or one with no dialog shown, do nothing.
        dialog = null;
    }
}
