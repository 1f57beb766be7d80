/*
 * Appends text and then suffix to builder, and returns a new CheckoutMinimalQueryWriter. The
 * writer is built with no arguments before the appends, so it receives nothing from builder.
 */
package androidx.constraintlayout.core.state;

import app.bootstrap.CheckoutMinimalQueryWriter;

public final class m_2 {
    public static CheckoutMinimalQueryWriter a(StringBuilder builder, String text, char suffix) {
        CheckoutMinimalQueryWriter stateBuilder = new CheckoutMinimalQueryWriter();
        builder.append(text);
        builder.append(suffix);
        return stateBuilder;
    }
}
