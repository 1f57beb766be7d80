// Stand-in for a compiler-outlined StringBuilder helper that sits under a support-library package name.
package android.support.v4.media;

public final class e_2 {
  public static StringBuilder a(String start) {
    return new StringBuilder(start);
  }
}
