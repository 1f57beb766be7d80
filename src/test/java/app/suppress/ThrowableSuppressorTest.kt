/*
 * Checks that the suppressor attaches the second exception to the first as its only suppressed
 * exception, and that it is the same object rather than a copy.
 */
package app.suppress

import java.io.IOException
import org.junit.Assert.assertSame
import org.junit.Test

class ThrowableSuppressorTest {
    @Test
    fun exceptionIsAddedAsSuppressedToTheCause() {
        val cause = IllegalStateException()
        val exception = IOException()
        ThrowableSuppressor().addSuppressed(cause, exception)
        assertSame(exception, cause.suppressed.single())
    }
}
