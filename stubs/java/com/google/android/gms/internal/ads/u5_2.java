// Stand-in for the Ads SDK's obfuscated settable future: b sets the value, c the failure.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import ads.internal.LoadedAdFuture;
import ads.internal.PendingResult;

public class u5_2<T> extends CompletableFuture<T> implements PendingResult<T>, LoadedAdFuture {
    public boolean b(T value) {
        return complete(value);
    }

    public boolean c(Throwable failure) {
        return completeExceptionally(failure);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, failure) -> executor.execute(listener));
    }
}
