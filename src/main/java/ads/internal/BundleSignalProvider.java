/*
 * Returns a new empty Bundle through hf.l on every call, whatever Context is passed.
 */
package ads.internal;

import android.content.Context;
import android.os.Bundle;

public final class BundleSignalProvider implements BundleSource {
    @Override
    public final PendingResult<Bundle> collectBundle(Context context) {
        return com.google.android.gms.internal.ads.hf.l(new Bundle());
    }
}
