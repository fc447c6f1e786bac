/*
 * Sets up ads when the application starts. It creates the AdManagerHub, then returns early unless
 * the current process name equals the package name. Only in that main process does it get the
 * Firebase Analytics instance, start the mobile ads SDK with InitCallback as listener, and launch
 * a LogcatWatcher thread. The hub is created before the process check, so every process of the app
 * gets one.
 */
package app.ads;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import b2.k30;
import b2.ku;
import b2.mk;
import b2.t30;
import b2.yl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belroren.AdManagerHub;
import com.belroren.RemoteConfig;

import java.util.Iterator;
import java.util.List;

import z0.r2_2;
import z0.s2_2;
import z0.t2_2;
import z0.u2_2;

public class AdsApplication extends Application {
    public static final int version;
    public AdManagerHub adManager;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public RemoteConfig remoteConfig = new RemoteConfig();

    static {
        version = 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        adManager = new AdManagerHub(this);

        // Stays empty if no running process entry matches this pid, so the name check below fails
        // and setup stops.
        String processName = "";
        String packageName = getPackageName();
        int myPid = android.os.Process.myPid();

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();

        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = iterator.next();
            if (info.pid == myPid) {
                processName = info.processName;
                break;
            }
        }

        // proceed only for our process (not for sub-processes)
        boolean thisProcess = packageName.equals(processName);

        if (!thisProcess) {
            // another running process
            return;
        }

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics.getInstance(this);

        // mobile ads SDK initialization; InitCallback is notified on completion
        InitCallback initListener = InitCallback.INSTANCE;
        u2_2 adsSdk = u2_2.c();
        // When c is set, the listener is only added to b. When neither c nor d is set, this call
        // sets c, adds the listener and alone goes on to the block below, outside the first lock.
        // Otherwise the listener's a() runs at once.
        boolean startInit = false;
        synchronized (adsSdk.a) {
            if (adsSdk.c) {
                adsSdk.b.add(initListener);
            } else if (!adsSdk.d) {
                adsSdk.c = true;
                adsSdk.b.add(initListener);
                startInit = true;
            } else {
                adsSdk.b();
                initListener.a();
            }
        }
        if (startInit) {
            synchronized (adsSdk.e) {
                try {
                    adsSdk.a(this);
                    adsSdk.f.N1(new t2_2(adsSdk));
                    adsSdk.f.g2(new ku());
                } catch (RemoteException e) {
                    t30.h("MobileAdsSettingManager initialization failed", e);
                }
                mk.a(this);
                // Which of the three paths runs depends on these flags; the log text names the
                // first as a background thread and the last as the calling thread.
                if ((Boolean) yl.a.e() && (Boolean) z0.r_2.d.c.a(mk.J8)) {
                    t30.b("Initializing on bg thread");
                    k30.a.execute(new r2_2(adsSdk, this));
                } else if ((Boolean) yl.b.e() && (Boolean) z0.r_2.d.c.a(mk.J8)) {
                    k30.b.execute(new s2_2(adsSdk, this));
                } else {
                    t30.b("Initializing on calling thread");
                    adsSdk.e(this);
                }
            }
        }

        // Started last, and skipped in other processes by the early return above.
        new LogcatWatcher(this).start();
    }
}
