/*
 * Writes one non-null value into a context of type TContext and may throw IOException.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface Encoder<TValue, TContext> {
    void encode(@NonNull TValue input, @NonNull TContext context) throws IOException;
}
