/*
 * Tests RemoteConfig: the fetch at screen start that fills Vars and the ad managers, and live
 * updates that apply only changed keys. It also tests a load timeout that completes the load once,
 * and Vars.update's typed setting of public upper-case fields. Vars holds static state, so every
 * public field is saved before and restored after each test.
 */
package com.belroren;

import static org.junit.Assert.*;

import android.util.Log;

import app.ads.TimeoutRunnable;
import app.config.ConfigClient;
import app.config.LoadCompleteListener;
import app.tasks.DirectExecutor;
import app.tasks.TaskUtil;
import com.belroren.RemoteConfig.Vars;
import com.rgp.boostplayer.MainActivity;
import i3.g_2;
import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import remoteconfig.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final Map<Field, Object> saved = new HashMap<>();

    @Before
    public void saveVars() throws Exception {
        for (Field f : Vars.class.getFields()) saved.put(f, f.get(null));
    }

    @After
    public void restoreVars() throws Exception {
        for (Map.Entry<Field, Object> e : saved.entrySet()) e.getKey().set(null, e.getValue());
    }

    @Test
    public void startFetchesAndAppliesThenFollowsLiveUpdates() {
        ConfigServer.publish(Map.of("MAX_CLICKS", "7", "RETRY_MAX_COUNT", "9", "INTER_AD_UNIT", "inter-1"));
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AdManagerHub hub = screen.adManager;
        assertEquals(9, Vars.RETRY_MAX_COUNT);
        assertEquals(7, hub.appOpenManager.clickLimiter.maxEvents);
        assertEquals("inter-1", hub.interstitialManager.adUnitId);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The five seconds pass the load timeout, but the fetch already finished, so only its
        // success line appears, logged at ERROR level.
        assertEquals(List.of("fetchAndActivate success"), logs(Log.ERROR));

        // The local change survives the second publish because only keys whose values changed are
        // applied, here MAX_CLICKS, and they reach every manager's limiter.
        Vars.RETRY_MAX_COUNT = 4;
        ConfigServer.publish(Map.of("MAX_CLICKS", "2", "RETRY_MAX_COUNT", "9", "INTER_AD_UNIT", "inter-1"));
        ShadowLooper.idleMainLooper();
        assertEquals(Set.of("MAX_CLICKS"), screen.remoteConfig.knownKeys);
        assertEquals(4, Vars.RETRY_MAX_COUNT);
        assertEquals(2, hub.nativeManager.clickLimiter.maxEvents);
    }

    @Test
    public void timeoutEndsTheLoadOnce() {
        int[] runs = {0};
        RemoteConfigLoadTask load = new RemoteConfigLoadTask(config(), () -> runs[0]++);
        new TimeoutRunnable(load).run();
        // A completion after the timeout, and a second timeout, neither rerun the callback nor log
        // anything beyond the single timeout line.
        new LoadCompleteListener(load).onComplete(TaskUtil.call(new DirectExecutor(), () -> null));
        new TimeoutRunnable(load).run();
        assertEquals(1, runs[0]);
        assertEquals(List.of("fetchAndActivate timeout 5000ms"), logs(Log.ERROR));
    }

    @Test
    public void updateSetsPublicUpperCaseFieldsByType() {
        RemoteConfig config = config();
        // "many" is not a number and ends as 0; 4294967297 is 2^32 + 1, so an int field keeps its
        // low 32 bits, 1, while the long field keeps 123456789012 whole.
        config.configSource.f.c.snapshot = new g_2(Map.of("MAX_CLICKS", "many", "MAX_REQUESTS", "4294967297",
                "RETRY_MAX_TIMEOUT_MS", "123456789012", "NO_SUCH", "1"));
        // A key found only in this second snapshot is still applied, while a field in neither
        // snapshot keeps its value.
        config.configSource.f.d.snapshot = new g_2(Map.of("APP_OPEN_AD_UNIT", "default-unit"));
        Vars.NATIVE_AD_UNIT = "kept";
        Vars.update(config);
        // An explicit key with no matching field logs an Unknown field warning.
        Vars.update(config, Set.of("NO_SUCH"));
        assertEquals(0, Vars.MAX_CLICKS);
        assertEquals(1, Vars.MAX_REQUESTS);
        assertEquals(123456789012L, Vars.RETRY_MAX_TIMEOUT_MS);
        assertEquals("default-unit", Vars.APP_OPEN_AD_UNIT);
        assertEquals("kept", Vars.NATIVE_AD_UNIT);
        assertTrue(logs(Log.WARN).contains("Unknown field NO_SUCH"));
        assertFalse(logs(Log.DEBUG).toString().contains("cls"));
    }

    private static RemoteConfig config() {
        RemoteConfig config = new RemoteConfig();
        config.configSource = new ConfigClient(RuntimeEnvironment.getApplication());
        return config;
    }

    private static List<String> logs(int type) {
        return ShadowLog.getLogsForTag("lama.RemoteConfig").stream()
                .filter(l -> l.type == type).map(l -> l.msg).collect(Collectors.toList());
    }
}
