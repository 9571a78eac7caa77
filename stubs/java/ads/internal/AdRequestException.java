// Stand-in for the Ads SDK's ad-request exception (superclass of InternalErrorException).
package ads.internal;

import com.google.android.gms.internal.ads.ic_2;

public class AdRequestException extends Exception {
    public AdRequestException(ic_2 error, String message, Throwable cause) {
        super(message, cause);
    }
}
