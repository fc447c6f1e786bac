/*
 * Posted 2500 ms after the codec check layout is shown when no interstitial is loaded; it advances
 * the files screen to step two.
 */
package app.download;

import com.rgp.boostplayer.FilesActivity;

public final class FilesDelayedRunnable implements Runnable {

    public final FilesActivity activity;

    public FilesDelayedRunnable(FilesActivity filesActivity) {
        this.activity = filesActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.showStep2();
    }
}
