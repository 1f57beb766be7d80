// Stand-in for Glide 3's NullEncoder: an encoder that writes nothing (requests here are never cached).
package encoder;

public final class NullEncoder {
  public static final NullEncoder INSTANCE = new NullEncoder();
}
