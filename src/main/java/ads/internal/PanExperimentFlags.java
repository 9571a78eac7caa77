/*
 * Holds the string flag keyed gads:pan:experiment_id, created through rr.f.
 */
package ads.internal;

public final class PanExperimentFlags {
    public static com.google.android.gms.internal.ads.rr<String> experimentIdFlag = com.google.android.gms.internal.ads.rr.f("gads:pan:experiment_id", "");
}
