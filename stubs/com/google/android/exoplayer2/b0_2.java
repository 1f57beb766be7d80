// Stand-in for ExoPlayer's PlaybackParameters; the callers only pass it on.
package com.google.android.exoplayer2;

public class b0_2 {
}
