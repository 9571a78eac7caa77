/*
 * Adapts JsonCallback to a u5_2: parsed JSON goes to its b method, and error text is wrapped in a
 * CallbackError and passed to its c method.
 */
package ads.internal;

import org.json.JSONObject;

public final class JsonCallbackAdapter implements JsonCallback {
    public JsonCallbackAdapter(com.google.android.gms.internal.ads.u5_2 innerCallback) {
        this.callback = innerCallback;
    }

    @Override
    public final void onJson(JSONObject json) {
        this.callback.b(json);
    }

    @Override
    public final void onError(String errorDetails) {
        this.callback.c(new CallbackError(errorDetails));
    }

    public final com.google.android.gms.internal.ads.u5_2 callback;
}
