// Stand-in for Kotlin's Charsets (scrambled b_2; b = UTF-8).
package kotlin.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class b_2 {
  public static final Charset b = StandardCharsets.UTF_8;
}
