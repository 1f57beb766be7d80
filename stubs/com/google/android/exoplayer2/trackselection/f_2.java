// Stand-in for ExoPlayer's TrackSelectionParameters (scrambled f_2); the callers only pass it on.
package com.google.android.exoplayer2.trackselection;

public class f_2 {
}
