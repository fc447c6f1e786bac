/*
 * Installed by the Loop menu item. Each time playback completes it calls startPlayback again, so
 * the video repeats.
 */
package app.download;

import android.media.MediaPlayer;

import com.rgp.boostplayer.PlayerActivity;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final PlayerActivity activity;

    public PlayerCompletionListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.startPlayback();
    }
}
