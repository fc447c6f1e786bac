/*
 * Builds a popup menu anchored to the clicked view with a single item, "Loop" with id 0, and hands
 * item clicks to PlayerMenuItemListener.
 */
package app.download;

import android.view.View;
import android.widget.PopupMenu;

import com.rgp.boostplayer.PlayerActivity;

public final class PlayerMenuClickListener implements View.OnClickListener {

    public final PlayerActivity activity;

    public PlayerMenuClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopupMenu menu = new PopupMenu(activity, view);
        menu.getMenu().add(0, 0, 0, "Loop");
        menu.show();
        menu.setOnMenuItemClickListener(new PlayerMenuItemListener(activity));
    }
}
