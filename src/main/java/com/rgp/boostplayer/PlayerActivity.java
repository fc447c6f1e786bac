package com.rgp.boostplayer;

import android.os.Bundle;
import android.widget.VideoView;

import app.download.BaseAdActivity;
import app.download.PlayerCloseClickListener;
import app.download.PlayerMenuClickListener;

/**
 * Plays the file given in the "file_path" extra.
 */
public final class PlayerActivity extends BaseAdActivity {
    public VideoView player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        player = findViewById(R.id.player);
        player.setVideoPath(getIntent().getStringExtra("file_path"));
        findViewById(R.id.menu_button).setOnClickListener(new PlayerMenuClickListener(this));
        findViewById(R.id.close_button).setOnClickListener(new PlayerCloseClickListener(this));
        startPlayback();
    }

    // Plays from the start; the Loop menu item calls it again at each end.
    public final void startPlayback() {
        player.seekTo(0);
        player.start();
    }

    @Override
    public String getScreenName() {
        return "PlayerActivity";
    }

    @Override
    public void onBackPressed() {
        reportBackPressed();
    }
}
