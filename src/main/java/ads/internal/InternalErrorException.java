/*
 * An AdRequestException whose code is always ic_2.INTERNAL_ERROR, carrying a message and its
 * cause.
 */
package ads.internal;

public final class InternalErrorException extends AdRequestException {
    public InternalErrorException(String errorMessage, Throwable underlyingException) {
        super(com.google.android.gms.internal.ads.ic_2.INTERNAL_ERROR, errorMessage, underlyingException);
    }
}
