/*
 * Holds the product list's view holder, which keeps its row view's context for the row's handlers.
 */
package com.belrito.base.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A product list's rows. */
public final class ProductListHelper {
    /** A product row: its quick-add button adds the product from the row's screen. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final Context context;

        public ItemHolder(View itemView) {
            super(itemView);
            // Taken from the item view, so it is the context the row was created with.
            this.context = itemView.getContext();
        }
    }
}
