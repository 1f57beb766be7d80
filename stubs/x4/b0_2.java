// Stand-in for ExoPlayer's Util (scrambled x4.b0_2): the value clamp and the zlib inflate helper.
package x4;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class b0_2 {
    private b0_2() {
    }

    public static int h(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Inflates the bytes left in input into output; false when they are no complete zlib stream. */
    public static boolean z(t_2 input, t_2 output, Inflater inflater) {
        if (input.a() <= 0) {
            return false;
        }
        byte[] out = output.a.length < input.a() ? new byte[input.a() * 2] : output.a;
        // A null inflater throws here in this stub, while ExoPlayer's Util.inflate creates a new
        // Inflater when none is given.
        inflater.setInput(input.a, input.b, input.a());
        try {
            int size = 0;
            while (true) {
                size += inflater.inflate(out, size, out.length - size);
                if (inflater.finished()) {
                    output.D(out, size);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (size == out.length) {
                    out = Arrays.copyOf(out, out.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
