/*
 * Takes a single encoded value. Each method returns a ValueEncoderContext, so calls can be
 * chained.
 */
package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueEncoderContext {
    @NonNull
    ValueEncoderContext add(@Nullable String value) throws IOException;
    @NonNull
    ValueEncoderContext addBoolean(boolean value) throws IOException;
}
