/*
 * Fills the map in the constructor from the order: OrderName through get("name"), and Total from
 * r().n(), or null when r() is null. Currency goes through String.valueOf, so a null value becomes
 * the text "null".
 */
package tracking;

import com.shopify.buy3.b_2;

import java.util.HashMap;

/** Properties of an order's event ("Reorder Clicked"): its name, total and currency. */
public class OrderProperties extends HashMap<String, Object> {
    public OrderProperties(b_2.b8_2 order) {
        put("Platform", "ANDROID");
        put("OrderName", order.get("name"));
        put("Total", order.r() == null ? null : order.r().n());
        put("Currency", String.valueOf(order.n()));
    }
}
