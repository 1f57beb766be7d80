// Stand-in for ZXing's LuminanceSource with public width and height fields; hands on to a served
// com.google.zxing.LuminanceSource for the pixels.
package luminance;

public class LuminanceSource {
  public final int width;
  public final int height;
  public final com.google.zxing.LuminanceSource source;

  public LuminanceSource(com.google.zxing.LuminanceSource source) {
    this.source = source;
    this.width = source.getWidth();
    this.height = source.getHeight();
  }

  public byte[] getRow(int y, byte[] row) {
    return source.getRow(y, row);
  }

  public byte[] getMatrix() {
    return source.getMatrix();
  }
}
