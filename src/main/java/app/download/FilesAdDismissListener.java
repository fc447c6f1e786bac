/*
 * Callback given to the interstitial show call on the files screen. When run, it moves to step
 * three, the same step reached directly when no ad can be shown.
 */
package app.download;

import com.belroren.InterstitialManager;
import com.rgp.boostplayer.FilesActivity;

public final class FilesAdDismissListener implements InterstitialManager.ShowCallback {

    public final FilesActivity activity;

    public FilesAdDismissListener(FilesActivity filesActivity) {
        this.activity = filesActivity;
    }

    @Override // com.belroren.InterstitialManager.ShowCallback
    public final void run() {
        activity.showStep3();
    }
}
