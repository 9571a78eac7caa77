/*
 * Thrown for a missing Feature. The message is built on each call as "Missing " followed by the
 * feature's string form.
 */
package api.client;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.Feature;

public final class UnsupportedFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public UnsupportedFeatureException(@RecentlyNonNull Feature feature) {
        this.feature = feature;
    }

    @Override
    @RecentlyNonNull
    public final String getMessage() {
        String valueOf = String.valueOf(this.feature);
        // The extra 8 of capacity is the length of "Missing ". A null feature gives "Missing
        // null", since String.valueOf accepts null.
        return new StringBuilder(valueOf.length() + 8).append("Missing ").append(valueOf).toString();
    }
}
