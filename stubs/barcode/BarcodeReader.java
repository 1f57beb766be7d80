// Stand-in for ZXing's Reader interface (com.google.zxing.Reader) over imaging.BinaryImage.
package barcode;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import imaging.BinaryImage;
import java.util.Map;

public interface BarcodeReader {
  /**
   * Gives a DecodeResult wrapping ZXing's Result, not a Result itself.
   */
  DecodeResult decode(BinaryImage image) throws NotFoundException, ChecksumException, FormatException;

  DecodeResult decode(BinaryImage image, Map<DecodeHintType, ?> hints)
      throws NotFoundException, ChecksumException, FormatException;

  void reset();
}
