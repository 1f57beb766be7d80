// Stand-in for Google datatransport's generated EventInternal value class and its builder.
package transport;

public class LogEventValue extends LogEvent {
  LogEventValue(LogEvent.Builder b) {
    super(b);
  }

  public static class Builder extends LogEvent.Builder {
  }
}
