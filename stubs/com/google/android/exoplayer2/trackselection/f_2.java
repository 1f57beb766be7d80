// Stand-in for ExoPlayer's TrackSelectionParameters (scrambled f_2): E holds the disabled track
// types; b() opens a builder (a_2) whose d() sets them and a() builds the parameters.
package com.google.android.exoplayer2.trackselection;

import com.google.common.collect.t_2;

public class f_2 {
  /**
   * This is the only setting kept here; ExoPlayer's parameters hold many more.
   */
  public final t_2<Integer> E;

  public f_2() {
    this(t_2.of());
  }

  public f_2(t_2<Integer> disabledTrackTypes) {
    this.E = disabledTrackTypes;
  }

  public a_2 b() {
    return new a_2(E);
  }

  public static final class a_2 {
    private t_2<Integer> disabledTrackTypes;

    a_2(t_2<Integer> disabledTrackTypes) {
      this.disabledTrackTypes = disabledTrackTypes;
    }

    public a_2 d(t_2<Integer> disabledTrackTypes) {
      this.disabledTrackTypes = disabledTrackTypes;
      return this;
    }

    public f_2 a() {
      return new f_2(disabledTrackTypes);
    }
  }
}
