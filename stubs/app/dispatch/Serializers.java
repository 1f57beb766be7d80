// Stand-in for Firebase Messaging's event encoder under another name: writes a Message's fields to
// the stream as UTF-8 JSON (through the jsonencoding stand-in) where the SDK writes protobuf.
package app.dispatch;

import app.encoding.ByteEncoder;
import app.messages.Message;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import jsonencoding.JsonEncoderContext;

public final class Serializers {
  public static final ByteEncoder ENCODER = (value, out) -> {
    JsonEncoderContext context = new JsonEncoderContext(new OutputStreamWriter(out, StandardCharsets.UTF_8),
        new HashMap<>(), new HashMap<>(), null, true);
    context.add(((Message) value).fields, false);
    context.finish();
  };
}
