/*
 * Robolectric tests that drive AdManager, InterstitialAdHelper and AdSequenceLoader through their
 * static state, with no ad ever filled. Queued callbacks run only when the test turns the main
 * looper, so a test can stop between steps of a load chain and look at which network object
 * exists, what was logged and which activity was started. setUp resets every static field; loops
 * that call setUp themselves start each round clean. openScreen repeats the screens' counting
 * block, so the tests see opening counts as a user would produce them.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.TemplateView;
import com.cynevex.player.virtualdj.music.R;
import com.facebook.ads.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import config.AdConfig;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The ad layer as the screens drive it, with every network answering "no fill" on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdLayerTest {
    private AppCompatActivity activity;
    private FrameLayout container;
    private AdConfig config;
    /**
     * Tasks posted to the main looper wait here until the test runs them with idle(), runOneTask()
     * or idleFor().
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() {
        // These statics keep their values from one test method to the next, so every field a test
        // can change is reset before each test.
        AdManager.appContext = null;
        AdManager.fbInterstitial = null;
        AdManager.adMobInterstitial = null;
        AdManager.moPubInterstitial = null;
        AdManager.startAppAd = null;
        AdManager.lastResult = "";
        AdManager.callback = null;
        AdManager.adsAvailable = false;
        AdManager.adInProgress = false;
        AdManager.startAppLoaded = false;
        AdManager.adConfig = null;
        InterstitialAdHelper.adErrorCount = 0;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        config = new AdConfig(activity);
    }

    /** The ad block each screen runs in onCreate (DJ_AlbumSongsActivity, DJ_closeApp, ...). */
    private void openScreen() {
        AdConfig adConfig = new AdConfig(activity);
        // The counter counts openings. With Extra_Id "2", the first two openings raise it to 1 and
        // then 2. The third finds 2 == 2, resets it to 0 and runs the interstitial, so an
        // interstitial is tried on every third opening.
        if (adConfig.getAdd_Status().equals("1")) {
            if (InterstitialAdHelper.adErrorCount == Integer.parseInt(adConfig.getExtra_Id())) {
                InterstitialAdHelper.adErrorCount = 0;
                // After this pair, the first test finds lastResult "Fail", a load cycle in
                // progress and no activity started, so this first show attempt only begins
                // loading.
                InterstitialAdHelper.setFailStatus(activity);
                InterstitialAdHelper.showInterstitial(activity);
            } else {
                InterstitialAdHelper.adErrorCount++;
            }
            // The native sequence loads on every opening while Add_Status is "1", not only on the
            // counted third one.
            AdSequenceLoader.loadSequenceAd(activity, container);
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks and consumes one
     * started activity: a VIEW intent for the fixed promo address, pinned to one browser package.
     */
    private void assertPromoPageOpened() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://124.live.qureka.com", intent.getDataString());
        assertEquals("com.android.chrome", intent.getPackage());
    }

    /**
     * The placeholder is expected as the only child both before any native network answers and
     * after all of them have failed.
     */
    private void assertOnlyPlaceholder() {
        assertEquals(1, container.getChildCount());
        assertEquals("Advertisement", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void everyThirdOpeningLoadsThenShowsTheInterstitial() {
        config.setAdd_Status("1");
        config.setExtra_Id("2");
        config.setAd_Sequence("1");

        // Openings one and two only count; appContext still being null shows no ad code ran.
        openScreen();
        openScreen();
        assertEquals(2, InterstitialAdHelper.adErrorCount);
        assertNull(AdManager.appContext);

        // The third opening starts the first load cycle.
        openScreen();
        assertEquals(0, InterstitialAdHelper.adErrorCount);
        assertEquals("Fail", AdManager.lastResult);
        assertTrue(AdManager.adInProgress);
        // The cycle was only just started, so nothing is shown yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Running the queued tasks lets every network fail in turn, so nothing is available
        // afterwards.
        looper.idle();
        assertFalse(AdManager.adsAvailable);
        // The next round of three reaches showInterstitial again. With nothing loaded and the
        // earlier cycle over, it opens the promo page and leaves no cycle running.
        openScreen();
        openScreen();
        assertEquals(2, InterstitialAdHelper.adErrorCount);
        openScreen();
        assertEquals(0, InterstitialAdHelper.adErrorCount);
        assertPromoPageOpened();
        assertFalse(AdManager.adInProgress);
    }

    @Test
    public void adStatusZeroCountsAndLoadsNothing() {
        config.setAdd_Status("0");
        config.setExtra_Id("2");
        config.setAd_Sequence("1");
        // With Add_Status "0" the whole block is skipped, so three openings leave the counter at
        // 0, create no ad objects and post nothing to the looper.
        for (int i = 0; i < 3; i++) openScreen();

        assertEquals(0, InterstitialAdHelper.adErrorCount);
        assertNull(AdManager.appContext);
        assertEquals(0, container.getChildCount());
        assertTrue(looper.isIdle());
    }

    @Test
    public void interstitialAsksNetworksInSequenceOrderThenOpensPromoPage() {
        // Each row is an Ad_Sequence value followed by the order in which the four interstitial
        // fields are expected to become non-null.
        String[][] orders = {
                {"1", "facebook", "admob", "mopub", "startapp"},
                {"2", "admob", "facebook", "mopub", "startapp"},
                {"3", "mopub", "facebook", "admob", "startapp"}};
        for (String[] order : orders) {
            setUp();
            // Logs are cleared each round, so get(0) below is this round's first line under the
            // Ads tag.
            ShadowLog.clear();
            config.setAd_Sequence(order[0]);
            List<String> asked = new ArrayList<>();
            // noteNewNetworks runs after loadAds and again after every single task, so each
            // network is recorded when its field first turns non-null and the list keeps creation
            // order.
            AdManager.loadAds(activity, "done");
            noteNewNetworks(asked);
            while (!looper.isIdle()) {
                looper.runOneTask();
                noteNewNetworks(asked);
            }
            // subList(1, 5) drops the sequence value and leaves the four names.
            assertEquals(Arrays.asList(order).subList(1, 5), asked);
            assertFalse(AdManager.adsAvailable);

            // With the chain finished and nothing loaded, showInterstitial first logs "Close"
            // under Ads and then opens the promo page.
            InterstitialAdHelper.showInterstitial(activity);
            assertEquals("Close", ShadowLog.getLogsForTag("Ads").get(0).msg);
            assertPromoPageOpened();
        }
    }

    /**
     * The field and name arrays share indexes; contains() adds each name only the first time its
     * field is seen non-null.
     */
    private void noteNewNetworks(List<String> asked) {
        Object[] fields = {AdManager.fbInterstitial, AdManager.adMobInterstitial, AdManager.moPubInterstitial, AdManager.startAppAd};
        String[] names = {"facebook", "admob", "mopub", "startapp"};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null && !asked.contains(names[i])) asked.add(names[i]);
        }
    }

    @Test
    public void failResultSuppressesTheReloadAfterAnUndisplayedAd() {
        List<String> reported = new ArrayList<>();
        AdManager.callback = reported::add;
        AdManager.appContext = activity;
        AdManager.startAppAd = new StartAppAd(activity);

        // With lastResult "Fail", showStartAppAd with nothing loaded neither starts a new cycle
        // nor reports. With any other value, here "false", it starts one and passes that value to
        // the callback.
        AdManager.lastResult = "Fail";
        AdManager.showStartAppAd();
        looper.idle();
        assertFalse(AdManager.adInProgress);
        assertTrue(reported.isEmpty());

        AdManager.lastResult = "false";
        AdManager.showStartAppAd();
        looper.idle();
        assertTrue(AdManager.adInProgress);
        assertEquals(Arrays.asList("false"), reported);
    }

    @Test
    public void unityFinishReportsTheResult() {
        List<String> reported = new ArrayList<>();
        AdManager.callback = reported::add;
        AdManager.appContext = activity;
        // Both listener classes, on a completed interstitial, report the current lastResult
        // through the callback once each, giving two entries in order.
        for (IUnityAdsListener listener : new IUnityAdsListener[]{new UnityErrorFinishListener(), new UnityErrorStartAppListener()}) {
            AdManager.lastResult = "false";
            listener.onUnityAdsFinish("Interstitial_Android", UnityAds.FinishState.COMPLETED);
        }
        assertEquals(Arrays.asList("false", "false"), reported);
    }

    @Test
    public void aLoadedAdWhoseShowThrowsEndsTheCycle() {
        for (String sequence : new String[]{"1", "2", "3"}) {
            setUp();
            config.setAd_Sequence(sequence);
            AdManager.loadAds(activity, "done");
            looper.idle();
            // Once the chain has failed, an interstitial that claims to be loaded but throws from
            // show() is put in place; this is tried for all three sequence values.
            AdManager.fbInterstitial = new InterstitialAd(activity, "fb") {
                @Override
                public boolean isAdLoaded() {
                    return true;
                }

                @Override
                public void show() {
                    throw new IllegalStateException("activity gone");
                }
            };
            InterstitialAdHelper.showInterstitial(activity);
            // 1.5 s of looper time lets any delayed follow-up run; the cycle must end with
            // adInProgress false even though show() threw.
            looper.idleFor(Duration.ofMillis(1500));
            assertFalse(AdManager.adInProgress);
        }
    }

    @Test
    public void nativeChainsEndOnThePlaceholder() {
        // Tasks run before MoPub, which logs its failure, answers: last of three, or first for "3".
        int[][] mopubAnswer = {{1, 3}, {2, 3}, {3, 1}};
        for (int[] expected : mopubAnswer) {
            setUp();
            ShadowLog.clear();
            config.setAd_Sequence(String.valueOf(expected[0]));
            // The placeholder is added synchronously, before any network task runs.
            AdSequenceLoader.loadSequenceAd(activity, container);
            assertOnlyPlaceholder();

            int tasks = 0;
            int mopubAt = 0;
            while (!looper.isIdle()) {
                looper.runOneTask();
                tasks++;
                // mopubAt keeps the first task count at which a log is seen, so later MoPub logs
                // cannot move it.
                if (mopubAt == 0 && !ShadowLog.getLogsForTag("mopubNativeAds").isEmpty()) mopubAt = tasks;
            }
            // For every known sequence the chain posts exactly three tasks, and only the
            // placeholder remains after all of them.
            assertEquals(3, tasks);
            assertEquals(expected[1], mopubAt);
            assertOnlyPlaceholder();
        }
    }

    @Test
    public void unknownSequenceLeavesTheContainerAlone() {
        // "4" matches none of the known sequences, so the container is neither cleared nor given a
        // placeholder, and no task is posted.
        config.setAd_Sequence("4");
        View own = new View(activity);
        container.addView(own);
        AdSequenceLoader.loadSequenceAd(activity, container);

        assertEquals(1, container.getChildCount());
        assertSame(own, container.getChildAt(0));
        assertTrue(looper.isIdle());
    }

    @Test
    public void smallTemplateShowsTheNativeAd() {
        View view = LayoutInflater.from(activity).inflate(R.layout.gnt_small_template_view, container, false);
        TemplateView template = view.findViewById(R.id.my_template_small);
        Drawable icon = new ColorDrawable(0xff00ff00);
        template.setStyles(new TemplateStyles());
        // The ad supplies headline, body, icon and call-to-action; the template must show exactly
        // these three texts in layout order and the icon as its only image.
        template.setNativeAd(new UnifiedNativeAd() {
            public String getHeadline() { return "Headline"; }
            public String getBody() { return "Body"; }
            public Drawable getIcon() { return icon; }
            public String getCallToAction() { return "Install"; }
        });

        List<String> texts = new ArrayList<>();
        List<Drawable> images = new ArrayList<>();
        collect(template, texts, images);
        assertEquals(Arrays.asList("Headline", "Body", "Install"), texts);
        assertEquals(Arrays.asList(icon), images);
    }

    /**
     * Walks the view tree depth-first in child order, so the text list follows layout order; an
     * ImageView with no drawable adds null, which would break the image check.
     */
    private static void collect(View view, List<String> texts, List<Drawable> images) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ImageView) images.add(((ImageView) view).getDrawable());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts, images);
        }
    }
}
