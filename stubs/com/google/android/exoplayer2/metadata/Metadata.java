// Stand-in for ExoPlayer's Metadata; the callers only pass it on.
package com.google.android.exoplayer2.metadata;

public class Metadata {
}
