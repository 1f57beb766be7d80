/*
 * Plays the product screen's "media" extra full screen with one player that lasts as long as the
 * screen, and wires the buttons to that player.
 */
package com.belrito.base.activity;

import android.os.Bundle;

import app.tasks.ClickDispatcher;
import com.belrito.R;
import playback.VideoPlayer;
import ui.listeners.RewindListener;
import ui.listeners.SeekListener;

/** A product video played full screen: the "media" extra from the product screen, with back, forward and restart buttons. */
public class VideoFullscreenActivity extends BelritoBaseActivity {
    public final VideoPlayer player = new VideoPlayer();

    public VideoPlayer getPlayer() {
        return player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_fullscreen);
        findViewById(R.id.rewindBtn).setOnClickListener(new ClickDispatcher(this));
        findViewById(R.id.forwardBtn).setOnClickListener(new SeekListener(player, 0));
        findViewById(R.id.restartBtn).setOnClickListener(new RewindListener(player, 1));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start, so coming back to the screen plays the media again.
        player.play(getIntent().getSerializableExtra("media"));
    }

    @Override
    protected void onStop() {
        // Paused on stop, before the superclass call, so playback does not go on while the screen
        // is hidden.
        player.pause();
        super.onStop();
    }
}
