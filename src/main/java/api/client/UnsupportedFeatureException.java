package api.client;

import androidx.annotation.RecentlyNonNull;
import androidx.appcompat.widget.n_2;

import com.google.android.gms.common.Feature;

public final class UnsupportedFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public UnsupportedFeatureException(@RecentlyNonNull Feature feature) {
        this.feature = feature;
    }

    @Override
    @RecentlyNonNull
    public final String getMessage() {
        // A null feature prints as "null". The +8 matches the 8 characters of "Missing ".
        String valueOf = String.valueOf(this.feature);
        return n_2.a(valueOf.length() + 8, "Missing ", valueOf);
    }
}
