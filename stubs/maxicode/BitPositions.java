// Stand-in for the bit numbering table of ZXing's MaxiCode BitMatrixParser: for each of the 33 rows
// and 30 columns the number of the codeword bit there (negative: no data). Read from the served
// com.google.zxing.maxicode.decoder.BitMatrixParser, which keeps it private.
package maxicode;

import java.lang.reflect.Field;

public final class BitPositions {
  public static final int[][] table;

  static {
    try {
      Field field = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser").getDeclaredField("BITNR");
      field.setAccessible(true);
      table = (int[][]) field.get(null);
    } catch (ReflectiveOperationException e) {
      throw new ExceptionInInitializerError(e);
    }
  }
}
