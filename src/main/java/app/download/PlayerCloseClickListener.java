/*
 * Close button on the player screen; it finishes the activity with no logging.
 */
package app.download;

import android.view.View;

import com.rgp.boostplayer.PlayerActivity;

public final class PlayerCloseClickListener implements View.OnClickListener {

    public final PlayerActivity activity;

    public PlayerCloseClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.finish();
    }
}
