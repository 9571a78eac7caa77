/*
 * Robolectric tests of the app's traffic with the ad server over real HTTP. Two tests launch
 * stubs/server/AdServer.java as a separate JVM process and read its printed lines. The third
 * scripts replies with MockWebServer. Replies arrive on OkHttp's thread, not the main looper, so
 * each test polls with short sleeps up to a bound. The @After method kills the process and clears
 * the static baseUrl fields, so later tests reach their own servers.
 */
package com.cynevex.player.virtualdj.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.DJ_rimix;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_SplashScreen;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_clubactivity;

import ads.InterstitialAdHelper;
import config.AdConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ad server: the settings DJ_rimix fetches at start, and the counters DJCore sends on each
 * process pause, against the stand-in (stubs/server, run as a user runs it) or MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class AdServerTest {
    private Process server;
    private BufferedReader serverOut;

    /** Starts stubs/server on a free port and returns its address once it listens. */
    private String startStandIn() throws Exception {
        int port;
        // Binding port 0 lets the system choose a free port; the socket is closed again before the
        // server process binds that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        return startStandIn(port);
    }

    private String startStandIn(int port) throws Exception {
        // The server runs as a single-file source program on the same java binary as the tests,
        // with the port as its only argument.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/AdServer.java", String.valueOf(port)).redirectErrorStream(true).start();
        serverOut = new BufferedReader(new InputStreamReader(server.getInputStream()));
        // readLine blocks until the listening banner is printed, so no request is sent before the
        // server accepts connections.
        assertEquals("ad server on http://127.0.0.1:" + port + "/", serverOut.readLine());
        return "http://127.0.0.1:" + port + "/";
    }

    /** The server's next printed line (10 s at most). */
    private String serverLine() throws Exception {
        // 200 polls of 50 ms give the 10 s bound; ready() is checked so the wait can end instead
        // of blocking in readLine.
        for (int i = 0; i < 200 && !serverOut.ready(); i++) {
            Thread.sleep(50);
        }
        assertTrue("server printed nothing", serverOut.ready());
        return serverOut.readLine();
    }

    @After
    public void stopStandIn() {
        if (server != null) {
            server.destroy();
        }
        // Without this reset, later tests would still point at a server that no longer runs.
        DJ_rimix.baseUrl = null;
        DJ_SplashScreen.baseUrl = null;
    }

    @Test
    public void startAppliesServerSettingsAndTheNextScreenRunsItsAdBlock() throws Exception {
        // DJ_rimix reads its server address from this static field.
        DJ_rimix.baseUrl = startStandIn();
        InterstitialAdHelper.adErrorCount = 0;
        ActivityController<DJ_SplashScreen> splash = Robolectric.buildActivity(DJ_SplashScreen.class).setup();
        // The splash starts DJ_rimix as a service; creating it from that intent sends the settings
        // request.
        Robolectric.buildService(DJ_rimix.class, shadowOf(splash.get()).getNextStartedService()).create();
        AdConfig config = new AdConfig(splash.get());
        // The callback runs on OkHttp's thread (Retrofit on the JVM) and sets Mo_Native_Id near its end.
        for (int i = 0; i < 200 && config.getMo_Native_Id().isEmpty(); i++) {
            Thread.sleep(50);
        }
        // These are the values the server process returns for the app_id=12 request.
        assertEquals("1", config.getAdd_Status());
        assertEquals("2", config.getExtra_Id());
        assertEquals("1", config.getAd_Sequence());
        assertEquals("0", config.getScreen_status());
        assertEquals("am-interstitial-12", config.getAM_Inter());
        assertEquals("fb-native-banner-12", config.getFB_Native_Banner());
        assertEquals("mo-native-12", config.getMo_Native_Id());

        // Up to two seconds of looper time let any delayed task on the splash start the next
        // screen before that intent is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Robolectric.buildActivity(DJ_clubactivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        // With Add_Status "1" and Extra_Id "2" now stored, the first opening of the club screen
        // only counts, raising adErrorCount from 0 to 1.
        assertEquals(1, InterstitialAdHelper.adErrorCount);
    }

    /** Waits (10 s at most) for a log line: Retrofit on the JVM answers on OkHttp's thread. */
    private void awaitLog(String tag, String text) throws InterruptedException {
        // Polls the captured log up to 200 times at 50 ms and then asserts, so a line that never
        // appears fails with the tag and text as the message.
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag(tag).stream().noneMatch(log -> log.msg.contains(text)); i++) {
            Thread.sleep(50);
        }
        assertTrue(tag + " " + text, ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text)));
    }

    @Test
    public void statusZeroEmptyListAndFailedCallLeaveAdConfigAsItWas() throws Exception {
        // Values a successful reply would overwrite are stored first, so any change would show.
        AdConfig config = new AdConfig(RuntimeEnvironment.getApplication());
        config.setAdd_Status("1");
        config.setExtra_Id("3");
        try (MockWebServer mock = new MockWebServer()) {
            // The first reply has status 0, so its item must be ignored even though it carries
            // different values.
            mock.enqueue(new MockResponse().setBody("{\"status\":0,\"response\":[{\"avStatus\":\"0\",\"extraId\":\"9\"}]}"));
            // The second reply has status 1 and an empty list, which is logged as "emptty data"
            // under verify_otp.
            mock.enqueue(new MockResponse().setBody("{\"status\":1,\"response\":[]}"));
            DJ_rimix.baseUrl = mock.url("/").toString();
            for (int call = 0; call < 2; call++) {
                Robolectric.buildService(DJ_rimix.class).create();
                // Each service creation posts the form body app_id=12; takeRequest waits for it,
                // so both requests are known to be sent.
                assertEquals("app_id=12", mock.takeRequest().getBody().readUtf8());
            }
            awaitLog("verify_otp", "emptty data");
        }
        // MockWebServer is closed after the try block, so this third request cannot connect and
        // DJ_rimix logs a ConnectException under Login_response.
        Robolectric.buildService(DJ_rimix.class).create();
        awaitLog("Login_response", "ConnectException");
        // None of the three outcomes touched the stored settings.
        assertEquals("1", config.getAdd_Status());
        assertEquals("3", config.getExtra_Id());
    }

    /** Reads the server's printed totals until they are the expected ones. */
    private void awaitTotals(String expected) throws Exception {
        // Skips any other printed lines until the totals line for app 12 matches exactly, key
        // order included; if it never comes, serverLine's timeout fails the test.
        String line;
        do {
            line = serverLine();
        } while (!line.equals("totals app 12: {" + expected + "}"));
    }

    @Test
    public void eachPauseSendsTheCountsSinceTheLastOneAndTheServerAddsThemUp() throws Exception {
        // No splash: the app start alone gives DJCore the server of the base_url setting.
        startStandIn(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        // Setting up this initializer makes the process lifecycle follow the activity, so its
        // pause after a resume is what makes the counters go out.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create().start();
        // Each row gives the click, impression, dismiss and request counts for one pause; the
        // server adds them under video_ad_click.click, video_ad_click.impression,
        // app_open_ad_click.dismiss and app_open_ad_click.request. For example, request goes from
        // 4 to 4 + 2 = 6, and click from 2 to 2 + 1 = 3.
        int[][] gathered = {{2, 3, 1, 4}, {1, 1, 0, 2}};
        String[] totals = {"app_open_ad_click.dismiss=1, app_open_ad_click.request=4, "
                + "native_ad_click.click=0, native_ad_click.impression=0, "
                + "video_ad_click.click=2, video_ad_click.impression=3",
                "app_open_ad_click.dismiss=1, app_open_ad_click.request=6, "
                + "native_ad_click.click=0, native_ad_click.impression=0, "
                + "video_ad_click.click=3, video_ad_click.impression=4"};
        for (int pause = 0; pause < 2; pause++) {
            screen.resume();
            InterstitialAdHelper.clickCount = gathered[pause][0];
            InterstitialAdHelper.impressionCount = gathered[pause][1];
            InterstitialAdHelper.dismissCount = gathered[pause][2];
            InterstitialAdHelper.requestCount = gathered[pause][3];
            screen.pause();
            // The looper is idled for a second so any delayed lifecycle dispatch runs before the
            // counters are checked.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // The four counters are zeroed once sent, so the next pause sends only what was
            // gathered since; the server's running totals hold the sum.
            assertEquals(0, InterstitialAdHelper.clickCount + InterstitialAdHelper.impressionCount
                    + InterstitialAdHelper.dismissCount + InterstitialAdHelper.requestCount);
            awaitTotals(totals[pause]);
        }
        // Back to no started screen, so the process lifecycle is left as a stopped app's.
        screen.stop();
        // Idling lets the delayed stop dispatch run before the test ends.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
