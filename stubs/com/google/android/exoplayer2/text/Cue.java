// Stand-in for ExoPlayer's Cue (com.google.android.exoplayer2.text.Cue): text or bitmap with its place in the window.
package com.google.android.exoplayer2.text;

import android.graphics.Bitmap;
import android.text.Layout;

public final class Cue {
    public final CharSequence text;
    public final Bitmap bitmap;
    public final float line;
    public final float position;
    public final float size;
    public final float bitmapHeight;

    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment,
            Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor,
            int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet,
            int windowColor, int verticalType, float shearDegrees, Object unused) {
        // Only six arguments are kept; ExoPlayer's Cue also keeps alignments, anchors, text size
        // and colours.
        this.text = text;
        this.bitmap = bitmap;
        this.line = line;
        this.position = position;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
    }
}
