// Stand-in for ExoPlayer's Player with its Listener (scrambled c_2; Z = track selection parameters changed,
// E = tracks changed), its Commands (scrambled b_2) and PositionInfo (f_2). L/y read and set the track selection parameters,
// S is the playback position in ms and Y seeks to one.
package com.google.android.exoplayer2;

public interface Player {
  com.google.android.exoplayer2.trackselection.f_2 L();

  void y(com.google.android.exoplayer2.trackselection.f_2 parameters);

  long S();

  void Y(long positionMs);

  class b_2 {
  }

  /** PositionInfo: where playback was or is, as a position discontinuity reports it. */
  class f_2 {
  }

  interface c_2 {
    default void Z(com.google.android.exoplayer2.trackselection.f_2 parameters) {
    }

    default void E(Object trackGroups, v4.SelectionArray selections) {
    }
  }
}
