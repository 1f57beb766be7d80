package com.belrito.base.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The customer's orders, one row each; the listener of the order screen handles a chosen order. */
public class OrderShopifyAdapter extends BaseListAdapter {
    public final List items;
    public final Activity activity;
    public final Object listener;

    public OrderShopifyAdapter(List items, Activity activity, Object listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextHolder) holder).textView.setText(String.valueOf(items.get(position)));
    }
}
