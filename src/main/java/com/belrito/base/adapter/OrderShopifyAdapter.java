/*
 * Lists the customer's orders with name, date and total, using the item_order layout. Each row
 * gets two ReorderListener instances tied to this adapter and the order: 0 on the reorder button
 * and 1 on the whole row. openOrder passes an order to the detail screen through a static field
 * and then starts that screen. The listener object from the order screen also serves as the
 * progress view when it is a View.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.activity.CommonOrderDetailActivity;
import com.shopify.buy3.b_2;

import java.util.List;

/** The customer's orders, one row each; the listener of the order screen handles a chosen order. */
public class OrderShopifyAdapter extends BaseListAdapter {
    public final List items;
    public final Activity activity;
    public final Object listener;
    /** The order screen's progress view, shown while a reorder loads its products. */
    public final View loadingView;

    public OrderShopifyAdapter(List items, Activity activity, Object listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
        // A listener that isn't a View leaves loadingView null, so code that uses it must check.
        this.loadingView = listener instanceof View ? (View) listener : null;
    }

    public static class OrderHolder extends RecyclerView.ViewHolder {
        public final TextView nameView, dateView, totalView;
        public final View reorderButton;

        public OrderHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.orderNameTv);
            dateView = itemView.findViewById(R.id.orderDateTv);
            totalView = itemView.findViewById(R.id.orderTotalTv);
            reorderButton = itemView.findViewById(R.id.reorderButton);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        b_2.b8_2 order = ((b_2.e8_2) items.get(position)).n();
        OrderHolder row = (OrderHolder) holder;
        row.nameView.setText((String) order.get("name"));
        // Keeps the text before the first T, so a value of the form yyyy-MM-ddTHH:mm:ss shows
        // yyyy-MM-dd; a missing value shows "null".
        row.dateView.setText(String.valueOf(order.get("processedAt")).split("T")[0]);
        b_2.MoneyV2 total = (b_2.MoneyV2) order.get("totalPrice");
        // An order without a total shows an empty total.
        row.totalView.setText(total == null ? "" : total.n() + " " + total.o());
        row.reorderButton.setOnClickListener(new ui.listeners.ReorderListener(this, order, 0));
        // Both listeners are set on every bind so a recycled row points at the order it shows now.
        row.itemView.setOnClickListener(new ui.listeners.ReorderListener(this, order, 1));
    }

    /** Opens the order's detail screen. */
    public void openOrder(b_2.b8_2 order) {
        // The order travels in a static field, not in the intent, so it must be set before the
        // screen starts, and every detail screen instance sees the last value set.
        CommonOrderDetailActivity.order = order;
        activity.startActivity(new Intent(activity, CommonOrderDetailActivity.class));
    }
}
