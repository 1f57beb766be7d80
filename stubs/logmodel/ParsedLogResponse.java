// Stand-in for Google datatransport's generated LogResponse value: the wait before the next request.
package logmodel;

public class ParsedLogResponse {
  public final long waitMillis;

  public ParsedLogResponse(long waitMillis) {
    this.waitMillis = waitMillis;
  }
}
