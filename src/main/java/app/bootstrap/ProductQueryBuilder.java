/*
 * Writes a GraphQL selection into the query's buffer a: the field names passed to b(), a product
 * sub-selection from ProductQueryWriter, price and compareAtPrice each as {amount,currencyCode},
 * and image via u5_2.d(). Each nested selection is bracketed by braces appended right after its
 * field name, so the append order must be kept.
 */
package app.bootstrap;

public class ProductQueryBuilder implements com.shopify.buy3.b_2.y9_2 {

    @Override
    public void a(com.shopify.buy3.b_2.x9_2 query) {
        query.b("requiresShipping");
        query.b("title");
        ProductQueryWriter productVariantFragment = new ProductQueryWriter();
        query.b("product");
        query.a.append('{');
        productVariantFragment.a(new com.shopify.buy3.b_2.q9_2(query.a));
        query.a.append('}');
        query.b("price");
        query.a.append('{');
        query.a.append("amount").append(',').append("currencyCode");
        query.a.append('}');
        query.b("compareAtPrice");
        query.a.append('{');
        query.a.append("amount").append(',').append("currencyCode");
        query.a.append('}');
        query.b("image");
        query.a.append('{');
        new com.shopify.buy3.b_2.u5_2(query.a).d();
        query.a.append('}');
    }
}
