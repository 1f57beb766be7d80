// Stand-in for ZXing's Result (com.google.zxing.Result, a final class); hands on to a served Result.
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

public class DecodeResult {
  public final Result result;

  public DecodeResult(String text, byte[] rawBytes, ScanPoint[] points, BarcodeFormat format) {
    result = new Result(text, rawBytes, points, format);
  }

  public void putMetadata(ResultMetadataType type, Object value) {
    result.putMetadata(type, value);
  }
}
