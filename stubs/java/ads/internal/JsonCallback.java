// Stand-in for the Ads SDK's JSON callback (JsonCallbackAdapter).
package ads.internal;

import org.json.JSONObject;

public interface JsonCallback {
    void onJson(JSONObject json);

    void onError(String errorDetails);
}
