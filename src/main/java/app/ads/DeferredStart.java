/*
 * When run, makes the given activity's ad manager apply the remote config; it holds no other
 * state.
 */
package app.ads;

import com.belroren.BaseAdActivity;

public final class DeferredStart implements Runnable {
    public final BaseAdActivity activity;

    public DeferredStart(BaseAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adManager.applyRemoteConfig();
    }
}
