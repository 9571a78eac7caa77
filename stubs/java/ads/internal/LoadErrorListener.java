// Stand-in for the Ads SDK's load-error listener (DispatchRunnable kind 28).
package ads.internal;

import java.io.IOException;

public interface LoadErrorListener {
    void reportError(String event, IOException error);
}
