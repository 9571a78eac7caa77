// Stand-in for the Ads SDK's obfuscated engine holder (AssetEventHandler).
package com.google.android.gms.internal.ads;

import ads.internal.EngineHandle;
import ads.internal.EngineReference;

public class v1_2 {
    public final Object a = new Object();
    public int h;
    public Engines e;
    public EngineReference g;

    public interface Engines {
        void q(EngineHandle handle);
    }
}
