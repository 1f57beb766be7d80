/*
 * Handles the buttons of an order row. For action 0, when the order's r().n() string is non-empty,
 * it reports a reorder to the app event tracker, to Klaviyo if enabled, per line to the in-app
 * controller if SA is enabled, and as an order event. It then replaces the basket with the order's
 * lines, shows the adapter's loading view and starts loading their products in batches. Every
 * other action opens the order.
 */
package ui.listeners;

import android.text.TextUtils;
import android.view.View;

import app.analytics.EventTracker;
import app.bootstrap.AppInitializer;
import app.callbacks.RealmStore;
import app.data.AppConfig;
import app.data.Collection3;
import app.data.VariantInfo;
import graphql.GlobalId;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.OrderShopifyAdapter;
import com.belrito.base.model.AnalyticsEvent;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.AppUtils;
import app.klaviyo.CustomerProperties;
import app.klaviyo.KlaviyoTracker;
import com.shopify.buy3.b_2.b8_2;
import com.shopify.buy3.b_2.h8_2;
import com.shopify.buy3.b_2.j8_2;

import io.realm.n0_2;
import io.realm.x0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import tracking.OrderProperties;

/** Action 0 tracks the reorder and puts the order's items back into the basket; other actions open the order. */
public final class ReorderListener implements View.OnClickListener {

    /**
     * 0 selects reorder; 1 and any other value open the order.
     */
    public final int action;
    public final OrderShopifyAdapter adapter;
    public final b8_2 order;

    public ReorderListener(OrderShopifyAdapter adapter, b8_2 order, int action) {
        this.action = action;
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                OrderShopifyAdapter orderAdapter = adapter;
                b8_2 currentOrder = order;
                // Fails fast with NullPointerException when the adapter is null.
                Objects.requireNonNull(orderAdapter);

                if (currentOrder.r() != null &&
                        !TextUtils.isEmpty(currentOrder.r().n())) {
                    Objects.requireNonNull(AnalyticsManager.getInstance());

                    if (currentOrder.r() != null &&
                            currentOrder.r().n() != null) {
                        com.belrito.base.util.EventTracker logger = com.belrito.base.util.EventTracker.getInstance();
                        // The string must parse as a float, or NumberFormatException leaves
                        // onClick before any basket change; a value such as "12.5" becomes the
                        // event value "12.5".
                        Float amount = Float.parseFloat(currentOrder.r().n());
                        Float value = amount == null ? Float.valueOf(0.0F) : amount;
                        // The tracker's own event field is overwritten in place and then sent.
                        AnalyticsEvent event = logger.event;
                        Objects.requireNonNull(event);
                        event.name = AnalyticsEvent.Action.ORDER_REORDER.toString();
                        event.category = AnalyticsEvent.Category.ORDER.toString();
                        event.value = String.valueOf(value);
                        event.platform = "ANDROID";
                        logger.sendEvent(event);
                    }

                    if (AppConfig.isKlaviyoEnabled()) {
                        JSONObject d;
                        // Any exception while building the payload is caught and leaves d null;
                        // the request is sent in both cases.
                        try {
                            d = KlaviyoTracker.createEvent("Reorder Clicked");
                            d.put(
                                    "properties",
                                    KlaviyoTracker.toJson(
                                            new OrderProperties(currentOrder)));
                            d.put(
                                    "customer_properties",
                                    KlaviyoTracker.toJson(
                                            new CustomerProperties()));
                        } catch (Exception e) {
                            d = null;
                        }
                        KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(d));
                    }
                    Objects.requireNonNull(com.belrito.base.util.EventTracker.getInstance());

                    if (AppConfig.isSaEnabled()) {
                        // One product is tracked per line, read from p().n(), the same list that
                        // is later put into the basket.
                        for (j8_2 lineItem : currentOrder.p().n()) {
                            h8_2 item = lineItem.n();
                            // A line whose variant was deleted is not reordered below, nor tracked.
                            if (item.q() == null) {
                                continue;
                            }
                            // The stored variant is looked up by the line's variant id; when none
                            // is found, the name is the bare title.
                            Collection3 productItem =
                                    RealmStore.findVariant(n0_2.b0(), item.q().getId().a);
                            String title = item.p();
                            StringBuilder builder =
                                    new StringBuilder();
                            builder.append(title);

                            // Each selected option value is appended after a dash; for example,
                            // title Shirt with options M and Blue gives Shirt-M-Blue.
                            if (productItem != null) {
                                for (VariantInfo variantInfo : (x0_2<VariantInfo>) productItem.getSelectedOptions()) {
                                    builder.append("-");
                                    builder.append(
                                            variantInfo
                                                    .getValue());
                                }
                            }

                            String mProductId =
                                    String.valueOf(
                                            AppUtils.getNumericId(
                                                    item.q()
                                                            .getId()));
                            Float mPrice =
                                    AppUtils.toFloat(
                                            item.n()
                                                    .n());
                            // A compare-at value is sent only when q().o() exists and converts to
                            // a non-zero float; otherwise null is passed.
                            Boolean hasCompareAt =
                                    item.q().o() != null &&
                                            AppUtils
                                                    .toFloat(
                                                            item.q()
                                                                    .o()
                                                                    .n())
                                                    != 0.0f;

                            // The price is rounded to a whole number, so 19.6 becomes 20.
                            EventTracker
                                    .getInAppController()
                                    .trackProduct(
                                            mProductId,
                                            builder.toString(),
                                            item.o(),
                                            Math.round(mPrice.floatValue()),
                                            hasCompareAt.booleanValue()
                                                    ? Double.valueOf(AppUtils.toFloat(item.q().o().n()))
                                                    : null,
                                            currentOrder.n().toString(),
                                            "reOrder",
                                            BelritoApplication.instance.getSessionData(),
                                            null);
                        }
                    }

                    // Skipped when the order has no id; otherwise the numeric form of its id is
                    // logged.
                    if (currentOrder.getId() != null) {
                        String id =
                                AppUtils.getNumericId(
                                        currentOrder.getId()
                                                .a);
                        com.belrito.base.util.EventTracker
                                .getInstance()
                                .logOrderEvent(
                                        id,
                                        "order_reorder");
                    }
                }

                // The basket rebuild runs on every action-0 click, even when the tracking block
                // above was skipped.
                List<j8_2> lineItems =
                        currentOrder.p().n();
                ArrayList<GlobalId> productIds =
                        new ArrayList<>();
                // Clearing first leaves the basket holding only this order's lines, each added
                // with lineItem.n().o() as its second argument.
                BelritoApplication.instance.clearBasket();
                for (j8_2 lineItem : lineItems) {
                    // Lines without a variant are neither added nor loaded; for the rest, the
                    // product id from q().s() is collected for the batch load.
                    if (lineItem.n().q() != null) {
                        productIds
                                .add(
                                        new GlobalId(AppUtils.toProductId(
                                                lineItem.n().q().s().getId().toString())));

                        String vid = lineItem.n().q().getId().a;
                        BelritoApplication.instance
                                .addToBasket(
                                        AppUtils.encodeVariantId(vid),
                                        lineItem.n().o());
                    }
                }

                // The loading view is shown before the batch load starts, with a callback built
                // around the adapter.
                orderAdapter
                        .loadingView
                        .setVisibility(View.VISIBLE);
                AppInitializer.loadProductsInBatches(
                        new com.appsflyer.internal.a_2(orderAdapter),
                        productIds);
                return;
            }
            // Case 1 does the same as every other non-zero action.
            case 1:
                this.adapter.openOrder(this.order);
                return;
            default:
                this.adapter.openOrder(this.order);
                return;
        }
    }
}
