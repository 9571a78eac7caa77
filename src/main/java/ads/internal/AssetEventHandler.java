/*
 * Handles two kinds of event, fixed at construction by type. On a ready event, type 0 commits an
 * EngineReference as the current one of a v1_2 owner, under that owner's lock. Type 1 resolves an
 * adapter by name when built, then on each event passes the lazily obtained value and the event's
 * asset string to it.
 */
package ads.internal;

import android.os.RemoteException;

import util.ErrorLogger;

import java.util.Map;

public final class AssetEventHandler implements EventHandler {
    public AssetEventHandler(com.google.android.gms.internal.ads.v1_2 engine, EngineReference engineReference, EngineHandle engineHandle) {
        this.type = 0;
        this.owner = engine;
        this.handler = engineReference;
        this.extra = engineHandle;
    }

    public AssetEventHandler(AdapterLookup adapterLookup, AdapterSpec adapterSpec, AssetConfig assetConfig, LazyValue adProvider) {
        this.type = 1;
        // The adapter is looked up once here by the spec's name, not on each event.
        this.handler = adapterLookup.lookup(adapterSpec.getName());
        this.extra = assetConfig;
        this.owner = adProvider;
    }

    @Override
    public final void onEvent(Object o, Map map) {
        switch (type) {
            case 0:
                ReadyEvent readyEvent = (ReadyEvent) o;
                // The status check and the four updates below all happen while holding the owner's
                // a monitor; a status of -1 or 1 leaves everything unchanged.
                synchronized (((com.google.android.gms.internal.ads.v1_2) this.owner).a) {
                    if (((EngineReference) this.handler).getStatus() != -1) {
                        if (((EngineReference) this.handler).getStatus() == 1) {
                        } else {
                            ((com.google.android.gms.internal.ads.v1_2) this.owner).h = 0;
                            ((com.google.android.gms.internal.ads.v1_2) this.owner).e.q(((EngineHandle) this.extra));
                            ((com.google.android.gms.internal.ads.u5_2) ((EngineReference) this.handler).future).b(((EngineHandle) this.extra));
                            ((com.google.android.gms.internal.ads.v1_2) this.owner).g = (EngineReference) this.handler;
                            ErrorLogger.record();
                        }
                    }
                }
                return;
            default:
                // A missing "asset" passes null on to b0. A RemoteException from b0 is logged and
                // does not leave this method.
                String clickString = (String) map.get("asset");
                try {
                    ((com.google.android.gms.internal.ads.n0_2) this.handler).b0((com.google.android.gms.internal.ads.h0_2) ((LazyValue) this.owner).get(), clickString);
                } catch (RemoteException ex) {
                    // Capacity is a size hint only: 40 plus the asset's printed length, so "img"
                    // gives 43 and a null asset, printed as "null", gives 44.
                    int size = (40 + String.valueOf(clickString).length());
                    StringBuilder sb = new StringBuilder(size);
                    ErrorLogger.logWarning(sb.append("Could not load the click asset: ").append(clickString).toString(), ex);
                }
                return;
        }
    }

    public final int type;
    public final Object owner;
    public final Object handler;
    public final Object extra;
}
