/*
 * A checked exception that can be raised bare or wrapping a cause.
 */
package ads.internal;

public final class SignalException extends Exception {
    public SignalException() {
    }

    public SignalException(Throwable causedBy) {
        super(causedBy);
    }
}
