// Stand-in for ExoPlayer's ProgressiveMediaPeriod (scrambled l_2): x is the callback told when the
// period is prepared, S is set once the period is released.
package com.google.android.exoplayer2.source;

public class l_2 {
  public boolean S;
  public Callback x;

  public interface Callback {
    void a(l_2 period);
  }
}
