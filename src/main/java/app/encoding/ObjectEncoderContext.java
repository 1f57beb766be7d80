package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** An interface that encoders can use to add a field to an object. */
public interface ObjectEncoderContext {
	/**
	 * Adds a field whose value may be null; returns the context so calls can be chained.
	 */
	@NonNull
	ObjectEncoderContext add(@NonNull FieldDescriptor field, @Nullable Object value)
	throws IOException;

	/**
	 * Primitive overloads avoid boxing for long and int fields.
	 */
	@NonNull
	ObjectEncoderContext addLong(@NonNull FieldDescriptor field, long value) throws IOException;

	@NonNull
	ObjectEncoderContext addInt(@NonNull FieldDescriptor field, int value) throws IOException;
}
