/*
 * Shows each product's title in a one-line row. The product list is the caller's, held as given,
 * and each holder wraps the base row view and reads its product back from its current adapter
 * position.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Product;

import java.util.List;

/** Products of a basket widget (recently viewed, favourites, a featured collection). */
public class BasketWidgetAdapter extends BaseListAdapter {
    public final Context context;
    public final List<Product> items;

    public class BasketWidgetHolder extends TextHolder {
        public BasketWidgetHolder(View itemView) {
            super(itemView);
        }

        public Product getProduct() {
            // Call only while the row is bound: otherwise getAdapterPosition returns NO_POSITION
            // (-1), and get(-1) throws.
            return items.get(getAdapterPosition());
        }
    }

    public BasketWidgetAdapter(Context context, List<Product> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Builds the base text row and wraps its view in this holder, so the TextHolder cast in
        // bind still holds.
        return new BasketWidgetHolder(((TextHolder) super.onCreateViewHolder(parent, viewType)).itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextHolder) holder).textView.setText(items.get(position).getTitle());
    }
}
