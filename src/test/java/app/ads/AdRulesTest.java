/*
 * Runs the ad rules under Robolectric. It covers a watcher thread that drops held ads on matching
 * log lines, and start-up that skips the ads SDK and the watcher outside the main process. It also
 * covers EventLimiter's window, cap and stored stamps, OnceCallback's single delivery and timeout,
 * and JsonMap's text. Outcomes are read from events logged under the analytics tag.
 */
package app.ads;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Process;

import com.belroren.AdManagerHub;
import com.rgp.boostplayer.MainActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import z0.u2_2;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * The watched file is named by the LOGCAT_FILE environment variable; emptyLog truncates it
     * after each test so one test's lines cannot trigger drops in the next.
     */
    private static final Path LOG = Path.of(System.getenv("LOGCAT_FILE"));
    private AdsApplication app;

    @Before
    public void setUp() {
        app = (AdsApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void emptyLog() throws IOException {
        if (Files.exists(LOG)) Files.write(LOG, new byte[0]);
    }

    private static List<String> events() {
        return ShadowLog.getLogsForTag("AppMetrica").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * Starts MainActivity and checks that both ads loaded. It then feeds the lines to the watcher
     * until both ads are gone and a destroyAdReason event exists, for at most 200 rounds of 50 ms,
     * about 10 seconds.
     */
    private AdManagerHub loadAdsThenLog(String... lines) throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        AdManagerHub hub = app.adManager;
        assertNotNull(hub.appOpenManager.ad);
        assertNotNull(hub.interstitialManager.ad);
        // the watcher's own "logcat -c" may empty the file after a write: write again each second
        for (int i = 0; i < 200 && (hub.appOpenManager.ad != null || hub.interstitialManager.ad != null
                || events().stream().noneMatch(e -> e.startsWith("destroyAdReason {"))); i++) {
            if (i % 20 == 0) Files.write(LOG, (String.join("\n", lines) + "\n").getBytes(),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            // A real sleep, not a looper idle, since the watcher runs on its own thread.
            Thread.sleep(50);
        }
        return hub;
    }

    @Test
    public void serviceDisconnectLineDropsHeldAds() throws Exception {
        AdManagerHub hub = loadAdsThenLog("W/Ads: onServiceDisconnected");
        assertNull(hub.appOpenManager.ad);
        assertNull(hub.interstitialManager.ad);
        // reasonShort holds only the matched pattern, while destroyAdReason carries the whole log
        // line.
        assertTrue(events().stream().anyMatch(e -> e.startsWith("destroyAd {") && e.contains("\"reasonShort\":\"onServiceDisconnected\"")));
        assertTrue(events().stream().anyMatch(e -> e.startsWith("destroyAdReason {") && e.contains("W/Ads: onServiceDisconnected")));
    }

    @Test
    public void logcatLinePatterns() throws Exception {
        // The first line only reports an exit; the second holds both the crash text and
        // onServiceDisconnected. Every drop event must name the crash, without its process number,
        // and none may quote the exit line, so the crash pattern wins and a plain exit drops
        // nothing.
        loadAdsThenLog("Renderer process 7 exited", "Renderer process 8 crash detected after onServiceDisconnected");
        List<String> drops = events().stream().filter(e -> e.startsWith("destroyAd")).collect(Collectors.toList());
        assertFalse(drops.isEmpty());
        for (String e : drops) {
            assertTrue(e, e.contains("\"reasonShort\":\"Renderer process crash detected\""));
            assertFalse(e, e.contains("exited"));
        }
    }

    private static long watchers(AdsApplication app) {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof LogcatWatcher && ((LogcatWatcher) t).app == app).count();
    }

    @Test
    public void adsSdkInitialisedInOwnProcessOnly() {
        u2_2 sdk = u2_2.c();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        String pkg = app.getPackageName();
        // The flags are cleared first so both onCreate calls below start from the same state
        // whatever earlier tests did.
        sdk.c = sdk.d = false;
        ShadowLog.clear();
        long started = watchers(app);
        // This pid belongs to the ":remote" process, not the package's own one, so onCreate must
        // leave sdk.b() false, start no watcher and log nothing.
        shadowOf(am).setProcesses(List.of(new RunningAppProcessInfo(pkg, Process.myPid() + 1, null),
                new RunningAppProcessInfo(pkg + ":remote", Process.myPid(), null)));
        app.onCreate();
        assertFalse(sdk.b());
        assertEquals(started, watchers(app));
        assertTrue(ShadowLog.getLogsForTag("lama.Application").isEmpty());

        // With this pid as the main package process, onCreate starts exactly one more watcher and
        // its first log line is onInitializationComplete.
        shadowOf(am).setProcesses(List.of(new RunningAppProcessInfo(pkg, Process.myPid(), null)));
        app.onCreate();
        assertTrue(sdk.b());
        assertEquals(started + 1, watchers(app));
        assertEquals("onInitializationComplete", ShadowLog.getLogsForTag("lama.Application").get(0).msg);
    }

    @Test
    public void eventLimiterWindowAndCap() {
        EventLimiter limiter = new EventLimiter(app, "T");
        limiter.maxEvents = 3;
        limiter.windowSeconds = 60;
        long now = System.currentTimeMillis() / 1000;
        limiter.timestamps.addAll(List.of(now - 61, now - 60, now - 10));
        assertFalse(limiter.isLimited());
        limiter.timestamps.add(now - 5);
        assertTrue(limiter.isLimited());

        // Adds 25 stamps 100 to 124 s old, making 29. recordEvent adds now for 30 and keeps the
        // newest 20, so the ten oldest (now-124 to now-115) go and the oldest kept is now-114,
        // even though it lies outside the 60 s window.
        for (long i = 100; i < 125; i++) limiter.timestamps.add(now - i);
        limiter.recordEvent();
        assertEquals(20, limiter.timestamps.size());
        assertEquals(now - 114, (long) limiter.timestamps.first());
        // A fresh limiter with the same name reads the same stamps back, so recordEvent stores
        // them.
        assertEquals(limiter.timestamps, new EventLimiter(app, "T").timestamps);
    }

    private static OnceCallback<String> callback(List<String> got) {
        return new OnceCallback<String>() {
            @Override
            public void onError(String message) {
                got.add("error " + message);
            }

            @Override
            public void onResult(String result) {
                got.add("result " + result);
            }
        };
    }

    @Test
    public void onceCallbackRunsOnceAndFailsAfterDelay() {
        List<String> got = new ArrayList<>();
        OnceCallback<String> timedOut = callback(got);
        // The timeout fires at exactly 3000 ms of looper time, its message gets the delay appended
        // as "timeout 3000ms", and the late succeed is ignored.
        timedOut.failAfter(3000, "timeout");
        ShadowLooper.idleMainLooper(2999, MILLISECONDS);
        assertTrue(got.isEmpty());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        timedOut.succeed("late");
        assertEquals(List.of("error timeout 3000ms"), got);

        got.clear();
        OnceCallback<String> served = callback(got);
        served.failAfter(3000, "timeout");
        // Here the result wins: the later fail and the pending timeout are both ignored.
        served.succeed("ad");
        served.fail("again");
        ShadowLooper.idleMainLooper(3000, MILLISECONDS);
        assertEquals(List.of("result ad"), got);
    }

    @Test
    public void jsonMapEncoding() {
        JsonMap map = new JsonMap();
        map.put("a", 1);
        map.put("b", "say \"hi\"");
        assertEquals("{\"a\":1,\"b\":\"say \\\"hi\\\"\"}", map.toString());
    }
}
