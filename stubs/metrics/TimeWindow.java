// Stand-in for Google datatransport's TimeWindow: start and end of a metrics period, in ms.
package metrics;

public class TimeWindow {
  public final long startMs;
  public final long endMs;

  public TimeWindow(long startMs, long endMs) {
    this.startMs = startMs;
    this.endMs = endMs;
  }
}
