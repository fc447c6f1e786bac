package app.download;

import com.belroren.AppOpenManager;
import com.rgp.boostplayer.FilesActivity;
import com.rgp.boostplayer.R;

/**
 * Decides the next Files screen once the app-open ad flow finishes.
 */
public final class FilesAppOpenRunnable implements AppOpenManager.ShowAction {

    public final FilesActivity activity;

    public FilesAppOpenRunnable(FilesActivity filesActivity) {
        this.activity = filesActivity;
    }

    @Override // com.belroren.AppOpenManager.ShowAction
    public final void run() {
        // Go on at once when an ad is ready, otherwise show the codec check screen first.
        if (activity.adManager.interstitialManager.isLoaded()) {
            activity.showStep2();
        } else {
            activity.setContentView(R.layout.file_codec_check);
            // After 2500 ms on the check screen, step 2 is shown regardless of ad state.
            activity.runDelayed(new FilesDelayedRunnable(activity), 2500L);
        }
    }
}
