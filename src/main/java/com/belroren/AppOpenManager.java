/*
 * Loads and shows one app-open ad, tying each load to a once-only callback and each show to the
 * activity lifecycle. load2 takes an ad from adStack if one is waiting, else asks the ad SDK and
 * arms a timeout; an SDK ad that arrives late goes onto adStack for the next load. scheduleShow
 * stores a pending action and polls every 100 ms until canShowAd holds, then shows the ad on
 * currentActivity. The activity callbacks keep currentActivity and the static resumed flag up to
 * date.
 */
package com.belroren;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.q_2;

import app.ads.AdContentCallback;
import app.ads.AdValue;
import app.ads.AppOpenListener;
import app.ads.AdsApplication;
import app.ads.OnceCallback;

import b2.k30;
import b2.ku;
import b2.mk;
import b2.t30;
import b2.xf;
import b2.yl;

import com.yandex.metrica.AdType;

import java.util.Objects;
import java.util.Timer;

import t1.m_2;

import z0.d4_2;
import z0.e4_2;
import z0.l0_2;
import z0.l2_2;
import z0.n_2;
import z0.r_2;

public class AppOpenManager extends AdManager<u0.a_2> implements LifecycleObserver,
        Application.ActivityLifecycleCallbacks {
    private static final String TAG = "lama.AppOpenManager";
    /**
     * Replaced on every load. Its called flag tells the SDK listener whether the cache or the
     * timeout has already delivered a result.
     */
    public OnceCallback loadCallback;
    public ShowAction pendingShow;
    public Activity currentActivity;
    /**
     * At most one show timer exists at a time; it is set back to null when it finishes or the ad
     * is shown.
     */
    public CountDownTimer showTimer;
    // One thread serves every load's stack release; a daemon, so it never keeps the process up.
    public static final Timer stackTimer = new Timer(true);
    /**
     * Static, so it is shared by all instances: any activity resume sets it and any pause clears
     * it.
     */
    public static boolean resumed;

    public AppOpenManager(AdsApplication application) {
        super(application);
        application.registerActivityLifecycleCallbacks(this);
        q_2.i.f.a(this);
    }

    @Override
    public final void load2() {
        // Skips when a load is running, a fresh ad is present, no ad unit id is set, or either
        // limiter reports limited.
        if (loading || isLoaded() || !hasAdUnitId() || clickLimiter.isLimited() || requestLimiter.isLimited()) {
            return;
        }
        Log.d(TAG, "load()");
        loading = true;
        final AdRequest request = AdRequest.makeRequest();
        onRequested(request);
        // The request counts against requestLimiter even when adStack serves it below.
        requestLimiter.recordEvent();
        loadCallback = new OnceCallback() {
            @Override
            public final void onResult(Object result) {
                u0.a_2 ad = (u0.a_2) result;
                Log.d(AppOpenManager.TAG, new StringBuilder("Ad was loaded. ").append(request).toString());
                AppOpenManager.this.ad = ad;
                AppOpenManager.this.onLoaded(request);
            }

            @Override
            public final void onError(String error) {
                Log.d(AppOpenManager.TAG, "onAdFailedToLoad: " + error + " " + String.valueOf(request));
                AppOpenManager.this.ad = null;
                AppOpenManager.this.onLoadFailed(error);
            }
        };
        // Armed before either source can answer; by default it fails the load after 15000 ms under
        // a LoadTimeout event name.
        loadCallback.failAfter(RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS, buildEventName("LoadTimeout"));
        AdStack<u0.a_2> cache = adStack;
        int timeoutMs = RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS;
        AppOpenListener cacheOwner = new AppOpenListener(this);
        boolean loaded;
        // A cached ad ends the load at once, and no SDK request is sent.
        if (!cache.isEmpty()) {
            u0.a_2 ad = cache.pop();
            loaded = true;
            loadCallback.succeed(ad);
        } else {
            // With an empty cache, the owner makes the next adStack.push deliver straight to
            // loadCallback instead of storing the ad. The stack task on the shared timer runs
            // after the same timeout.
            cache.owner = cacheOwner;
            stackTimer.schedule(new StackClearTask(cache), timeoutMs);
            loaded = false;
        }

        if (!loaded) {
            AdsApplication app = application;
            String adUnitId = this.adUnitId;
            u0.a_2.a_3 listener = new u0.a_2.a_3() {
                @Override
                public final void g(s0.j_2 error) {
                    AppOpenManager.this.loadCallback.fail(error.b);
                }

                @Override
                public final void j(Object adObj) {
                    u0.a_2 ad = (u0.a_2) adObj;
                    AdValue adValue;
                    try {
                        try {
                            // Any failure while building or attaching the AdValue is logged and
                            // swallowed, so the ad is still delivered; owner is then left unset.
                            adValue = new AdValue(AdType.OTHER, ad.a(), ad.b());
                            ad.e(adValue);
                        } catch (Exception e) {
                            Log.e("OnPaidEventListener", e.getMessage());
                            throw e;
                        }
                        adValue.owner = AppOpenManager.this;
                    } catch (Exception ignored) {
                    }
                    // If the timeout or the cache has already delivered a result, this ad is kept
                    // for a later load: push stores it, or hands it on if a newer load has set
                    // adStack.owner.
                    if (AppOpenManager.this.loadCallback.called) {
                        AppOpenManager.this.adStack.push(ad);
                    } else {
                        AppOpenManager.this.loadCallback.succeed(ad);
                    }
                }
            };
            m_2.i(app, "Context cannot be null.");
            m_2.i(adUnitId, "adUnitId cannot be null.");
            m_2.d("#008 Must be called on the main UI thread.");
            mk.a(app);
            // Unless both flags from yl.d.e() and r_2.d.c.a(mk.K8) are true, the loader is built
            // here on the calling thread. With both true, the load runs as u0.b_2 on the k30.b
            // executor.
            if (!((Boolean) yl.d.e()) || !((Boolean) r_2.d.c.a(mk.K8))) {
                l2_2 info = request.a;
                ku config = new ku();
                d4_2 requestFactory = d4_2.a;
                try {
                    e4_2 session = e4_2.k();
                    n_2 serviceFactory = z0.p.f.b;
                    Objects.requireNonNull(serviceFactory);
                    l0_2 adLoader = (l0_2) new z0.g_2(serviceFactory, app, session, adUnitId, config).d(app, false);
                    // With no loader, or on the RemoteException below, nothing here reaches
                    // loadCallback, so the failAfter timeout is what ends the load.
                    if (adLoader != null) {
                        adLoader.w1(new xf(listener, adUnitId));
                        adLoader.O0(requestFactory.a(app, info));
                    }
                } catch (RemoteException e) {
                    t30.i("#007 Could not call remote method.", e);
                }
            } else {
                u0.b_2 loadTask = new u0.b_2(app, adUnitId, request, listener);
                k30.b.execute(loadTask);
            }
        }
    }

    @Override
    public final String getManagerName() {
        return "AppOpenManager";
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.d(TAG, new StringBuilder("onMoveToForeground.").append(this.currentActivity.getLocalClassName()).toString());
        // Dereferences currentActivity for the log line. load2() repeats these checks and also the
        // limiter checks.
        if (!isLoaded() && !this.loading) {
            load2();
        }
    }

    @Override
    public final boolean isLoaded() {
        // A stale ad counts as not loaded, so load2() requests a new one even while ad is set.
        return this.ad != null && isFresh();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        logLifecycle("onActivityCreated", activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        logLifecycle("onActivityStarted", activity);
        // While an ad is shown, newly started activities do not replace the activity the ad was
        // shown on.
        if (!this.shown) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        logLifecycle("onActivityResumed", activity);
        resumed = true;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        logLifecycle("onActivityPaused", activity);
        // Android pauses the old activity before resuming the next one, so switching between
        // activities leaves this true.
        resumed = false;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        logLifecycle("onActivityStopped", activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        logLifecycle("onActivitySaveInstanceState", activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        logLifecycle("onActivityDestroyed", activity);
    }

    public final void destroyAd(String shortReason, String longReason) {
        // Does nothing, not even the report, when there is no ad and none is shown. Both reasons
        // must be non-null.
        if (this.ad != null || this.shown) {
            Log.d(TAG, "destroyAd");
            this.ad = null;
            this.shown = false;
            if (!longReason.isEmpty() || !shortReason.isEmpty()) {
                EventReporter.report("destroyAd", "reasonShort", shortReason, "reason", longReason);
            }
        }
    }

    public final boolean canShowAd() {
        // All five must hold; e.g. a fresh ad on a resumed activity is still blocked while another
        // ad is shown or clicks are limited.
        return isLoaded() && this.currentActivity != null && !this.shown && resumed && !this.clickLimiter.isLimited();
    }

    public final void logLifecycle(String method, Activity activity) {
        Log.d(TAG, activity.getLocalClassName() + "." + method);
    }

    public interface ShowAction extends Runnable {
    }

    public final void showPendingAd(boolean ignoreActivityState) {
        // Runs when an action is pending and the current activity is absent or still alive. A
        // BaseAdActivity in the background blocks it unless ignoreActivityState is true, which the
        // show timer passes when it finishes.
        if (this.pendingShow != null && (this.currentActivity == null || !this.currentActivity.isDestroyed() && !this.currentActivity.isFinishing()) && (ignoreActivityState || !(this.currentActivity instanceof BaseAdActivity) || !((BaseAdActivity) this.currentActivity).inBackground)) {
            this.pendingShow.run();
            // Cleared only after run returns, so an exception leaves the action pending.
            this.pendingShow = null;
        }
    }

    public final void scheduleShow(final int showTimeout, ShowAction showAction) {
        // Once an ad is on screen, the action runs at once without waiting.
        if (this.shown) {
            showAction.run();
            return;
        }
        this.pendingShow = showAction;
        // An earlier timer would otherwise finish early on this action and cancel the new timer.
        if (this.showTimer != null) {
            this.showTimer.cancel();
        }
        // Total time is showTimeout seconds, with a check every 100 ms; e.g. showTimeout 8 gives
        // 8000 ms and about 80 checks.
        this.showTimer = new CountDownTimer(showTimeout * 1000L, 100L) {
            @Override
            public final void onFinish() {
                // On expiry with no ad shown, the pending action still runs and skips the
                // BaseAdActivity background check.
                if (!AppOpenManager.this.shown) {
                    AppOpenManager.this.showPendingAd(true);
                }
                if (AppOpenManager.this.showTimer != null) {
                    try {
                        AppOpenManager.this.showTimer.cancel();
                    } catch (Exception e) {
                    }
                    AppOpenManager.this.showTimer = null;
                }
            }

            @Override
            public final void onTick(long millisUntilFinished) {
                // Gives up early once retryCount exceeds RETRY_MAX_COUNT, e.g. at retryCount 5
                // with the default of 4; onFinish then cancels this timer.
                if (AppOpenManager.this.retryCount > RemoteConfig.Vars.RETRY_MAX_COUNT) {
                    onFinish();
                } else if (AppOpenManager.this.canShowAd()) {
                    AppOpenManager manager = AppOpenManager.this;
                    if (!manager.canShowAd()) {
                        Log.d(TAG, "Try to show but can't");
                    } else {
                        // The timer is cancelled before showing, so no later tick can show the ad
                        // a second time.
                        CountDownTimer timer = manager.showTimer;
                        if (timer != null) {
                            try {
                                timer.cancel();
                            } catch (Exception e) {
                            }
                            manager.showTimer = null;
                        }
                        // Set before the show, so activities started afterwards do not replace
                        // currentActivity, and later scheduleShow calls run their action at once.
                        manager.shown = true;
                        manager.ad.d(new AdContentCallback(manager));
                        Log.d(TAG, "appOpenAd.show hashCode = " + manager.ad.hashCode());
                        manager.ad.f(manager.currentActivity);
                        manager.reportShow();
                        manager.showCount++;
                    }
                }
            }
        }.start();
    }
}
