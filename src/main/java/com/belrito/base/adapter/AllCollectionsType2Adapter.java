/*
 * Lists the stored visible collections page by page through BaseListAdapter.nextPage, and binds
 * each row with bindCollection so a tap opens that collection.
 */
package com.belrito.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.CachedItem2;

import java.util.ArrayList;
import java.util.List;

/** List of the shop's collections, one row each; a row opens its product grid. */
public class AllCollectionsType2Adapter extends BaseListAdapter {
    public List items = new ArrayList<>();

    /**
     * Pages build up in the adapter's own list: page 0 empties it and later pages append, so items
     * stays the same object.
     */
    public void refresh(String categoryId, int page) {
        items = nextPage(items, page);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCollection(holder, (CachedItem2) items.get(position));
    }
}
