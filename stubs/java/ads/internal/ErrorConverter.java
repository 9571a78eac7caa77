// Stand-in for the Ads SDK's error-to-parcel converter (DispatchRunnable kind 7).
package ads.internal;

import model.ErrorInfo;

public final class ErrorConverter {
    public static Object convert(ErrorInfo error) {
        return null;
    }
}
