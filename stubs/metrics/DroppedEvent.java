// Stand-in for Google datatransport's LogEventDropped.Reason under another name: the drop reasons of
// LogEventDropped.ErrorCode.
package metrics;

public class DroppedEvent extends LogEventDropped {
  public DroppedEvent(long count, ErrorCode reason) {
    super(count, reason);
  }

  public static final class Reason {
    public static final ErrorCode MAX_RETRIES_REACHED = ErrorCode.MAX_RETRIES_REACHED;
    public static final ErrorCode INVALID_PAYLOD = ErrorCode.INVALID_PAYLOD;
  }
}
