/*
 * Feeds synthetic grey images to the binarizer and compares its black matrix and rows with the
 * dark pixels that were drawn. One image has light falling off across it, so only thresholds
 * computed per region can separate its spots from the background. A small image takes the
 * single-histogram path, and a row with too little contrast must throw NotFoundException.
 */
package binarizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import luminance.LuminanceSource;
import org.junit.Test;

public class HybridBinarizerTest {

    /** A light image (200) of the given size with a square of the given grey at [from, to). */
    static HybridBinarizer square(int size, int from, int to, int dark) {
        int[] pixels = new int[size * size];
        for (int i = 0; i < pixels.length; i++) {
            // i % size is the column and i / size the row, so inside marks the square [from, to)
            // in both directions.
            boolean inside = i % size >= from && i % size < to && i / size >= from && i / size < to;
            pixels[i] = inside ? dark : 0xffc8c8c8;
        }
        return new HybridBinarizer(new LuminanceSource(new RGBLuminanceSource(size, size, pixels)));
    }

    static void assertSquare(BitMatrix matrix, int size, int from, int to) {
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean dark = x >= from && x < to && y >= from && y < to;
                assertEquals(x + "," + y, dark, matrix.get(x, y));
            }
        }
    }

    static boolean spot(int x, int y) {
        // x & 7 is the offset inside an 8x8 block, and offsets 2 to 5 in both directions make a
        // 4x4 spot. For example, (10, 3) is in a spot because 10 & 7 is 2 and 3 & 7 is 3.
        return (x & 7) >= 2 && (x & 7) < 6 && (y & 7) >= 2 && (y & 7) < 6;
    }

    @Test
    public void localThresholdsFollowTheLightAcrossTheImage() {
        // Light falls from 250 to 134 across; a 4x4 spot 100 darker sits in every 8x8 block, so
        // spots on the left (150) are lighter than the background on the right.
        int[] pixels = new int[117 * 43];
        for (int i = 0; i < pixels.length; i++) {
            // Each column drops one level, so column 0 is 250 and column 116 is 134. A spot at
            // column 10 is 250 - 10 - 100 = 140.
            int v = 250 - i % 117 - (spot(i % 117, i / 117) ? 100 : 0);
            // The same value goes into red, green and blue with full alpha, so the pixel is grey.
            pixels[i] = 0xff000000 | v << 16 | v << 8 | v;
        }
        HybridBinarizer binarizer = new HybridBinarizer(new LuminanceSource(new RGBLuminanceSource(117, 43, pixels)));
        BitMatrix matrix = binarizer.getBlackMatrix();
        for (int i = 0; i < pixels.length; i++) {
            // Every pixel must be black exactly when it lies in a spot, at both the light and the
            // dark end.
            assertEquals(spot(i % 117, i / 117), matrix.get(i % 117, i / 117));
        }
    }

    @Test
    public void smallImagesUseOneHistogramAndFlatRowsAreRejected() {
        HybridBinarizer binarizer = square(30, 8, 21, 0xff141414);
        assertSquare(binarizer.getBlackMatrix(), 30, 8, 21);
        // Row 10 crosses the square, so only columns 8 to 20 should be black.
        BitArray row = binarizer.getBlackRow(10, null);
        // BitArray packs 32 columns per int, lowest bit first. (1 << 21) - 1 sets bits 0 to 20,
        // and clearing the low 8 leaves bits 8 to 20.
        assertEquals(((1 << 21) - 1) & ~((1 << 8) - 1), row.bits[0]);
        // 190 and 200 fall two buckets apart: too little contrast for a black point
        HybridBinarizer flat = square(30, 0, 15, 0xffbebebe);
        // Row 3 holds only 190s and 200s, so the call must throw rather than return a row.
        assertThrows(NotFoundException.class, () -> flat.getBlackRow(3, row));
    }
}
