package app.encoding;

/** ObjectEncoders can map an instance of T into an {@link ObjectEncoderContext}. */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
