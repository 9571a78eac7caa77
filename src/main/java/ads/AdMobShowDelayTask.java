package ads;

public class AdMobShowDelayTask implements Runnable {
    public final String result;

    public AdMobShowDelayTask(String p) {
        this.result = p;
    }

    /**
     * Runs after the 1500 ms wait. If showing throws, adInProgress stays true and no reload
     * starts.
     */
    @Override
    public void run() {
        try {
            AdManager.loadingDialog.dismiss();
            AdManager.lastResult = result;
            AdManager.adMobInterstitial.f();
            AdManager.adInProgress = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
