/*
 * Drives FilesActivity and MainActivity under Robolectric and reads analytics events from log
 * lines tagged AppMetrica. AdNetwork answers ad loads and shows by posting to the main looper, so
 * nothing happens until the looper is advanced with idle. Tests poll in 100 ms steps until an ad
 * shows or an event appears, then dismiss the ad with AdNetwork.close, which runs the callback's
 * dismissed hook. reset and tearDown clear static fields that outlive a single test: the load
 * failure, the request counter, the referrer and the splash flag.
 */
package com.rgp.boostplayer;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adsdk.AdNetwork;
import adsdk.MediaContentInfo;
import com.belroren.AdRequest;
import com.belroren.NativeAdRenderTimer;
import com.belroren.NativeManager;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ms.MyService;
import interstitial.LoadedInterstitialAd;
import nativeads.LoadedNativeAd;
import nativeui.NativeAdViewIds;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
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
public class FilesFlowTest {
    /**
     * Package used as the referrer and as the app to hand over to; the first test registers a
     * launcher activity for it.
     */
    private static final String OTHER = "com.other.app";

    @Before
    public void reset() {
        // Null failure means every load with a non-empty ad unit is served.
        AdNetwork.failLoads(null);
        // Request numbers must start again at 1 for the check in screenEventsAndRequestNumbers.
        AdRequest.requestCounter = 0;
    }

    @After
    public void tearDown() {
        AdNetwork.failLoads(null);
        MyService.continueReferrer = null;
        MainActivity.isSplashShown = false;
    }

    private static void idle(long ms) {
        // Runs main-looper tasks that fall due within the next ms of virtual time and advances the
        // clock by that much.
        ShadowLooper.idleMainLooper(ms, MILLISECONDS);
    }

    private static List<String> events() {
        // Messages logged under the AppMetrica tag, in the order they were logged.
        return ShadowLog.getLogsForTag("AppMetrica").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static FilesActivity startFiles(Uri referrer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilesActivity.class);
        if (referrer != null) intent.putExtra(Intent.EXTRA_REFERRER, referrer);
        // setup takes the activity through create, start and resume, so its first layout is
        // already built.
        return Robolectric.buildActivity(FilesActivity.class, intent).setup().get();
    }

    /**
     * Runs the size step, then the check step, each with a 1500 ms wait, which leaves backLayout
     * enabled as the first test shows.
     */
    private static void loadRows(FilesActivity a) {
        a.findViewById(R.id.size_layout).performClick();
        idle(1500);
        a.checkLayout.performClick();
        idle(1500);
    }

    @Test
    public void filesFlowFromAppOpenAdToHandOver() {
        // Without this resolve entry the launch intent for OTHER resolves to nothing, and the
        // hand-over asserted at the end has no target.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(OTHER);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = OTHER;
        info.activityInfo.name = OTHER + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launch, info);

        FilesActivity a = startFiles(Uri.parse("android-app://" + OTHER));
        // Waits up to 50 × 100 ms = 5 s of virtual time for the app-open ad; if none shows, close
        // finds no callback and throws a NullPointerException.
        for (int i = 0; i < 50 && AdNetwork.showing() == null; i++) idle(100);
        AdNetwork.close();
        View size = a.findViewById(R.id.size_layout);
        assertNotNull("interstitial loaded: step 2 at once", size);

        // Only the size step is clickable at first; check and back unlock in order.
        assertFalse(a.checkLayout.isEnabled() || a.backLayout.isEnabled());
        size.performClick();
        // The progress indicator shows at once; the "OK" status and an enabled check step come
        // only after 1500 ms.
        assertEquals(View.VISIBLE, a.findViewById(R.id.size_progress).getVisibility());
        idle(1500);
        assertEquals("OK", ((TextView) a.findViewById(R.id.size_status)).getText().toString());
        assertTrue(a.checkLayout.isEnabled());
        a.checkLayout.performClick();
        idle(1500);
        assertTrue(a.backLayout.isEnabled());

