// Stand-in for ZXing's BinaryBitmap (com.google.zxing.BinaryBitmap): the black matrix of its
// binarizer, made once.
package imaging;

import barcode.Binarizer;
import common.BitGrid;

public class BinaryImage {
  public final Binarizer binarizer;
  public BitGrid matrix;

  /**
   * A null binarizer is accepted here; ZXing's BinaryBitmap rejects it with
   * IllegalArgumentException.
   */
  public BinaryImage(Binarizer binarizer) {
    this.binarizer = binarizer;
  }

  public BitGrid getBlackMatrix() {
    if (matrix == null) {
      matrix = binarizer.getBlackMatrix();
    }
    return matrix;
  }
}
