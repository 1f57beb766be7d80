/*
 * Provides the default one-line row, paging over the stored visible collections, and the
 * collection row binding. nextPage fills the caller's list in place and signals the end through
 * allItemsLoaded. bindCollection casts to TextHolder, so it suits only adapters that keep the
 * default onCreateViewHolder or build a TextHolder.
 */
package com.belrito.base.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.callbacks.RealmStore;
import app.data.CachedItem2;
import com.belrito.base.activity.CommonCategoryActivity;
import io.realm.Realm;

/** Shared base of the app's list adapters; rows are a single line of text unless a subclass builds its own. */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Set once a page comes back empty: no more pages to load. */
    public boolean allItemsLoaded;

    /** Adds page [page] of the shop's stored visible collections, by name, to rows (page 0 starts over) and redraws. */
    protected List nextPage(List rows, int page) {
        // The whole sorted list is read again for every page, so a change in the store between
        // pages can shift what a later page covers.
        List all = RealmStore.findVisibleCategoriesSortedByName(Realm.b0());
        // A null offset marks a page beyond the list: it adds nothing and sets allItemsLoaded.
        Integer offset = RealmStore.getPageOffset(page, all.size());
        // subList is a view of all; addAll below copies its elements into rows.
        List more = offset == null ? null : all.subList(offset, RealmStore.getPageEnd(page, all.size()));
        // Only an empty or missing page sets the flag, so after a short last page one more request
        // is needed to learn that the list has ended.
        allItemsLoaded = more == null || more.isEmpty();
        // Clearing happens after the fetch, so page 0 replaces the rows; reloading page 0 of 30
        // collections leaves only that page's rows.
        if (page == 0) rows.clear();
        if (more != null) rows.addAll(more);
        // A whole-list redraw, since both clearing and appending move positions.
        notifyDataSetChanged();
        return rows;
    }

    /** A collection's row: its name; a tap opens its product grid. */
    protected void bindCollection(RecyclerView.ViewHolder holder, CachedItem2 collection) {
        ((TextHolder) holder).textView.setText(collection.getName());
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), CommonCategoryActivity.class).putExtra("categoryId", collection.getId())));
    }

    /** A one-line text row, the default row of the simple lists. */
    public static class TextHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TextHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(android.R.id.text1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform's one-line layout holds a TextView with id text1, which TextHolder looks
        // up.
        return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }
}
