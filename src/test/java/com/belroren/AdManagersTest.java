/*
 * Tests the ad managers under Robolectric with a controllable network. It covers request and click
 * limits kept across a new hub, capped retry backoff, the freshness limit of a loaded ad, and
 * reload on return to the foreground. It also covers keeping an ad that arrives after a timeout,
 * and the interstitial show flow. Most checks count events logged under the analytics tag.
 */
package com.belroren;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import adsdk.AdNetwork;
import app.ads.AdsApplication;
import com.rgp.boostplayer.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    private AdsApplication app;
    private InterstitialManager inter;

    @Before
    public void setUp() {
        // Null turns load failures off, so the network serves ads; this static switch is reset
        // again in tearDown.
        AdNetwork.failLoads(null);
        app = (AdsApplication) RuntimeEnvironment.getApplication();
        inter = app.adManager.interstitialManager;
        inter.adUnitId = "unit";
    }

    @After
    public void tearDown() {
        AdNetwork.failLoads(null);
        // These static values and isSplashShown outlive a test, so each is put back and changes do
        // not leak into later tests.
        RemoteConfig.Vars.RETRY_MAX_TIMEOUT_MS = 10000;
        RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS = 15000;
        RemoteConfig.Vars.APP_OPEN_AD_UNIT = RemoteConfig.Vars.INTER_AD_UNIT = RemoteConfig.Vars.NATIVE_AD_UNIT = "";
        MainActivity.isSplashShown = false;
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, MILLISECONDS);
    }

    private static List<String> events() {
        return ShadowLog.getLogsForTag("AppMetrica").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * Prefixes ending in " {" match only that exact event name, not longer names sharing its
     * start.
     */
    private static long count(String prefix) {
        return events().stream().filter(e -> e.startsWith(prefix)).count();
    }

    @Test
    public void persistedLimitsBlockLoadsAfterRestart() {
        RemoteConfig.Vars.APP_OPEN_AD_UNIT = RemoteConfig.Vars.INTER_AD_UNIT = RemoteConfig.Vars.NATIVE_AD_UNIT = "unit";
        app.adManager.applyRemoteConfig();
        long now = System.currentTimeMillis() / 1000;
        // Stamps 1 to MAX_REQUESTS-1 seconds old leave room for one more request, so this load2's
        // request brings the interstitial to its cap.
        for (int i = 1; i < RemoteConfig.Vars.MAX_REQUESTS; i++) inter.requestLimiter.timestamps.add(now - i);
        inter.load2();
        for (int i = 1; i < RemoteConfig.Vars.MAX_CLICKS; i++) app.adManager.appOpenManager.clickLimiter.timestamps.add(now - 100 * i);
        // recordEvent adds the last click and stores the stamps.
        app.adManager.appOpenManager.clickLimiter.recordEvent();

        // A new hub on the same app must read the stored stamps back; the native manager has none,
        // so it alone requests.
        AdManagerHub restarted = new AdManagerHub(app);
        restarted.applyRemoteConfig();
        ShadowLog.clear();
        restarted.interstitialManager.load2();
        restarted.appOpenManager.load2();
        restarted.nativeManager.load2();
        assertEquals(0, count("InterstitialManager.adRequested"));
        assertEquals(0, count("AppOpenManager.adRequested"));
        assertEquals(1, count("NativeManager.adRequested"));
    }

    @Test
    public void retryBackoffIsCappedAndStopsAfterMaxCount() {
        RemoteConfig.Vars.RETRY_MAX_TIMEOUT_MS = 2500;
        AdNetwork.failLoads("no fill");
        inter.load2();
        idle(0);
        // The delay doubles from 1000 to 2000, then the next, 4000, is capped at 2500 and stays
        // there; each retry fires exactly at its delay, not 1 ms before.
        for (long delay : new long[] {1000, 2000, 2500, 2500}) {
            assertEquals(delay, inter.retryDelayMs);
            long requests = count("InterstitialManager.adRequested");
            idle(delay - 1);
            assertEquals(requests, count("InterstitialManager.adRequested"));
            idle(1);
            assertEquals(requests + 1, count("InterstitialManager.adRequested"));
        }
        idle(60_000);
        // One first load plus four retries gives five requests, each failing with "no fill", and
        // none follow in 60 s.
        assertEquals(5, count("InterstitialManager.adRequested"));
        assertEquals(5, count("InterstitialManager.adFailedToLoad {\"msg\":\"no fill\"}"));

        AdNetwork.failLoads(null);
        inter.load2();
        idle(0);
        assertTrue(inter.isLoaded());
        // A success resets both the delay and the retry count.
        assertEquals(1000, inter.retryDelayMs);
        assertEquals(0, inter.retryCount);
    }

    @Test
    public void staleAdIsNotLoadedAndIsReplaced() {
        inter.load2();
        idle(0);
        assertEquals(1, count("InterstitialManager.adRequested {"));
        assertEquals(1, count("InterstitialManager.adLoaded {"));
        long fourHours = 4 * 3600_000L;
        // Loaded one minute short of four hours ago, the ad still counts; one minute past four
        // hours it is stale and not loaded, and load2 requests a replacement.
        inter.loadedAt = System.currentTimeMillis() - fourHours + 60_000;
        assertTrue(inter.isLoaded());
        inter.loadedAt -= 120_000;
        assertFalse(inter.isFresh());
        assertFalse(inter.isLoaded());
        inter.load2();
        assertEquals(2, count("InterstitialManager.adRequested {"));
    }

    @Test
    public void appOpenReloadsOnReturnToForeground() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        AppOpenManager appOpen = app.adManager.appOpenManager;
        assertNotNull(appOpen.ad);
        appOpen.ad = null;
        screen.pause().stop();
        // With no held ad, stopping and restarting the screen triggers exactly one new request,
        // which fills ad again.
        idle(0);
        ShadowLog.clear();
        screen.start();
        idle(0);
        assertEquals(1, count("AppOpenManager.adRequested"));
        assertNotNull(appOpen.ad);
    }

    @Test
    public void appOpenAdArrivingAfterTimeoutIsKeptForNextLoad() throws Exception {
        RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS = 100;
        AppOpenManager appOpen = app.adManager.appOpenManager;
        appOpen.adUnitId = "unit";
        appOpen.load2();
        Thread.sleep(1000);
        // the load times out before the network's answer runs
        appOpen.loadCallback.fail("LoadTimeout");
        // Idling now runs the network's answer after the failure; the ad goes onto adStack for the
        // next load and ad stays null.
        idle(0);
        assertNull(appOpen.ad);
        assertEquals(1, appOpen.adStack.size());
    }

    @Test
    public void interstitialShowClickDismissAndFailedShow() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        inter = app.adManager.interstitialManager;
        int[] ran = new int[2];
        inter.show(screen, () -> ran[0]++);
        idle(0);
        AdNetwork.click();
        // The click is recorded in clickLimiter at once.
        assertEquals(1, inter.clickLimiter.timestamps.size());
        AdNetwork.close();
        assertEquals(1, ran[0]);
        assertNull(inter.ad);
        // Dismissal runs the callback once, clears ad and starts the next load.
        assertTrue("next load", inter.loading);
        for (String e : new String[] {"showed", "impression", "click", "dismiss"}) {
            assertEquals(e, 1, count("InterstitialManager." + e));
        }

        idle(0);
        // Showing on a finished screen fails: the callback still runs once, shown stays false and
        // failedToShow is logged.
        screen.finish();
        inter.show(screen, () -> ran[1]++);
        idle(0);
        assertEquals(1, ran[1]);
        assertFalse(inter.shown);
        assertEquals(1, count("InterstitialManager.failedToShow"));
    }

    @Test
    public void eventReporterDropsOddTrailingKey() {
        // The unpaired trailing "odd" is dropped; the pairs become a JSON object after the event
        // name and a space.
        EventReporter.report("E", "k", "v", "odd");
        assertEquals(List.of("E {\"k\":\"v\"}"), events());
    }
}
