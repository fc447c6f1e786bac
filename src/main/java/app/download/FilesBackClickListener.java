package app.download;

import android.view.View;

import com.ms.MyService;
import com.rgp.boostplayer.FilesActivity;

/**
 * Logs the press, hands over to MyService, then closes this screen.
 */
public final class FilesBackClickListener implements View.OnClickListener {

    public final FilesActivity activity;

    public FilesBackClickListener(FilesActivity filesActivity) {
        this.activity = filesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.reportButtonPress(view);
        MyService.handleLaunch(activity);
        activity.finish();
    }
}
