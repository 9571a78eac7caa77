package ads;

public class AdMobShowRetryTask implements Runnable {
    public final String result;

    public AdMobShowRetryTask(String p) {
        this.result = p;
    }

    /**
     * Runs after the 1500 ms wait. An exception also ends the cycle, so the next loadAds starts a
     * new one.
     */
    @Override
    public void run() {
        try {
            AdManager.loadingDialog.dismiss();
            AdManager.lastResult = result;
            AdManager.adMobInterstitial.show();
            AdManager.adInProgress = false;
        } catch (Exception e) {
            e.printStackTrace();
            AdManager.adInProgress = false;
        }
    }
}
