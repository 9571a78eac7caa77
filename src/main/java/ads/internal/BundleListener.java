/*
 * Names a ValueListener that receives Android Bundle values.
 */
package ads.internal;

import android.os.Bundle;

public interface BundleListener extends ValueListener<Bundle> {
}
