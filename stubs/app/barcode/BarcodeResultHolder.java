// Stand-in for zxing-android-embedded's BarcodeResult: the decoded ZXing result (under its
// scrambled field names, read from a served com.google.zxing.Result) and the camera frame.
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import java.util.Map;

public class BarcodeResultHolder {
  public final ScanResult result;
  public final SourceData sourceData;

  public BarcodeResultHolder(Result result, SourceData sourceData) {
    this.result = new ScanResult(result);
    this.sourceData = sourceData;
  }

  /** a: text, b: raw bytes, d: format, e: metadata. */
  public static class ScanResult {
    public final String a;
    public final byte[] b;
    public final BarcodeFormat d;
    public final Map<ResultMetadataType, Object> e;

    /**
     * Values are read once, while the library's BarcodeResult keeps the Result itself. Metadata
     * that ZXing later adds to a Result whose map was null never reaches e.
     */
    public ScanResult(Result result) {
      a = result.getText();
      b = result.getRawBytes();
      d = result.getBarcodeFormat();
      e = result.getResultMetadata();
    }
  }

  /** A camera frame: its pixels, their ImageFormat, and the rotation in degrees. */
  public static class SourceData {
    public final RawImage image;
    public final int imageFormat;
    public final int rotation;

    public SourceData(RawImage image, int imageFormat, int rotation) {
      this.image = image;
      this.imageFormat = imageFormat;
      this.rotation = rotation;
    }
  }

  public static class RawImage {
    public final byte[] data;
    private final int width, height;

    public RawImage(byte[] data, int width, int height) {
      this.data = data;
      this.width = width;
      this.height = height;
    }

    public int width() {
      return width;
    }

    public int height() {
      return height;
    }
  }
}
