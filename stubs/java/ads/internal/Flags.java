// Stand-in for the Ads SDK's flags read by DispatchRunnable (values of this build).
package ads.internal;

public final class Flags {
    public static final Flag<String> attributionDescription = new Flag<>("");
    public static final Flag<Boolean> useImageProvider = new Flag<>(false);
    public static final Flag<Boolean> useProvidedScaleType = new Flag<>(false);
    public static final Flag<Boolean> reportAudioMetadata = new Flag<>(false);
}
