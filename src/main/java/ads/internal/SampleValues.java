/*
 * Holds a shared static array of the ints 1 to 4; its elements stay writable.
 */
package ads.internal;

public final class SampleValues {
    public static final int[] values = new int[]{1, 2, 3, 4};
}
