/*
 * Writes the selection into the buffer node.a. node.c runs first with "Checkout", then a p2_2 over
 * the same buffer takes the CheckoutQueryWriter, and '}' is appended last, after those fields.
 */
package n1;

import com.shopify.buy3.b_2.a8_2;
import com.shopify.buy3.b_2.p2_2;
import com.shopify.buy3.b_2.z7_2;

import app.bootstrap.CheckoutQueryWriter;

/**
 * The app's own query lambda (renamed under another package): the cart's node selection, the
 * checkout with its line items and shipping rates.
 */
public final class m_2 implements a8_2 {
    public static final m_2 l = new m_2();

    @Override
    public void f(z7_2 node) {
        node.c("Checkout");
        new p2_2(node.a).d(new CheckoutQueryWriter());
        node.a.append('}');
    }
}
