// Stand-in for the Ads SDK's obfuscated mediation adapter initializer (DispatchRunnable kind
// 12).
package com.google.android.gms.internal.ads;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

import ads.internal.AdapterEntry;

public class zzbim {
    public Context a;
    public State c_4;
    public Adapters d;

    public static final class State {
        public final AtomicReference<Object> b = new AtomicReference<>();
    }

    public interface Adapters {
        AdapterEntry a(String name, JSONObject options);
    }
}
