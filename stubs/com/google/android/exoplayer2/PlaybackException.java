// Stand-in for ExoPlayer's PlaybackException; the callers only pass it on.
package com.google.android.exoplayer2;

public class PlaybackException {
}
