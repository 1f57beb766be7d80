// Stand-in for Google datatransport's EncodedPayload: event bytes with their encoding.
package transport;

import encoding.BackendDecodingProvider;

/**
 * Compares by identity, unlike EncodedPayload, whose equals checks the encoding and the bytes.
 */
public class EventPayload {
  public final BackendDecodingProvider encoding;
  public final byte[] bytes;

  public EventPayload(BackendDecodingProvider encoding, byte[] bytes) {
    this.encoding = encoding;
    this.bytes = bytes;
  }
}
