// Stand-in for ExoPlayer's Player with its Listener (scrambled c_2; Z = track selection parameters changed).
package com.google.android.exoplayer2;

public interface Player {
  interface c_2 {
    default void Z(com.google.android.exoplayer2.trackselection.f_2 parameters) {
    }
  }
}
