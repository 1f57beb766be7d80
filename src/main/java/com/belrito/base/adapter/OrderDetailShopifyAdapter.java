/*
 * Shows an order's line items as one-line rows. Each row's text is built from the line item, its
 * quantity and, when present, its original total. Each holder also records the line's product id,
 * or null, for code that opens the product.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The line items of one order; a row knows the product it shows. */
public class OrderDetailShopifyAdapter extends BaseListAdapter {
    public List items = new ArrayList<>();

    public static class LineItemHolder extends TextHolder {
        public final Context context;
        public String productId;

        public LineItemHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the base one-line row so the TextHolder cast in bind holds.
        return new LineItemHolder(((TextHolder) super.onCreateViewHolder(parent, viewType)).itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        com.shopify.buy3.b_2.h8_2 line = (com.shopify.buy3.b_2.h8_2) items.get(position);
        com.shopify.buy3.b_2.MoneyV2 price = (com.shopify.buy3.b_2.MoneyV2) line.get("originalTotalPrice");
        ((TextHolder) holder).textView.setText(line.p() + " x" + line.get("quantity") + (price == null ? "" : "  " + price.n() + " " + price.o()));
        ((LineItemHolder) holder).productId = line.q() == null || line.q().s() == null ? null : line.q().s().getId().toString();
    }
}
