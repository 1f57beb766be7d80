// Stand-in for ZXing's BitArray (com.google.zxing.common.BitArray) with public size and bits:
// bit i at word i / 32, bit i % 32.
package binarizer;

public class BitArray {
  public final int size;
  public final int[] bits;

  public BitArray(int size) {
    this.size = size;
    this.bits = new int[(size + 31) / 32];
  }

  public void set(int i) {
    bits[i / 32] |= 1 << (i & 31);
  }
}
