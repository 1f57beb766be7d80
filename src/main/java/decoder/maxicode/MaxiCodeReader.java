/*
 * Decodes a MaxiCode from a binarized image. It takes the box around every black pixel as the
 * symbol, samples it as 33 rows of 30 modules with odd rows shifted half a module, and maps the
 * sampled bits through BitPositions.table into 144 six-bit codewords. The shared ErrorCorrector
 * works on the leading codewords first, because the mode is read from codeword 0. The mode then
 * decides how the rest is corrected, how many datawords are kept and how MessageParser turns them
 * into text.
 */
package decoder.maxicode;

import barcode.BarcodeReader;
import barcode.DecodeResult;
import barcode.ScanPoint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import common.BitGrid;

import gif.frame.ErrorCorrector;

import imaging.BinaryImage;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;
import java.util.Objects;

import maxicode.BitPositions;
import maxicode.MessageParser;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */

public final class MaxiCodeReader implements BarcodeReader {

  /**
   * Shared empty array, so results carry no location points.
   */
  public static final ScanPoint[] NO_POINTS = new ScanPoint[0];

  /**
   * One corrector is reused by every decode call on this reader instance.
   */
  public final ErrorCorrector decoder = new ErrorCorrector(3);

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return the decoded result
   * @throws NotFoundException if a MaxiCode cannot be found
   * @throws FormatException if a MaxiCode cannot be decoded
   */
  @Override
  public DecodeResult decode(BinaryImage image, Map<DecodeHintType, ?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    BitGrid matrix = image.getBlackMatrix();

    // Find the smallest rectangle that holds every set bit
    int minX = matrix.width;
    int minY = matrix.height;
    int maxX = -1;
    int maxY = -1;
    for (int y = 0; y < matrix.height; y++) {
      for (int x32 = 0; x32 < matrix.rowSize; x32++) {
        int theBits = matrix.bits[matrix.rowSize * y + x32];
        if (theBits != 0) {
          if (y < minY) {
            minY = y;
          }
          if (y > maxY) {
            maxY = y;
          }
          int x32Start = x32 << 5;
          if (x32Start < minX) {
            int bit;
            // Finds the lowest set bit, since shifting left by 31 - bit becomes non-zero once bit
            // reaches it; for example 0b1000 stops at 3, and the loop ends because theBits is
            // non-zero.
            for (bit = 0; theBits << (31 - bit) == 0; bit++) {}
            int candidate = bit + x32Start;
            if (candidate < minX) {
              minX = candidate;
            }
          }
          if (x32Start + 31 > maxX) {
            int bit;
            // Finds the highest set bit by scanning down from 31 until the unsigned shift leaves
            // something.
            for (bit = 31; theBits >>> bit == 0; bit--) {}
            int candidate = x32Start + bit;
            if (candidate > maxX) {
              maxX = candidate;
            }
          }
        }
      }
    }
    int[] enclosingRectangle;
    if (maxX >= minX && maxY >= minY) {
      enclosingRectangle = new int[] {minX, minY, maxX - minX + 1, maxY - minY + 1};
    } else {
      enclosingRectangle = null;
    }
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    // Now just read off the bits
    int rowSize = (30 + 31) / 32;
    // rowSize is 1, so each of the 33 rows packs its 30 modules into one int, with module x at bit
    // x.
    int[] bits = new int[rowSize * 33];
    for (int y = 0; y < 33; y++) {
      // Samples the middle of row y; for example, height 66 gives offset 1 for row 0 and offset 3
      // for row 1.
      int iy = (height / 2 + y * height) / 33 + top;
      for (int x = 0; x < 30; x++) {
        // Odd rows start half a module further right, and the clamp keeps the last sample inside
        // the box; for example, width 60, row 1, column 29 gives 60, which is clamped to 59.
        int ix = Math.min(((y & 0x01) * width / 2 + width / 2 + x * width) / 30, width - 1) + left;
        if (matrix.get(ix, iy)) {
          int offset = x / 32 + y * rowSize;
          bits[offset] = 1 << (x & 0x1f) | bits[offset];
        }
      }
    }

    // Collect the codewords from the bit grid
    ErrorCorrector corrector = decoder;
    Objects.requireNonNull(corrector);
    byte[] codewords = new byte[144];
    for (int y = 0; y < 33; y++) {
      int[] bitNumbers = BitPositions.table[y];
      for (int x = 0; x < 30; x++) {
        // A negative table entry marks a module that carries no data; otherwise entry b sets bit 5
        // - b % 6 of codeword b / 6, so 13 sets 0x10 in codeword 2.
        int bit = bitNumbers[x];
        if (bit >= 0 && ((bits[x / 32 + y * rowSize] >>> (x & 0x1f)) & 1) != 0) {
          int index = bit / 6;
          byte current = codewords[index];
          codewords[index] = (byte) ((byte) (1 << (5 - bit % 6)) | current);
        }
      }
    }

    corrector.correctBytes(codewords, 0, 10, 10, 0);
    // The mode is the low four bits of codeword 0, read after the first correction pass; modes
    // other than 2 to 5 are rejected with FormatException.
    int mode = codewords[0] & 0x0F;
    byte[] datawords;
    if (mode != 2 && mode != 3 && mode != 4) {
      if (mode != 5) {
        throw FormatException.getFormatInstance();
      }
      corrector.correctBytes(codewords, 20, 68, 56, 1);
      corrector.correctBytes(codewords, 20, 68, 56, 2);
      datawords = new byte[78];
    } else {
      corrector.correctBytes(codewords, 20, 84, 40, 1);
      corrector.correctBytes(codewords, 20, 84, 40, 2);
      datawords = new byte[94];
    }
    // Keeps codewords 0 to 9 and then those from 20 on: mode 5 keeps 10 + 68 = 78 datawords, and
    // modes 2 to 4 keep 10 + 84 = 94.
    System.arraycopy(codewords, 0, datawords, 0, 10);
    System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

    StringBuilder text = new StringBuilder(144);
    // Modes 4 and 5 read the message from dataword 1 to the end. Modes 2 and 3 first build a
    // leading code, digits for mode 2 and six characters from the first character set for mode 3,
    // then join it with two numbers and insert it into the message read from dataword 10.
    if (mode != 2 && mode != 3) {
      if (mode != 4) {
        if (mode == 5) {
          text.append(MessageParser.getMessage(datawords, 1, 77));
        }
      } else {
        text.append(MessageParser.getMessage(datawords, 1, 93));
      }
    } else {
      String leadingCode;
      if (mode == 2) {
        int value = MessageParser.getInt(datawords, new byte[] {});
        leadingCode = new DecimalFormat(
            "0000000000".substring(0, MessageParser.getInt(datawords, new byte[] {})))
            .format(value);
      } else {
        char[] chars = new char[6];
        String[] sets = MessageParser.charSets;
        chars[0] = sets[0].charAt(MessageParser.getInt(datawords, new byte[] {}));
        chars[1] = sets[0].charAt(MessageParser.getInt(datawords, new byte[] {}));
        chars[2] = sets[0].charAt(MessageParser.getInt(datawords, new byte[] {}));
        chars[3] = sets[0].charAt(MessageParser.getInt(datawords, new byte[] {}));
        chars[4] = sets[0].charAt(MessageParser.getInt(datawords, new byte[] {}));
        chars[5] = sets[0].charAt(MessageParser.getInt(datawords, new byte[] {}));
        leadingCode = String.valueOf(chars);
      }
      NumberFormat numberFormat = new DecimalFormat("");
      String middleCode = numberFormat.format(MessageParser.getInt(datawords, new byte[] {}));
      String trailingCode = numberFormat.format(MessageParser.getInt(datawords, new byte[] {}));
      text.append(MessageParser.getMessage(datawords, 10, 84));
      if (text.toString().startsWith("")) {
        text.insert(9, leadingCode + "" + middleCode + "" + trailingCode + "");
      } else {
        text.insert(0, leadingCode + "" + middleCode + "" + trailingCode + "");
      }
    }

    String contents = text.toString();
    // The mode digit, for example "4", is reported as the error correction level.
    String ecLevel = String.valueOf(mode);
    DecodeResult result = new DecodeResult(contents, datawords, NO_POINTS,
                              BarcodeFormat.MAXICODE);
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public final DecodeResult decode(BinaryImage image)
      throws NotFoundException, ChecksumException, FormatException {
    // The two-argument decode never reads its hints, so null is accepted.
    return decode(image, null);
  }

  @Override
  public void reset() {
    // do nothing
  }
}
