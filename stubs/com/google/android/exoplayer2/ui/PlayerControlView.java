// Stand-in for ExoPlayer's PlayerControlView: c() hides the controls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PlayerControlView extends FrameLayout {
  public PlayerControlView(Context context) {
    super(context);
  }

  public void c() {
    // ExoPlayer's hide also notifies its visibility listeners; this only sets GONE.
    setVisibility(View.GONE);
  }
}
