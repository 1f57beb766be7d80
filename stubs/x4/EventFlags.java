// Stand-in for ExoPlayer's FlagSet: the event flags that were set, in order.
package x4;

public class EventFlags {
  private final int[] flags;

  /**
   * Duplicates are kept here, unlike ExoPlayer's FlagSet, which stores each flag once.
   */
  public EventFlags(int... flags) {
    this.flags = flags;
  }

  public int size() {
    return flags.length;
  }

  public int get(int index) {
    return flags[index];
  }
}