        a.backLayout.performClick();
        // idle(0) runs the posted show, so the interstitial is on screen before any continue
        // button exists.
        idle(0);
        assertTrue(AdNetwork.showing() instanceof LoadedInterstitialAd);
        assertNull(a.findViewById(R.id.continue_button));
        AdNetwork.close();
        // continue_button exists only after the interstitial is dismissed.
        a.findViewById(R.id.continue_button).performClick();
        // The started intent targets OTHER's launcher, registered above.
        assertEquals(OTHER, shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void filesFlowWithoutAdsShowsCodecCheckThenStep2() {
        // Every ad load now fails with "no fill", which takes the screen through the codec check
        // instead.
        AdNetwork.failLoads("no fill");
        FilesActivity a = startFiles(null);
        // Polls up to 120 × 100 ms = 12 s for the codec-check layout event.
        for (int i = 0; i < 120 && !events().contains("FilesActivity.setContentView.file_codec_check"); i++) idle(100);
        assertTrue(events().contains("FilesActivity.setContentView.file_codec_check"));
        // Boundary check: the size step is still absent 2499 ms after the poll that saw the event
        // and present after 1 ms more, so it appears at exactly 2500 ms.
        idle(2499);
        assertNull(a.findViewById(R.id.size_layout));
        idle(1);
        assertNotNull(a.findViewById(R.id.size_layout));

        loadRows(a);
        a.backLayout.performClick();
        // With no ads, the back step leads straight to back_button; no referrer was given, so
        // finishing starts no other app.
        a.findViewById(R.id.back_button).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void nativeAdRenderedReloadedAndDestroyedWithScreen() {
        // The controller is kept so the screen can be paused, stopped and destroyed at the end.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        for (int i = 0; i < 50 && a.nativeLoadState.nativeAd == null; i++) idle(100);
        LoadedNativeAd shown = a.nativeLoadState.nativeAd;
        // The rendered NativeAdView is the placeholder's first child.
        NativeAdView view = (NativeAdView) ((ViewGroup) a.findViewById(R.id.nativead_placeholder)).getChildAt(0);
        assertEquals(shown.getHeadline(), ((TextView) view.findViewById(NativeAdViewIds.headline)).getText().toString());

        NativeManager manager = a.adManager.nativeManager;
        // After one looper pass the manager already holds a fresh ad, a different object from the
        // one on screen.
        idle(0);
        assertTrue(manager.isLoaded());
        assertNotSame(shown, manager.ad);
        assertNotNull(shown.listener);
        // Destroying the screen must clear the shown ad's listener, which was set while it was
        // displayed.
        c.pause().stop().destroy();
        assertNull("destroyed", shown.listener);
    }

    @Test
    public void nativeAdWithoutMediaIsRendered() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        NativeManager manager = a.adManager.nativeManager;
        // An ad whose getMedia returns null, to check rendering copes with missing media.
        manager.ad = new LoadedNativeAd(null, "unit") {
            @Override
            public MediaContentInfo getMedia() {
                return null;
            }
        };
        manager.loadedAt = System.currentTimeMillis();
        NativeManager.NativeLoadState state = new NativeManager.NativeLoadState();
        // onTick is called directly with 0 ms left instead of running the timer on the looper.
        new NativeAdRenderTimer(manager, 1000, state, a).onTick(0);
        assertNotNull(state.nativeAd);
        assertNull(state.nativeAd.getMedia());
    }

    @Test
    public void screenEventsAndRequestNumbers() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        int made = 0;
        for (String e : events()) {
            // "AdRequest.make " is 15 characters, so substring(15) leaves the JSON body; the nth
            // such event must carry number n, so numbers run 1, 2, 3 with no gap or repeat.
            if (e.startsWith("AdRequest.make ")) assertEquals(++made, new JSONObject(e.substring(15)).getInt("number"));
        }
        assertTrue("one per manager at least", made >= 3);
        assertTrue(events().contains("MainActivity.setContentView.activity_main"));

        a.findViewById(R.id.download_button).performClick();
        assertTrue(events().contains("MainActivity.Download PRESSED"));
        // The system back press is logged as its own event and finishes the screen.
        a.onBackPressed();
        assertTrue(events().contains("MainActivity.BackPressedSystem"));
        assertTrue(a.isFinishing());
    }
}
