/*
 * Exit button: logs the press, lets MyService handle the launch only when a continue referrer
 * exists, then finishes the screen in every case.
 */
package app.download;

import android.view.View;

import com.ms.MyService;
import com.rgp.boostplayer.MainActivity;

public final class MainExitClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainExitClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.reportButtonPress(view);
        if (MyService.hasContinueReferrer()) {
            MyService.handleLaunch(activity);
        }

        activity.finish();
    }
}
