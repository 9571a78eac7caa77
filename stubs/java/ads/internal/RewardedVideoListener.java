// Stand-in for the Ads SDK's rewarded-video listener (ActionListener).
package ads.internal;

import com.google.android.gms.internal.ads.zzavj;

public interface RewardedVideoListener {
    void onRewarded(zzavj reward);

    void onVideoStarted();

    void onVideoCompleted();
}
