// Stand-in for Firebase's JSON encoder context: writes a value as JSON (maps, collections, arrays,
// strings, numbers, booleans, bytes as Base64, other classes through their registered encoder).
package jsonencoding;

import android.util.Base64;
import android.util.JsonWriter;
import com.google.firebase.encoders.EncodingException;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public class JsonEncoderContext {
  public final JsonWriter jsonWriter;
  final Map<Class<?>, JsonDataEncoder.ObjectEncoder> objectEncoders;
  final Map<Class<?>, JsonDataEncoder.ValueEncoder> valueEncoders;
  final JsonDataEncoder.ObjectEncoder fallbackEncoder;
  final boolean ignoreNullValues;

  public JsonEncoderContext(Writer writer, Map<Class<?>, JsonDataEncoder.ObjectEncoder> objectEncoders,
      Map<Class<?>, JsonDataEncoder.ValueEncoder> valueEncoders, JsonDataEncoder.ObjectEncoder fallbackEncoder,
      boolean ignoreNullValues) {
    jsonWriter = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  /** Writes one named field; a null is left out when ignoreNullValues is set. */
  public JsonEncoderContext add(String name, Object value) throws IOException {
    if (value == null && ignoreNullValues) {
      return this;
    }
    jsonWriter.name(name);
    return add(value, false);
  }

  /**
   * The inline flag is ignored here, so every object gets its own braces; in Firebase an inline
   * object's fields go into the enclosing object.
   */
  public JsonEncoderContext add(Object value, boolean inline) throws IOException {
    if (value == null) {
      jsonWriter.nullValue();
    } else if (value instanceof Number) {
      jsonWriter.value((Number) value);
    } else if (value instanceof Boolean) {
      jsonWriter.value((Boolean) value);
    } else if (value instanceof CharSequence) {
      jsonWriter.value(value.toString());
    } else if (value instanceof byte[]) {
      jsonWriter.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
    } else if (value instanceof Enum) {
      jsonWriter.value(((Enum<?>) value).name());
    } else if (value instanceof Collection) {
      jsonWriter.beginArray();
      for (Object item : (Collection<?>) value) {
        add(item, false);
      }
      jsonWriter.endArray();
    } else if (value instanceof Object[]) {
      jsonWriter.beginArray();
      for (Object item : (Object[]) value) {
        add(item, false);
      }
      jsonWriter.endArray();
    } else if (value instanceof Map) {
      jsonWriter.beginObject();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        // Keys are turned into strings here; Firebase accepts only String keys and throws
        // EncodingException for others.
        add(String.valueOf(entry.getKey()), entry.getValue());
      }
      jsonWriter.endObject();
    } else if (valueEncoders.containsKey(value.getClass())) {
      jsonWriter.value(valueEncoders.get(value.getClass()).encode(value));
    } else {
      JsonDataEncoder.ObjectEncoder encoder = objectEncoders.get(value.getClass());
      if (encoder == null) {
        encoder = fallbackEncoder;
      }
      if (encoder == null) {
        throw new EncodingException("No encoder for " + value.getClass());
      }
      jsonWriter.beginObject();
      encoder.encode(value, this);
      jsonWriter.endObject();
    }
    return this;
  }

  public void finish() throws IOException {
    jsonWriter.flush();
  }
}
