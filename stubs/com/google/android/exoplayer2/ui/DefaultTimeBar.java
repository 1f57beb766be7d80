// Stand-in for ExoPlayer's DefaultTimeBar: g(canceled) stops scrubbing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;

public class DefaultTimeBar extends View {
  public boolean scrubbing;

  public DefaultTimeBar(Context context) {
    super(context);
  }

  public void g(boolean canceled) {
    // The canceled flag is ignored and no scrub listener is told, unlike ExoPlayer's time bar.
    scrubbing = false;
    setPressed(false);
    invalidate();
  }
}
