// Stand-in for ExoPlayer's Extractor: reads one container format.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
