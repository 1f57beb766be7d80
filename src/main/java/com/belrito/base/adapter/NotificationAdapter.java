/*
 * Shows each notification's title in a one-line row over a list the caller owns and may replace or
 * grow; fullRefresh is only stored here, for the code that appends pages.
 */
package com.belrito.base.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.NotificationDto;

import java.util.List;

/** The notification list; pages are appended to items. */
public class NotificationAdapter extends BaseListAdapter {
    public final Context context;
    public List<NotificationDto> items;
    /** Redraw the whole list after a page is appended instead of the appended range. */
    public boolean fullRefresh;

    public NotificationAdapter(Context context, List<NotificationDto> items, boolean fullRefresh) {
        this.context = context;
        this.items = items;
        this.fullRefresh = fullRefresh;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so the adapter can be attached before the first page
        // arrives; bind then never runs, which is why it needs no null check.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextHolder) holder).textView.setText(items.get(position).getTitle());
    }
}
