package com.belrito.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** List of pickup locations, one row each. */
public class LocalPickUpAdapter extends BaseListAdapter {
    public List items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextHolder) holder).textView.setText(String.valueOf(items.get(position)));
    }
}
