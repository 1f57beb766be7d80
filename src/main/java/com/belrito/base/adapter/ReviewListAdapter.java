package com.belrito.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** List of reviews, one row each. */
public class ReviewListAdapter extends BaseListAdapter {
    public List items = new ArrayList<>();

    public List getReviews() {
        return items;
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
