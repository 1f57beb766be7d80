/*
 * Shows each product's title in a row built by the base adapter's text holder, and opens the
 * product detail screen for the tapped row. The adapter reads the list it was given rather than a
 * copy, so items must stay in step with what the RecyclerView was last told. The holder is an
 * inner class that reaches the adapter's context and items directly.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Product;
import com.belrito.base.util.AppUtils;

import java.util.ArrayList;

/** Horizontal product row of the detail screen (recommended and recently viewed); a tap opens the product. */
public class RecommendedProductsAdapter extends BaseListAdapter {
    public final Context context;
    public final ArrayList<Product> items;
    public String listTitle;
    /** Set when a listed product is no longer stored. */
    public boolean needsRefresh;

    /**
     * Inner rather than static, because onClick reads the enclosing adapter's context and items.
     */
    public class RecommendedProductHolder extends TextHolder implements View.OnClickListener {
        public final RecommendedProductsAdapter parentAdapter = RecommendedProductsAdapter.this;

        public RecommendedProductHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The detail screen takes an array of ids, so a one-element array opens just this
            // product.
            Intent intent = new Intent(context, AppUtils.getActivityClass("productDetail", true));
            // The position is read at tap time, so a recycled row opens the product it shows now,
            // not the one it was created for.
            intent.putExtra("productIdList", new String[]{items.get(getAdapterPosition()).id()});
            context.startActivity(intent);
        }
    }

    public RecommendedProductsAdapter(Context context, ArrayList<Product> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base adapter builds the row and its text view. Only that view is kept and wrapped
        // again, so the row gets this holder and its click listener.
        return new RecommendedProductHolder(((TextHolder) super.onCreateViewHolder(parent, viewType)).itemView);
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
