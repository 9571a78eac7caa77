/*
 * Contract for any API result: it must expose a non-null Status.
 */
package api.client;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public interface Result {

    @RecentlyNonNull
    Status getStatus();
}
