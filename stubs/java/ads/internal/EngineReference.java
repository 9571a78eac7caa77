// Stand-in for the Ads SDK's engine reference (AssetEventHandler).
package ads.internal;

import com.google.android.gms.internal.ads.u5_2;

public class EngineReference {
    public u5_2<EngineHandle> future;

    public int getStatus() {
        return 0;
    }
}
