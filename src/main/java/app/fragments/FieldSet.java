/*
 * Both constants pass id, createdAt, updatedAt and completedAt to checkout.b; FIRST also passes
 * "order" and then appends its selection text to checkout.a, so the braces follow that field.
 */
package app.fragments;

import com.shopify.buy3.b_2.p2_2;
import com.shopify.buy3.b_2.q2_2;

/**
 * Checkout fields shared by the checkout writers: FIRST (full writer) adds the completed order,
 * SECOND (minimal writer) only the checkout's identity and state.
 */
public enum FieldSet implements q2_2 {
    FIRST, SECOND;

    @Override
    public void c(p2_2 checkout) {
        checkout.b("id");
        checkout.b("createdAt");
        checkout.b("updatedAt");
        checkout.b("completedAt");
        if (this == FIRST) {
            checkout.b("order");
            checkout.a.append("{id,name,orderNumber,totalPriceV2{amount,currencyCode}}");
        }
    }
}
