// Stand-in for ExoPlayer's DefaultAnalyticsCollector (scrambled a_2): l holds the event time of each
// event kind, m the analytics listeners the events go to, k0() the event time of the current moment.
package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

import x4.n_2;

public class a_2 {
  public final SparseArray<AnalyticsListener.a_2> l = new SparseArray<>();
  public final n_2<AnalyticsListener> m = new n_2<>();

  /**
   * Each call gives a fresh EventTime with no playback details, unlike ExoPlayer's collector,
   * which builds one from the player's current timeline and position.
   */
  public AnalyticsListener.EventTime k0() {
    return new AnalyticsListener.EventTime();
  }
}
