/*
 * Builds a tiny two-frame GIF in memory, decodes it with GifDecoder over Glide's bitmap pool and
 * drives the GifDrawable's FrameLoader by hand on the main looper. The test sets running and the
 * loop limit itself and starts one load. It then advances the looper clock to check that frame 0
 * and then frame 1 are shown, and that the loader stops once the single allowed loop ends.
 */
package gif.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import com.bumptech.glide.Glide;
import gifdecoder.GifDecoder;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameLoaderTest {

    /** A 2x2 GIF, black (0) and white (1), one frame per pixel array, 100 ms each. */
    static byte[] gif(int[]... frames) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("GIF89a".getBytes());
        out.writeBytes(new byte[] {2, 0, 2, 0, (byte) 0x80, 0, 0, 0, 0, 0, -1, -1, -1});
        for (int[] p : frames) {
            out.writeBytes(new byte[] {0x21, (byte) 0xf9, 4, 0, 10, 0, 0, 0, 0x2c, 0, 0, 0, 0, 2, 0, 2, 0, 0, 2});
            // 3-bit codes, a clear code (4) before each pixel, then the end code (5)
            int[] codes = {4, p[0], 4, p[1], 4, p[2], 4, p[3], 5};
            // Nine 3-bit codes take 27 bits, packed lowest code first, so the four low bytes
            // written below hold all of them, between the block length 4 and the zero byte that
            // ends the image data.
            long bits = 0;
            for (int i = 0; i < codes.length; i++) {
                bits |= (long) codes[i] << (3 * i);
            }
            out.writeBytes(new byte[] {4, (byte) bits, (byte) (bits >> 8), (byte) (bits >> 16), (byte) (bits >> 24), 0});
        }
        out.write(0x3b);
        return out.toByteArray();
    }

    @Test
    public void stepsThroughBothFramesAndStopsAfterTheLastLoop() {
        Context context = RuntimeEnvironment.getApplication();
        GifDecoder decoder = new GifDecoder(Glide.get(context).getBitmapPool(), gif(new int[] {0, 1, 1, 0}, new int[] {1, 0, 0, 1}));
        GifDrawable drawable = new GifDrawable(context, decoder, 2, 2);
        // A callback whose methods do nothing gives the drawable a target for its invalidation and
        // scheduling calls.
        Drawable.Callback view = new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) {}
            public void scheduleDrawable(Drawable who, Runnable what, long when) {}
            public void unscheduleDrawable(Drawable who, Runnable what) {}
        };
        drawable.setCallback(view);
        // Only one loop is allowed, so finishing frame 1 ends the animation.
        drawable.maxLoopCount = 1;
        FrameLoader loader = drawable.frameLoader;
        // The loader is started by hand: running is set and one load is requested, and the main
        // looper does the rest.
        loader.running = true;
        loader.loadNextFrame();

        // Idling delivers the first decoded frame into currentTarget.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLoader.FrameTarget first = loader.currentTarget;
        assertEquals(0, first.index);
        // Frame 0 is {0, 1, 1, 0}, so pixel (0, 0) is black and pixel (1, 0) is white.
        assertEquals(Color.BLACK, first.resource.getPixel(0, 0));
        assertEquals(Color.WHITE, first.resource.getPixel(1, 0));

        // Advancing by the 100 ms frame delay shows frame 1; as the last frame it completes a loop
        // that reaches maxLoopCount, so the loader stops running and clears the earlier target's
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, loader.currentTarget.index);
        assertEquals(Color.WHITE, loader.currentTarget.resource.getPixel(0, 0));
        assertEquals(1, drawable.loopCount);
        assertFalse(loader.running);
        assertNull(first.request);
    }
}
