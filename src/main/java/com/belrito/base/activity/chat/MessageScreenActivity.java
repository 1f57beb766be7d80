package com.belrito.base.activity.chat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;


public class MessageScreenActivity extends BelritoBaseActivity {
    /** The chat messages, one row each. */
    public class MessageAdapter extends BaseListAdapter {
        public final Context context = MessageScreenActivity.this;
        public final MessageScreenActivity chatScreen = MessageScreenActivity.this;
        public final List items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextHolder) holder).textView.setText(String.valueOf(items.get(position)));
        }
    }
}
