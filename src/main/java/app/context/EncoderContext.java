/*
 * Mutable state shared by the encoders during one Data Matrix run: they read the message through
 * pos, append codewords, and call updateSymbolInfo so the chosen symbol keeps pace with the
 * codeword count.
 */
package app.context;

import app.codec.SymbolInfo;

/**
 * The state of one Data Matrix encoding: the message, the read position, the codewords written so
 * far, the encoding to switch to (-1 for none) and the smallest symbol that holds the codewords.
 */
public final class EncoderContext {
    public final String message;
    public final StringBuilder codewords;
    /**
     * Starts at 0 and is advanced by the caller; getCurrentChar needs it below the message length.
     */
    public int pos;
    public int newEncoding = -1;
    /**
     * Declared as Object but always holds an app.codec.SymbolInfo once set, which updateSymbolInfo
     * casts back.
     */
    public Object symbolInfo;

    public EncoderContext(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public boolean hasMoreCharacters() {
        return pos < message.length();
    }

    public int getRemainingCharacters() {
        return message.length() - pos;
    }

    public void updateSymbolInfo() {
        int len = getCodewordCount();
        // A new lookup happens only on the first call or when the count outgrows the current
        // capacity, so the symbol only grows and is never swapped for a smaller one.
        if (symbolInfo == null || len > ((SymbolInfo) symbolInfo).dataCapacity) {
            // The ZXing lookup picks the smallest symbol for len codewords; only its data capacity
            // is kept.
            symbolInfo = new SymbolInfo(com.google.zxing.datamatrix.encoder.SymbolInfo.lookup(len).getDataCapacity());
        }
    }
}
