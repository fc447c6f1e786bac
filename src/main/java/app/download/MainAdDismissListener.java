/*
 * Callback passed with the main screen's interstitial. When run, it opens DownloadActivity through
 * launchActivity, using clear-top and no animation.
 */
package app.download;

import com.belroren.InterstitialManager;
import com.rgp.boostplayer.DownloadActivity;
import com.rgp.boostplayer.MainActivity;

public final class MainAdDismissListener implements InterstitialManager.ShowCallback {

    public final MainActivity activity;

    public MainAdDismissListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override // com.belroren.InterstitialManager.ShowCallback
    public final void run() {
        activity.launchActivity(DownloadActivity.class);
    }
}
