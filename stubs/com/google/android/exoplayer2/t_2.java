// Stand-in for ExoPlayer's MediaItem; the callers only pass it on.
package com.google.android.exoplayer2;

/**
 * Empty here, whereas ExoPlayer's MediaItem carries the media's URI and settings.
 */
public class t_2 {
}
