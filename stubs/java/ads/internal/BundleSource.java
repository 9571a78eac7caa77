// Stand-in for the Ads SDK's bundle source (BundleSignalProvider).
package ads.internal;

import android.content.Context;
import android.os.Bundle;

public interface BundleSource {
    PendingResult<Bundle> collectBundle(Context context);
}
