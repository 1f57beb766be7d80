/*
 * Checks that PgsDecoder turns a hand-built PGS display set into one bitmap cue, and that the
 * zlib-deflated bytes of the same set give an identical cue. The set holds a palette, one 4x2
 * object, a window that places it, and an end segment.
 */
package subtitle.pgs;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.text.Cue;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PgsDecoderTest {

    /**
     * Frames a segment as its type byte, a two-byte big-endian length and then the body.
     * write(int) keeps only the low eight bits, so a length above 65535 would wrap.
     */
    private static void segment(ByteArrayOutputStream out, int type, int... payload) {
        out.write(type);
        out.write(payload.length >> 8);
        out.write(payload.length);
        for (int b : payload) {
            out.write(b);
        }
    }

    @Test
    public void displaySetBecomesBitmapCueAlsoWhenZlibCompressed() throws Exception {
        ByteArrayOutputStream set = new ByteArrayOutputStream();
        // Palette: index 1 white opaque, index 2 black half transparent.
        segment(set, 20, 0, 0, 1, 255, 128, 128, 255, 2, 0, 128, 128, 128);
        // Object 4x2: one pixel of 1, a run of three of 2, an end of line, a run of four of 0.
        segment(set, 21, 0, 1, 0, 0x80, 0, 0, 12, 0, 4, 0, 2, 1, 0, 0x83, 2, 0, 0, 0, 4);
        // Window 20x10, object at (5, 2).
        segment(set, 22, 0, 20, 0, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 5, 0, 2);
        segment(set, 128);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        // Closing the stream finishes the deflate data, so zipped is read only after this block.
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(set.toByteArray());
        }

        for (byte[] data : new byte[][] {set.toByteArray(), zipped.toByteArray()}) {
            List<Cue> cues = new PgsDecoder().j(data, data.length, false).g(0);
            assertEquals(1, cues.size());
            Cue cue = cues.get(0);
            // Each expected value is the object's offset or size divided by the 20x10 window: 5/20
            // = 0.25, 2/10 = 0.2, 4/20 = 0.2 and 2/10 = 0.2.
            assertEquals(0.25f, cue.position, 1e-6);
            assertEquals(0.2f, cue.line, 1e-6);
            assertEquals(0.2f, cue.size, 1e-6);
            assertEquals(0.2f, cue.bitmapHeight, 1e-6);
            Bitmap bitmap = cue.bitmap;
            assertEquals(4, bitmap.getWidth());
            // Pixel (0, 0) is index 1, opaque white, and (3, 0) ends the index-2 run,
            // half-transparent black. Row 1 is index 0, which the palette lacks, so it reads 0.
            assertEquals(0xFFFFFFFF, bitmap.getPixel(0, 0));
            assertEquals(0x80000000, bitmap.getPixel(3, 0));
            assertEquals(0, bitmap.getPixel(0, 1));
        }
    }
}
