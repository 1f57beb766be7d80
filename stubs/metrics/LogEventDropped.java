// Stand-in for Google datatransport's LogEventDropped: how many events of a log source were dropped, and why.
package metrics;

public class LogEventDropped {
  public enum ErrorCode {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR;

    public int getNumber() {
      return ordinal();
    }
  }

  public final long count;
  public final ErrorCode reason;

  public LogEventDropped(long count, ErrorCode reason) {
    this.count = count;
    this.reason = reason;
  }
}
