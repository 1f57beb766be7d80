// Stand-in for Firebase encoders' DataEncoder that writes into a stream (the encoder of messaging
// events under another name).
package app.encoding;

import java.io.IOException;
import java.io.OutputStream;

public interface ByteEncoder {
  void encode(Object value, OutputStream out) throws IOException;
}
