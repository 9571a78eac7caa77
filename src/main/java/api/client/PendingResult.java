/*
 * Abstract pending result of type R, with a listener interface that receives the final Status.
 */
package api.client;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends Result> {

    public interface StatusListener {
        void onResult(@RecentlyNonNull Status status);
    }
}
