// Stand-in for ZXing's MaxiCode DecodedBitStreamParser (character sets, bit fields, message text);
// hands on to the served com.google.zxing.maxicode.decoder.DecodedBitStreamParser, whose members
// are private.
package maxicode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class MessageParser {
  public static final String[] charSets;
  private static final Method message;
  private static final Method integer;

  static {
    try {
      Class<?> parser = Class.forName("com.google.zxing.maxicode.decoder.DecodedBitStreamParser");
      Field sets = parser.getDeclaredField("SETS");
      sets.setAccessible(true);
      charSets = (String[]) sets.get(null);
      message = parser.getDeclaredMethod("getMessage", byte[].class, int.class, int.class);
      message.setAccessible(true);
      integer = parser.getDeclaredMethod("getInt", byte[].class, byte[].class);
      integer.setAccessible(true);
    } catch (ReflectiveOperationException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  public static String getMessage(byte[] bytes, int start, int len) {
    return (String) call(message, bytes, start, len);
  }

  public static int getInt(byte[] bytes, byte[] x) {
    return (Integer) call(integer, bytes, x);
  }

  private static Object call(Method method, Object... args) {
    try {
      return method.invoke(null, args);
    } catch (ReflectiveOperationException e) {
      // An exception thrown inside the ZXing method arrives wrapped in IllegalStateException here
      // rather than as itself.
      throw new IllegalStateException(e);
    }
  }
}
