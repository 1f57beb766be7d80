/*
 * Writes a product query by id whose shape depends on mode. Mode 0 hands the id and PRODUCT_FIELDS
 * to w.e. Any other mode writes productRecommendations for the product, using the fields from
 * ProductQueryWriter.
 */
package app.bootstrap;

import java.util.HashSet;

import app.queries.ProductFieldSets;

import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;
import com.shopify.buy3.b_2.q9_2;

import p9.e_2;
import p9.g_2;

public final class RecommendationsQuery implements ca_2 {

    public final int mode;
    public final e_2 productId;

    /**
     * The mode is stored and checked on every call to j.
     */
    public RecommendationsQuery(e_2 productId, int mode) {
        this.mode = mode;
        this.productId = productId;
    }

    @Override
    public final void j(ba_2 w) {
        switch (mode) {
            case 0:
                w.e(this.productId, ProductFieldSets.PRODUCT_FIELDS);
                return;
            default:
                e_2 b = this.productId;
                ProductQueryWriter productFieldsQuery =
                    new ProductQueryWriter();
                w.b("productRecommendations");
                w.a.append("(productId:");
                g_2.a(w.a, b.a);
                new HashSet<>();
                w.a.append(')');
                w.a.append('{');
                // The recommendation fields are written through a q9_2 over the same buffer, and
                // the '}' after them closes the selection.
                productFieldsQuery.a(new q9_2(w.a));

                w.a.append('}');
                return;
        }
    }
}
