package ads;

public class FbShowTask implements Runnable {
    public final String result;

    public FbShowTask(String p) {
        this.result = p;
    }

    /**
     * Runs after the 1500 ms wait. On an exception, adInProgress stays true and blocks further
     * loadAds cycles.
     */
    @Override
    public void run() {
        try {
            AdManager.loadingDialog.dismiss();
            AdManager.lastResult = result;
            AdManager.fbInterstitial.show();
            AdManager.adInProgress = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
