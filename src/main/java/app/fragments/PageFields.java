/*
 * The edges text is written as one fixed string whose braces all close by its end, so nothing is
 * left open for the optional part. Only WITH_INFO adds the page flags after it.
 */
package app.fragments;

import com.shopify.buy3.b_2.ConnectionDefinition;
import com.shopify.buy3.b_2.ConnectionQuery;

/** Selection of a checkout's lineItems: each line with its variant, and the page info if asked. */
public enum PageFields implements ConnectionDefinition {
    WITH_INFO, WITHOUT_INFO;

    @Override
    public void define(ConnectionQuery lineItems) {
        lineItems.b("edges");
        // For each line it asks for the custom attributes and, on the variant, the price with its
        // currency, the image url and the product's id and handle.
        lineItems.a.append("{cursor,node{id,title,quantity,customAttributes{key,value},variant{id,title,")
                .append("price{amount,currencyCode},image{url},product{id,handle}}}}");
        if (this == WITH_INFO) {
            lineItems.b("pageInfo");
            lineItems.a.append("{hasNextPage,hasPreviousPage}");
        }
    }
}
