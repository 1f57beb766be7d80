/*
 * Four values are copied out of the checkout when the map is built. The value and the item count
 * guard against a null from their getters and fall back to null and 0.
 */
package app.klaviyo;

import java.util.HashMap;

import com.shopify.buy3.b_2;

/** The properties of a Klaviyo "Checkout Created" event: the checkout's id, web URL, total and item count. */
public class KlaviyoCheckoutProperties extends HashMap<String, Object> {
    public KlaviyoCheckoutProperties(b_2.l1_2 checkout) {
        put("$event_id", String.valueOf(checkout.getId()));
        put("CheckoutURL", checkout.get("webUrl"));
        put("$value", checkout.u() != null ? checkout.u().n() : null);
        put("ItemCount", checkout.r() != null ? checkout.r().n().size() : 0);
    }
}
