// Stand-in for androidx.lifecycle's ProcessLifecycleOwner: ON_START each time the app comes to the
// foreground (its started activities go from none to one).
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class q_2 {
    public static final q_2 i = new q_2();
    public final Registry f = new Registry();

    public static final class Registry implements Application.ActivityLifecycleCallbacks {
        private final List<LifecycleObserver> observers = new ArrayList<>();
        private Application application;
        private int started;

        /**
         * Unlike a real LifecycleRegistry, a newly added observer is not brought up to the current
         * state, so it misses ON_START if the app is already started.
         */
        public synchronized void a(LifecycleObserver observer) {
            // Follows the current Application (one per Robolectric test); the last one's observers go.
            Application current = ActivityThread.currentApplication();
            if (current != application) {
                if (application != null) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
                application = current;
                observers.clear();
                started = 0;
                current.registerActivityLifecycleCallbacks(this);
            }
            observers.add(observer);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Posted, so observers run after every start callback of the activity.
            if (started++ == 0) {
                new Handler(Looper.getMainLooper()).post(this::dispatchStart);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Never sends ON_STOP, unlike ProcessLifecycleOwner, which also skips ON_START when
            // the app returns within its stop delay.
            started--;
        }

        private void dispatchStart() {
            List<LifecycleObserver> targets;
            synchronized (this) {
                targets = new ArrayList<>(observers);
            }
            for (LifecycleObserver observer : targets) {
                for (Method method : observer.getClass().getMethods()) {
                    OnLifecycleEvent event = method.getAnnotation(OnLifecycleEvent.class);
                    if (event != null && event.value() == Lifecycle.Event.ON_START) {
                        try {
                            method.invoke(observer);
                        } catch (ReflectiveOperationException ex) {
                            throw new RuntimeException(ex);
                        }
                    }
                }
            }
        }

        // Only starts and stops count.
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
