package com.belrito.base.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.BaseListAdapter;

import java.util.List;

/** The customer's orders, and the orders waiting for a review. */
public class CommonOrderFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public View progressView, emptyView;
    /** Handles a chosen order row. */
    public Object listener;

    /** Orders whose products can be reviewed, one row each. */
    public class ReviewAdapter extends BaseListAdapter {
        public final List items;

        public ReviewAdapter(List items) {
            this.items = items;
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
}
