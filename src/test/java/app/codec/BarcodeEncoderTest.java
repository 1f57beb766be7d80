/*
 * Checks X12 packing in BarcodeEncoder. Three uppercase letters go into two codewords, and the
 * encoder then unlatches unless a single remaining character fills the symbol's last data
 * codeword.
 */
package app.codec;

import static org.junit.Assert.assertEquals;

import app.context.EncoderContext;
import org.junit.Test;

public class BarcodeEncoderTest {

    @Test
    public void x12PacksTripletsAndUnlatchesUnlessOneCharacterFillsTheSymbol() {
        // A=14, B=15, C=16: 1600 * 14 + 40 * 15 + 16 + 1 = 23017 = 89 * 256 + 233
        EncoderContext context = new EncoderContext("ABCabc");
        new BarcodeEncoder().encode(context);
        // The third codeword is the unlatch that the second case leaves out; pos 3 shows only the
        // triplet ABC was consumed.
        assertEquals("\u0059\u00e9\u00fe", context.codewords.toString());
        assertEquals(3, context.pos);
        assertEquals(0, context.newEncoding);

        // 10x10 holds 3 data codewords: "D" fits the last one in ASCII, so no unlatch is written.
        context = new EncoderContext("ABCD");
        new BarcodeEncoder().encode(context);
        assertEquals("\u0059\u00e9", context.codewords.toString());
        assertEquals(3, context.pos);
    }
}
