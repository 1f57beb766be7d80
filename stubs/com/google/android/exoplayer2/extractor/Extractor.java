// Stand-in for ExoPlayer's Extractor (reads a media container into tracks); the app only passes
// arrays of them along and calls none of its members.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
