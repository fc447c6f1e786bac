/*
 * Handles the player popup menu. For item id 0 it installs a completion listener on the player;
 * true is returned for every item, marking the click as handled.
 */
package app.download;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.rgp.boostplayer.PlayerActivity;

public final class PlayerMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final PlayerActivity activity;

    public PlayerMenuItemListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Item 0 is the "Loop" entry: restart playback whenever it completes.
        if (menuItem.getItemId() == 0) {
            activity.player.setOnCompletionListener(new PlayerCompletionListener(activity));
        }
        return true;
    }
}
