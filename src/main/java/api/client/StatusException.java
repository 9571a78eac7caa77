/*
 * ApiException subtype that adds nothing; it keeps the parent's Status and "code: message" text.
 */
package api.client;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class StatusException extends ApiException {
    public StatusException(@RecentlyNonNull Status status) {
        super(status);
    }
}
