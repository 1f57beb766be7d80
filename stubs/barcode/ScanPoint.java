// Stand-in for ZXing's ResultPoint under the reader's name; it is the served com.google.zxing.ResultPoint.
package barcode;

import com.google.zxing.ResultPoint;

public class ScanPoint extends ResultPoint {
  public ScanPoint(float x, float y) {
    super(x, y);
  }
}
