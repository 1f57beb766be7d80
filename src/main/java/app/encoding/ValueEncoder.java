/*
 * An Encoder that writes a single value into a ValueEncoderContext.
 */
package app.encoding;

public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {}
