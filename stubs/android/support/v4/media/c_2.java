// Stand-in for a compiler-made string concatenation helper: appends a number and a suffix.
package android.support.v4.media;

public class c_2 {
  public static String a(StringBuilder sb, int value, String suffix) {
    return sb.append(value).append(suffix).toString();
  }
}
