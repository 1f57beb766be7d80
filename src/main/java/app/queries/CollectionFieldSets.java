/*
 * One shared definition that passes five field names, one per call, in a fixed order. None of them
 * has a subselection, so no braces are written.
 */
package app.queries;

import com.shopify.buy3.b_2.h4_2;

/** Selections under a customer access token. */
public final class CollectionFieldSets {
    /** The customer's identity and contact fields. */
    public static final h4_2 COLLECTION_FIELDS = customer -> {
        customer.b("id");
        customer.b("email");
        customer.b("firstName");
        customer.b("lastName");
        customer.b("phone");
    };

    private CollectionFieldSets() {
    }
}
