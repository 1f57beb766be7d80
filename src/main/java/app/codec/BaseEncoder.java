/*
 * Base for encoders that pack three values into two codewords; writeTriplet is the shared packing
 * step its subclasses can call.
 */
package app.codec;

import app.context.EncoderContext;

/**
 * An encoder of Data Matrix's three-values-in-two-codewords modes.
 */
public abstract class BaseEncoder {

    public abstract void encode(EncoderContext context);

    public abstract int encodeChar(char c, StringBuilder sb);

    public abstract void finish(EncoderContext context, StringBuilder sb);

    public abstract int getGroupSize();

    /**
     * Packs the first three values v1, v2, v3 as 1600 * v1 + 40 * v2 + v3 + 1 into two codewords,
     * high byte first, and drops them from the buffer.
     */
    public static void writeTriplet(EncoderContext context, StringBuilder buffer) {
        // The buffer must hold at least three chars. For example, 1, 2, 3 gives 1600 + 80 + 3 + 1
        // = 1684; with each value under 40 the largest is 64000, so two bytes suffice.
        int v = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        // 1684 / 256 = 6 goes out first, then 1684 % 256 = 148.
        context.writeCodeword((char) (v / 256));
        context.writeCodeword((char) (v % 256));
        // Only the three packed values are removed, so a partial group stays buffered for the next
        // call.
        buffer.delete(0, 3);
    }
}
