/*
 * IllegalArgumentException whose message names the bad index and total length, as in index 3 of
 * 10.
 */
package ads.internal;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
