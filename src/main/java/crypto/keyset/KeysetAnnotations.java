package crypto.keyset;

import com.google.crypto.tink.annotations.Alpha;
import com.google.errorprone.annotations.Immutable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An immutable map of string annotations.
 *
 * <p>Equality, hash code and string form are those of the wrapped map.
 */
@Immutable
@Alpha
public final class KeysetAnnotations {

  /** An empty {@code KeysetAnnotations}. */
  public static final KeysetAnnotations EMPTY =
      new KeysetAnnotations(Collections.unmodifiableMap(new HashMap<String, String>()));

  public final Map<String, String> map;

  public KeysetAnnotations(Map<String, String> map) {
    this.map = map;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof KeysetAnnotations)) {
      return false;
    }
    KeysetAnnotations that = (KeysetAnnotations) o;
    return this.map.equals(that.map);
  }

  @Override
  public int hashCode() {
    return map.hashCode();
  }

  @Override
  public String toString() {
    return map.toString();
  }
}
