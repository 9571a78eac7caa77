// Stand-in for the Ads SDK's obfuscated named flag with a default (PanExperimentFlags).
package com.google.android.gms.internal.ads;

public final class rr<T> {
    public static rr<String> f(String name, String defaultValue) {
        return new rr<>();
    }
}
