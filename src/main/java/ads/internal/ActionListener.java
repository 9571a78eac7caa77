/*
 * Routes an event's string map to one of four targets, chosen by the constructor that built the
 * listener and recorded in type. Type 0 forwards a name and info pair. Type 1 turns action strings
 * into reward and video callbacks. Type 2 runs an ActionListenerTask on the collector's executor
 * when OfflineSignalCollector.shouldCollect agrees. Type 3 reacts to the _ac event on a weakly
 * held ad view, and type 4 clears the owner's pending flag.
 */
package ads.internal;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzavj;

import events.EventContext;
import tasks.ActionListenerTask;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class ActionListener implements EventHandler<Object> {
    /**
     * Selects the switch branch in onEvent; any value outside 0 to 3 takes the default branch,
     * which casts obj to WebChromeClientHandler.
     */
    public int type;
    public Object obj;

    public ActionListener(com.google.android.gms.internal.ads.e1_2 trustlessTokenRequester) {
        this.type = 0;
        this.obj = trustlessTokenRequester;
    }

    public ActionListener(RewardedVideoListener videoAdEventListener) {
        this.type = 1;
        this.obj = videoAdEventListener;
    }

    public ActionListener(OfflineSignalCollector offlineSignalsCollector) {
        this.type = 2;
        this.obj = offlineSignalsCollector;
    }


    public ActionListener(WebChromeClientHandler webChromeClient) {
        this.type = 4;
        this.obj = webChromeClient;
    }

    @Override
    public final void onEvent(Object o, Map map) {
        switch (type) {
            case 0:
                // Without a name nothing is forwarded; a missing info still goes through as null.
                String str = (String) map.get("name");
                if (str != null) {
                    ((com.google.android.gms.internal.ads.e1_2) this.obj).a(str, (String) map.get("info"));
                    return;
                }
                return;
            case 1:
                String str2 = (String) map.get("action");
                if ("grant".equals(str2)) {
                    zzavj reward = null;
                    // A missing or non-numeric amount makes parseInt throw, and an empty type
                    // skips construction, so both leave reward null and onRewarded still runs;
                    // amount "10" with type "coins" gives a reward of coins and 10.
                    try {
                        int amount = Integer.parseInt((String) map.get("amount"));
                        String rewardType = (String) map.get("type");
                        if (!TextUtils.isEmpty(rewardType)) {
                            reward = new zzavj(rewardType, amount);
                        }
                    } catch (NumberFormatException unused) {
                    }
                    ((RewardedVideoListener) this.obj).onRewarded(reward);
                } else if ("video_start".equals(str2)) {
                    ((RewardedVideoListener) this.obj).onVideoStarted();
                } else if ("video_complete".equals(str2)) {
                    ((RewardedVideoListener) this.obj).onVideoCompleted();
                }
                return;
            case 2:

                if (OfflineSignalCollector.shouldCollect((OfflineSignalCollector) this.obj, map)) {
                    ((OfflineSignalCollector) this.obj).executor.execute(new ActionListenerTask(this));
                    return;
                }
                return;
            case 3:
                // The ad view is held weakly, so once it has been collected get returns null and
                // the event is ignored.
                com.google.android.gms.internal.ads.o8_2 adView = (com.google.android.gms.internal.ads.o8_2) ((WeakReference) this.obj).get();
                if (adView != null && "_ac".equals((String) map.get("eventName"))) {
                    adView.h.G0(AdClickedListener::onAdClicked);
                    return;
                }
                return;
            default:
                WebChromeClientHandler client = (WebChromeClientHandler) this.obj;
                client.owner.pending = false;
                return;
        }
    }

    public ActionListener(com.google.android.gms.internal.ads.o8_2 adView, EventContext eventContext) {
        this.type = 3;
        this.obj = new WeakReference<>(adView);
    }


}
