// Stand-in for ExoPlayer's DefaultAnalyticsCollector (scrambled a_2): the event time of each event kind.
package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

public class a_2 {
  public final SparseArray<AnalyticsListener.a_2> l = new SparseArray<>();
}
