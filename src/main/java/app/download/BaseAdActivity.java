/*
 * Prepares every screen that extends it for ads and remote config. On creation it sets the three
 * ad unit ids. If the remote config has no config source yet, it builds one from the app's
 * ConfigComponent with a one-hour fetch interval, registers a listener, sets a 5 second timeout
 * and starts a fetch whose completion also reaches the same load task. It then applies the config
 * to the ad manager, loads every ad manager, goes full screen and starts tracking. Subclasses also
 * get helpers for immersive mode, for opening other screens and for reporting layout and back
 * events.
 */
package app.download;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import app.ads.DeferredStart;
import app.ads.TimeoutRunnable;
import app.config.ApplySettingsCallable;
import app.config.ConfigClient;
import app.config.ConfigComponent;
import app.config.ConfigSettings;
import app.config.ConfigUpdateContinuation;
import app.config.FetchResultContinuation;
import app.config.LoadCompleteListener;
import app.core.CoreApp;
import app.fetch.ConfigListenerRegistry;
import app.fetch.FetchContinuation;
import app.tasks.DirectExecutor;
import app.tasks.TaskUtil;

import com.belroren.AdManager;
import com.belroren.RemoteConfig;
import com.belroren.RemoteConfigListener;
import com.belroren.RemoteConfigLoadTask;
import com.ms.MyService;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public abstract class BaseAdActivity extends com.belroren.BaseAdActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad unit ids must be set before adManager.applyRemoteConfig() and loadAds() further down.
        RemoteConfig.Vars.APP_OPEN_AD_UNIT = "<APP_OPEN_AD_UNIT_ID>";
        RemoteConfig.Vars.INTER_AD_UNIT = "<INTER_AD_UNIT_ID>";
        RemoteConfig.Vars.NATIVE_AD_UNIT = "<NATIVE_AD_UNIT_ID>";

        RemoteConfig config = remoteConfig;
        DeferredStart deferred = new DeferredStart(this);
        // Setup runs only while configSource is null. Once a source is assigned here, later passes
        // through onCreate with the same config skip straight to applyRemoteConfig.
        if (config.configSource == null) {
            CoreApp coreApp = CoreApp.getInstance();
            coreApp.ensureActive();
            config.configSource = ((ConfigComponent) coreApp.components.get(ConfigComponent.class)).getDefault();
            ConfigSettings.Builder settingsBuilder = new ConfigSettings.Builder();
            // 3600 seconds, so at most one fetch per hour is asked for.
            settingsBuilder.fetchIntervalSeconds = 3600L;
            ConfigSettings settings = new ConfigSettings(settingsBuilder);
            ConfigClient source = config.configSource;
            TaskUtil.call(source.executor, new ApplySettingsCallable(source, settings));
            RemoteConfigListener listener = new RemoteConfigListener(config, deferred);
            ConfigListenerRegistry registry = source.listenerRegistry;
            // Both the add and the refresh run while holding the registry's monitor, so they
            // cannot interleave with other code that locks the same registry.
            synchronized (registry) {
                registry.listeners.add(listener);
                registry.refresh();
            }

            RemoteConfigLoadTask loadTask = new RemoteConfigLoadTask(config, deferred);
            // loadTask goes both to this 5000 ms timeout and to the completion listener at the end
            // of the fetch chain, so it is reached whether or not the fetch finishes in time.
            runDelayed(new TimeoutRunnable(loadTask), 5000L);
            com.google.firebase.remoteconfig.internal.b_2 configFetcher = source.fetchHandler;
            // Uses the stored minimum fetch interval, or the fetcher's default constant when none
            // has been saved.
            long interval = configFetcher.g.a.getLong("minimum_fetch_interval_in_seconds",
                    com.google.firebase.remoteconfig.internal.b_2.i);
            // The header map is copied into a new HashMap before the fetch-type header is added,
            // so the extra header goes only into this request's map.
            HashMap headers = new HashMap<>(configFetcher.h);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            // Each onSuccessTask step runs only when the step before it succeeded: first the
            // result is mapped on the calling thread, then the config is updated on the source's
            // executor. The completion listener is scoped to this activity and gets loadTask.
            configFetcher.e.b().continueWithTask(configFetcher.c, new FetchContinuation(configFetcher, interval, headers))
                    .onSuccessTask(new DirectExecutor(), FetchResultContinuation.INSTANCE)
                    .onSuccessTask(source.executor, new ConfigUpdateContinuation(source))
                    .addOnCompleteListener(this, new LoadCompleteListener(loadTask));
        }

        // Runs after the ad unit ids were set at the top of onCreate.
        adManager.applyRemoteConfig();
        loadAds();
        hideSystemUi();
        MyService.startTracking(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume, because decor-view system UI flags can be cleared while
        // the screen is in the background.
        hideSystemUi();
    }

    public void loadAds() {
        Log.d("BaseActivity", "loadAds");

        // Each manager starts over: its retry delay goes back to the configured minimum and its
        // retry count to zero before load2.
        for (AdManager manager : adManager.components) {
            manager.retryDelayMs = RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS;
            manager.retryCount = 0L;
            manager.load2();
        }
    }

    public final void hideSystemUi() {
        // getActionBar() returns null when the theme has no action bar. The exception from hide()
        // is swallowed so that the window flags below are still set.
        try {
            getActionBar().hide();
        } catch (Exception e) { /* No actionbar in App */ }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Sticky immersive mode hides the status and navigation bars; a swipe shows them briefly.
        // The layout flags size content as if the bars were hidden, so the content does not jump
        // when they appear.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public final void launchActivity(Class<? extends BaseAdActivity> activityClass) {
        Intent intent = new Intent(this, activityClass);
        // CLEAR_TOP: if the target is already in the task, the screens above it are finished and
        // it comes forward instead of a second copy being made. NO_ANIMATION skips the transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Immersive mode is applied again after each new layout. The event name includes the
        // layout's resource entry name, for example "file_codec_check".
        super.setContentView(layoutResID);
        hideSystemUi();
        YandexMetrica.reportEvent(buildEventName("setContentView",
                getResources().getResourceEntryName(layoutResID)));
    }

    public final void reportBackPressed() {
        // The event is reported before super.onBackPressed(), which by default finishes the
        // screen.
        YandexMetrica.reportEvent(buildEventName("BackPressedSystem"));
        super.onBackPressed();
    }
}
