/*
 * Exception wrapping a Status, with a message of the form "code: message" built from that Status.
 */
package api.client;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    @Deprecated
    @RecentlyNonNull
    public final Status status;

    public ApiException(@RecentlyNonNull Status status) {
        super(buildMessage(status));
        this.status = status;
    }

    private static String buildMessage(Status status) {
        int statusCode = status.getStatusCode();
        String str = status.getStatusMessage();
        if (str == null) {
            str = "";
        }
        // Code 7 with message "Timeout" gives "7: Timeout", and a null message gives "7: ". The
        // extra 13 of capacity covers up to 11 characters of int code plus the two-character
        // separator.
        return new StringBuilder(str.length() + 13).append(statusCode).append(": ").append(str).toString();
    }
}
