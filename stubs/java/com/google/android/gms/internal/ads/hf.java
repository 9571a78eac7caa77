// Stand-in for the Ads SDK's obfuscated future helpers: an immediate future (l) and the value of
// a done future (h).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class hf {
    public static <T> u5_2<T> l(T value) {
        u5_2<T> future = new u5_2<>();
        future.b(value);
        return future;
    }

    public static Object h(Future future) throws ExecutionException {
        try {
            return future.get();
        } catch (InterruptedException e) {
            throw new ExecutionException(e);
        }
    }
}
