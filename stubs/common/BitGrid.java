// Stand-in for ZXing's BitMatrix (com.google.zxing.common.BitMatrix) as read through its public
// fields: rows of 32-bit words, bit x of a row at word x / 32, bit x % 32. binarizer.BitMatrix
// (the same class under the name the binarizer uses) extends it.
package common;

public class BitGrid {
  public final int width;
  public final int height;
  public final int rowSize;
  public final int[] bits;

  /**
   * ZXing rejects width or height below 1 with IllegalArgumentException; no check here.
   */
  public BitGrid(int width, int height) {
    this.width = width;
    this.height = height;
    this.rowSize = (width + 31) / 32;
    this.bits = new int[rowSize * height];
  }

  public boolean get(int x, int y) {
    return ((bits[y * rowSize + x / 32] >>> (x & 31)) & 1) != 0;
  }
}
