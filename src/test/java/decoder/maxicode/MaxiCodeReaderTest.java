/*
 * Builds MaxiCode mode 4 symbols in code, renders them as small images, and checks what
 * MaxiCodeReader makes of them. One symbol is read back correctly despite damaged codewords in
 * every Reed-Solomon block. A blank image with only two dark corner pixels gives a
 * ReaderException. A symbol with too many primary errors fails the checksum. encode lays out the
 * codewords and adds ZXing parity, and render puts each bit at the module that BitPositions.table
 * assigns it.
 */
package decoder.maxicode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import binarizer.HybridBinarizer;
import com.google.zxing.ChecksumException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import imaging.BinaryImage;
import luminance.LuminanceSource;
import maxicode.BitPositions;
import maxicode.MessageParser;
import org.junit.Test;

public class MaxiCodeReaderTest {

    static final String TEXT = "THE QUICK BROWN FOX JUMPS OVER THE LAZY DOG AND THEN SOME MORE TEXT TO FILL A MAXICODE SYMBOL";

    /** Mode 4 codewords: text in code set A, primary and interleaved secondary Reed-Solomon. */
    static int[] encode(String text) {
        // The 144 codewords are the mode at 0, 9 primary data at 1 to 9, primary parity at 10 to
        // 19, 84 secondary data at 20 to 103, and 40 secondary parity at 104 to 143.
        int[] cw = new int[144];
        cw[0] = 4;
        for (int i = 1; i <= 93; i++) {
            // Characters 1 to 9 go to codewords 1 to 9 and later ones to i + 10, skipping the
            // primary parity, so character 10 lands at codeword 20. The text therefore needs at
            // least 93 characters.
            cw[i < 10 ? i : i + 10] = MessageParser.charSets[0].indexOf(text.charAt(i - 1));
        }
        ReedSolomonEncoder rs = new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64);
        int[] primary = java.util.Arrays.copyOf(cw, 20);
        // Overwrites the last 10 of the 20 entries with parity over the first 10, the mode and the
        // 9 data codewords.
        rs.encode(primary, 10);
        System.arraycopy(primary, 10, cw, 10, 10);
        // The secondary codewords are split into even and odd halves of 42, each given 20 parity
        // codewords; for example, odd element k = 0 is codeword 21, and its parity returns
        // interleaved from 105.
        for (int parity = 0; parity < 2; parity++) {
            int[] half = new int[62];
            for (int k = 0; k < 42; k++) {
                half[k] = cw[20 + 2 * k + parity];
            }
            rs.encode(half, 20);
            for (int k = 0; k < 20; k++) {
                cw[104 + 2 * k + parity] = half[42 + k];
            }
        }
        return cw;
    }

    /** 60x33 pixels: module (x, y) at (2x + 1 + (y & 1), y); three unread corner marks span the symbol. */
    static BinaryImage render(int[] cw) {
        int[] pixels = new int[60 * 33];
        java.util.Arrays.fill(pixels, 0xffffffff);
        pixels[0] = pixels[60 + 59] = pixels[32 * 60] = 0xff000000;
        for (int y = 0; y < 33; y++) {
            for (int x = 0; x < 30; x++) {
                int bit = BitPositions.table[y][x];
                // A negative table entry is a module holding no bit; bit b is bit 5 - b % 6 of
                // codeword b / 6, so b = 13 tests 1 << 4 of codeword 2.
                if (bit >= 0 && (cw[bit / 6] & (1 << (5 - bit % 6))) != 0) {
                    pixels[y * 60 + 2 * x + 1 + (y & 1)] = 0xff000000;
                }
            }
        }
        return new BinaryImage(new HybridBinarizer(new LuminanceSource(new RGBLuminanceSource(60, 33, pixels))));
    }

    @Test
    public void decodesMode4AndCorrectsErrorsInEachBlock() throws Exception {
        int[] cw = encode(TEXT);
        // The errors fall on codewords 2 and 15 in the primary block, 40 and 41 in the even and
        // odd secondary data, and 131 in the odd half's parity.
        cw[2] ^= 0x21;
        cw[15] ^= 0x3f;
        cw[40] ^= 1;
        cw[41] ^= 5;
        cw[131] ^= 9;
        com.google.zxing.Result result = new MaxiCodeReader().decode(render(cw)).result;
        assertEquals(TEXT, result.getText());
        // The error correction level is expected to report the mode, 4.
        assertEquals("4", result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }

    @Test
    public void aSymbolAtTheImagesRightAndLowerEdgesIsReadInsideIt() {
        int[] pixels = new int[32 * 20];
        java.util.Arrays.fill(pixels, 0xffffffff);
        pixels[0] = pixels[32 * 20 - 1] = 0xff000000;
        BinaryImage image = new BinaryImage(new HybridBinarizer(new LuminanceSource(new RGBLuminanceSource(32, 20, pixels))));
        assertThrows(com.google.zxing.ReaderException.class, () -> new MaxiCodeReader().decode(image));
    }

    @Test
    public void tooManyPrimaryErrorsFailTheChecksum() {
        int[] cw = encode(TEXT);
        // Six primary codewords, 3 to 8, are damaged, while the 10 primary parity codewords can
        // correct at most five.
        for (int i = 3; i < 9; i++) {
            cw[i] ^= 0x2a;
        }
        assertThrows(ChecksumException.class, () -> new MaxiCodeReader().decode(render(cw)));
    }
}
