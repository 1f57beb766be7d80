// Stand-in for ZXing's BitMatrix (com.google.zxing.common.BitMatrix) under the binarizer's name;
// the storage is common.BitGrid's.
package binarizer;

import common.BitGrid;

public class BitMatrix extends BitGrid {
  public BitMatrix(int width, int height) {
    super(width, height);
  }

  public void set(int x, int y) {
    bits[y * rowSize + x / 32] |= 1 << (x & 31);
  }
}
