// Stand-in for ExoPlayer's StyledPlayerControlView: V is the player it controls, t0 the settings
// popup; a(view, v) is the full-screen button's click (it flips the full-screen state and tells
// the listener); j_2 is a row of the settings popup, this$0$ its control view.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.google.android.exoplayer2.Player;

public class StyledPlayerControlView extends FrameLayout {
  public Player V;
  public PopupWindow t0;
  public boolean isFullScreen;
  public OnFullScreenModeChangedListener fullScreenListener;

  public interface OnFullScreenModeChangedListener {
    void onFullScreenModeChanged(boolean isFullScreen);
  }

  public StyledPlayerControlView(Context context) {
    super(context);
    t0 = new PopupWindow(context);
  }

  public static void a(StyledPlayerControlView view, View v) {
    // Here only the flag flips and the listener hears it; ExoPlayer also swaps the button's image.
    view.isFullScreen = !view.isFullScreen;
    if (view.fullScreenListener != null) {
      view.fullScreenListener.onFullScreenModeChanged(view.isFullScreen);
    }
  }

  public class j_2 {
    public final StyledPlayerControlView this$0$ = StyledPlayerControlView.this;
  }
}
