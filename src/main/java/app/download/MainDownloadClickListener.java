/*
 * The main screen's download button takes one of three routes. With a continue referrer, MyService
 * handles the launch and the screen closes. Once isSplashShown is set, DownloadActivity opens
 * directly. Otherwise an interstitial is requested, and its callback opens the download screen.
 */
package app.download;

import android.view.View;

import com.ms.MyService;
import com.rgp.boostplayer.DownloadActivity;
import com.rgp.boostplayer.MainActivity;

public final class MainDownloadClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainDownloadClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.reportButtonPress(view);
        if (MyService.hasContinueReferrer()) {
            MyService.handleLaunch(activity);
            activity.finish();
        } else if (MainActivity.isSplashShown) {
            activity.launchActivity(DownloadActivity.class);
        } else {
            // The flag is set only when an ad can be shown, so after a press where none could, the
            // next press tries the interstitial again.
            if (activity.adManager.interstitialManager.canShow()) {
                MainActivity.isSplashShown = true;
            }

            activity.adManager.interstitialManager.show(activity, new MainAdDismissListener(activity));
        }
    }
}
