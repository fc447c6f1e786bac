/*
 * App-open ad action on the splash screen. It opens MainActivity and then finishes the splash
 * screen, so back from the main screen does not return to it.
 */
package app.download;

import com.belroren.AppOpenManager;
import com.rgp.boostplayer.MainActivity;
import com.rgp.boostplayer.SplashActivity;

public final class SplashAdRunnable implements AppOpenManager.ShowAction {

    public final SplashActivity activity;

    public SplashAdRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.belroren.AppOpenManager.ShowAction
    public final void run() {
        activity.launchActivity(MainActivity.class);
        activity.finish();
    }
}
