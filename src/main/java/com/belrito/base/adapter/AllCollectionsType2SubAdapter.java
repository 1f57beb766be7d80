package com.belrito.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** List of collections, one row each. */
public class AllCollectionsType2SubAdapter extends BaseListAdapter {
    public List items = new ArrayList<>();

    public void refresh(List categories, String categoryId, int page) {
        items = nextPage(categories, categoryId, page);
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
