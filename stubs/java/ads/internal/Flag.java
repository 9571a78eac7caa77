// Stand-in for the Ads SDK's flag: its value in this build.
package ads.internal;

public final class Flag<T> {
    public final T value;

    public Flag(T value) {
        this.value = value;
    }
}
