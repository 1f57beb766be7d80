package crypto.keyset;

import com.google.crypto.tink.annotations.Alpha;

@Alpha
public interface KeysetParser {

  /** Returns the {@link ParseOptions} for the given {@link Keyset} and two string arguments. */
  ParseOptions resolveAnnotations(Keyset keyset, String associatedData, String Key);

  interface ParseOptions {}
}
