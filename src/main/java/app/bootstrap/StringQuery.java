/*
 * Appends one of two queries to the builder through j. Both write value through g_2.a.
 */
package app.bootstrap;

import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;

import p9.g_2;

/**
 * Kind 0: the collections whose handle matches the value (up to 250); kind 1: the order whose id
 * is the value.
 */
public final class StringQuery implements ca_2 {
    public final String value;
    public final int kind;

    public StringQuery(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void j(ba_2 query) {
        if (kind == 0) {
            query.b("collections");
            query.a.append("(first:250,query:");
            // A value of shop gives the search text handle:shop, and at most the first 250
            // collections are returned.
            g_2.a(query.a, "handle:" + value);
            query.a.append("){edges{node{id,title,handle,description,image{url}}}}");
        } else {
            query.b("node");
            query.a.append("(id:");
            g_2.a(query.a, value);
            query.a.append("){...on Order{id,name,orderNumber,processedAt,statusUrl,totalPriceV2{amount,currencyCode}}}");
        }
    }
}
