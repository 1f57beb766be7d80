/*
 * Shows the order held in the static field order: its name, line items, four money totals and
 * shipping address, plus a tracking button when it has fulfillments. Values are read from order by
 * field name. A missing money field or address leaves its text empty rather than failing.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.adapter.OrderDetailShopifyAdapter;
import com.shopify.buy3.b_2;

import java.util.List;

/** One order of the customer: its lines, totals and shipping address; its tracking opens on request. */
public class CommonOrderDetailActivity extends BelritoBaseActivity {
    /** The order chosen on the order list. */
    public static b_2.b8_2 order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        findViewById(R.id.backButton).setOnClickListener(new app.tasks.ClickDispatcher(this));
        ((TextView) findViewById(R.id.orderNameTv)).setText((String) order.get("name"));
        OrderDetailShopifyAdapter adapter = new OrderDetailShopifyAdapter();
        // Adds one adapter item per edge of the order's line list, in the order received.
        for (b_2.j8_2 edge : order.p().n()) {
            adapter.items.add(edge.n());
        }
        RecyclerView lines = findViewById(R.id.recyclerView);
        lines.setLayoutManager(new LinearLayoutManager(this));
        lines.setAdapter(adapter);
        money(R.id.subtotalTv, "subtotalPrice");
        money(R.id.shippingTv, "totalShippingPrice");
        money(R.id.taxTv, "totalTax");
        money(R.id.totalTv, "totalPrice");
        // The address lines are the name, the street, the postcode with the city, and the country.
        p9.a_2 address = (p9.a_2) order.get("shippingAddress");
        ((TextView) findViewById(R.id.addressTv)).setText(address == null ? "" : address.get("name") + "\n" + address.get("address1")
                + "\n" + address.get("zip") + " " + address.get("city") + "\n" + address.get("country"));
        List<?> fulfillments = (List<?>) order.get("successfulFulfillments");
        View track = findViewById(R.id.trackButton);
        // Hidden when there is no successful fulfillment, since the tracking screen lists only
        // those.
        track.setVisibility(fulfillments == null || fulfillments.isEmpty() ? View.GONE : View.VISIBLE);
        track.setOnClickListener(v -> startActivity(new Intent(this, CommonOrderTrackInfoActivity.class)));
    }

    /**
     * Writes one MoneyV2 field of order into the given TextView as its two values joined by a
     * space.
     */
    private void money(int view, String field) {
        b_2.MoneyV2 amount = (b_2.MoneyV2) order.get(field);
        ((TextView) findViewById(view)).setText(amount == null ? "" : amount.n() + " " + amount.o());
    }
}
