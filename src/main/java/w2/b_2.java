/*
 * Follows the same pattern as m_2. node.c gets "Product", a q9_2 over the shared buffer node.a
 * takes a ProductQueryWriter, and '}' is appended after those fields.
 */
package w2;

import com.shopify.buy3.b_2.a8_2;
import com.shopify.buy3.b_2.q9_2;
import com.shopify.buy3.b_2.z7_2;

import app.bootstrap.ProductQueryWriter;

/**
 * The app's own query lambda (renamed under another package): the product selection of a nodes
 * query by product ids.
 */
public final class b_2 implements a8_2 {
    public static final b_2 m = new b_2();

    @Override
    public void f(z7_2 node) {
        node.c("Product");
        new q9_2(node.a).e(new ProductQueryWriter());
        node.a.append('}');
    }
}
