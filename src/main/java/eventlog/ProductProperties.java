/*
 * Fills the property map in the constructor from four product getters, so the map is complete as
 * soon as it exists.
 */
package eventlog;

import app.data.Product;

import java.util.HashMap;

/** Properties of the "Product Viewed" event for the viewed product. */
public class ProductProperties extends HashMap<String, Object> {
    public ProductProperties(Product product) {
        put("ProductName", product.getTitle());
        put("ProductID", product.getId());
        put("Price", product.getPrice());
        put("Currency", product.getCurrencyCode());
    }
}
