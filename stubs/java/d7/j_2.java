// Stand-in for AdMob's InterstitialAd (play-services-ads, obfuscated as d7.j_2): every load answers
// "no fill" through onAdFailedToLoad on the main looper; it is never loaded, and f() (show) does nothing.
package d7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public class j_2 {
    private a_2 listener;

    public j_2(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void b(d_2 request) {
        // The listener is read when the answer runs: the callers set it after loading.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(new LoadAdError());
        });
    }

    public void c(a_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }
}
