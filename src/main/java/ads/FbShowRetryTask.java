package ads;

public class FbShowRetryTask implements Runnable {
    public final String result;

    public FbShowRetryTask(String p) {
        this.result = p;
    }

    /**
     * Runs after the 1500 ms wait. If showing throws, adInProgress stays true and blocks new
     * loads.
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
