// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// calls (EventTracker.getInAppController()): a product put into the basket ("AC"), with its variant, quantity,
// price, compare-at price, currency, where it came from (e.g. "reOrder") and the basket.
package app.inapp;

import app.tracking.EventManager;

import java.util.HashMap;
import java.util.Map;

public class InAppController {
  public final EventManager eventManager;

  public InAppController(EventManager eventManager) {
    this.eventManager = eventManager;
  }

  public void trackProduct(String productId, String variant, Integer quantity, double price, Double compareAtPrice,
      String currency, String origin, String basketId, Map<String, Object> extra) {
    Map<String, Object> params = new HashMap<>();
    params.put("productId", productId);
    params.put("variant", variant);
    params.put("quantity", quantity);
    params.put("price", price);
    params.put("compareAtPrice", compareAtPrice);
    params.put("currency", currency);
    params.put("origin", origin);
    params.put("basketId", basketId);
    if (extra != null) {
      params.putAll(extra);
    }
    eventManager.trackEvent("AC", params);
  }
}
