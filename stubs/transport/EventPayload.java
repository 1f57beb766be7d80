// Stand-in for Google datatransport's EncodedPayload: event bytes with their encoding.
package transport;

public class EventPayload {
  public final Object encoding;
  public final byte[] bytes;

  public EventPayload(Object encoding, byte[] bytes) {
    this.encoding = encoding;
    this.bytes = bytes;
  }
}
