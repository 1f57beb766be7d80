package com.belrito.base.activity;

import playback.VideoPlayer;

/** A product video played full screen. */
public class VideoFullscreenActivity extends BelritoBaseActivity {
    public final VideoPlayer player = new VideoPlayer();

    public VideoPlayer getPlayer() {
        return player;
    }
}
