// Stand-in for ZXing's Binarizer (com.google.zxing.Binarizer), whose source the code reads as a field.
package barcode;

import binarizer.BitArray;
import binarizer.BitMatrix;
import luminance.LuminanceSource;

public abstract class Binarizer {
  /**
   * Public here, while ZXing's Binarizer keeps its source private behind getLuminanceSource().
   */
  public final LuminanceSource source;

  protected Binarizer(LuminanceSource source) {
    this.source = source;
  }

  public abstract BitArray getBlackRow(int y, BitArray row);

  public abstract BitMatrix getBlackMatrix();

  public abstract Binarizer createBinarizer(LuminanceSource source);
}
