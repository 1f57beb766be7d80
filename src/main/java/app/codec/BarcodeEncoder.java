/*
 * Encodes characters in groups of three: each supported character becomes one value, and every
 * full group is written to the context. After each group, a look-ahead decides whether to stay in
 * encoding 3 or switch to encoding 0.
 */
package app.codec;

import app.context.EncoderContext;
import app.encoding.EncodingUtils;

public final class BarcodeEncoder extends BaseEncoder {

    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            context.pos++;

            encodeChar(c, buffer);

            if (buffer.length() % 3 == 0) {
                BaseEncoder.writeTriplet(context, buffer);
                // leave this mode when the look-ahead picks another encoding
                int newMode = EncodingUtils.lookAhead((String) context.message, context.pos, 3);
                if (newMode != 3) {
                    context.newEncoding = 0;
                    break;
                }
            }
        }
        finish(context, buffer);
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        // Values: carriage return 0, '*' 1, '>' 2, space 3, digits 4 to 13, capitals 14 to 39. For
        // example, '5' gives 9 and 'C' gives 16, and anything else goes to illegalCharacter.
        switch (c) {
            case '*':
                sb.append((char) 1);
                break;
            case '>':
                sb.append((char) 2);
                break;
            case ' ':
                sb.append((char) 3);
                break;
            case '\r':
                sb.append((char) 0);
                break;
            default:
                if (c >= '0' && c <= '9') {
                    sb.append((char) (c - '0' + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    sb.append((char) (c - 'A' + 14));
                } else {
                    EncodingUtils.illegalCharacter(c);
                }
        }
        return 1;
    }

    @Override
    public void finish(EncoderContext context, StringBuilder sb) {
        context.updateSymbolInfo();
        // Codewords still free in the chosen symbol after the current data.
        int available = ((SymbolInfo) context.symbolInfo).dataCapacity - context.getCodewordCount();
        int count = sb.length();
        // pos moves back by the values still in the buffer, so those characters are encoded again
        // by the next encoding.
        context.pos -= count;
        // 0xFE is skipped only when at most one character remains, at most one codeword is free
        // and the two counts match, as with 1 and 1 or 0 and 0. Two or more remaining characters
        // always write it.
        if (context.getRemainingCharacters() > 1 || available > 1 || context.getRemainingCharacters() != available) {
            context.writeCodeword('\u00fe');
        }
        if (context.newEncoding < 0) {
            context.newEncoding = 0;
        }
    }
    @Override
    public int getGroupSize() {
        return 3;
    }
}
