/*
 * An immutable holder of one symbol's data capacity, as EncoderContext keeps it.
 */
package app.codec;

/**
 * The data capacity, in codewords, of the Data Matrix symbol chosen for an encoding.
 */
public final class SymbolInfo {
    public final int dataCapacity;

    public SymbolInfo(int dataCapacity) {
        this.dataCapacity = dataCapacity;
    }
}
