/*
 * Lists pickup locations as one-line rows showing each entry's string form, and holds the checkout
 * WebView given by the choose-address screen.
 */
package com.belrito.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** List of pickup locations, one row each. */
public class LocalPickUpAdapter extends BaseListAdapter {
    public List items = new ArrayList<>();
    /** The checkout page where a picked location is chosen. */
    public android.webkit.WebView webView;

    /**
     * This form leaves items as the empty list and webView as null.
     */
    public LocalPickUpAdapter() {
    }

    public LocalPickUpAdapter(com.belrito.base.activity.CommonChooseAdressActivity activity, List items, android.webkit.WebView webView) {
        // A null list keeps the empty default, so getItemCount never meets null.
        if (items != null) {
            this.items = items;
        }
        this.webView = webView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextHolder) holder).textView.setText(String.valueOf(items.get(position)));
    }
}
