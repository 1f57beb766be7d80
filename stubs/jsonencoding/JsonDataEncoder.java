// Stand-in for Firebase's JSON data encoder: the encoders per class, the fallback and the null rule
// that a JsonEncoderContext writes with.
package jsonencoding;

import java.util.HashMap;
import java.util.Map;

public class JsonDataEncoder {
  /** Writes the fields of one object through the context. */
  public interface ObjectEncoder {
    void encode(Object value, JsonEncoderContext context) throws java.io.IOException;
  }

  /** Turns one value into its JSON string form. */
  public interface ValueEncoder {
    String encode(Object value);
  }

  public final JsonDataEncoder config = this;
  public final Map<Class<?>, ObjectEncoder> objectEncoders = new HashMap<>();
  public final Map<Class<?>, ValueEncoder> valueEncoders = new HashMap<>();
  public ObjectEncoder fallbackEncoder;
  public boolean ignoreNullValues;
}
