package com.belrito.base.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.BaseListAdapter;
import io.swagger.client.model.MultiStoreDto;

import java.util.ArrayList;
import java.util.List;

/** The stores of a multi-store account, one row each. */
public class CommonMultiStoreListActivity extends BelritoBaseActivity {
    public StoreAdapter adapter;

    public static class StoreAdapter extends BaseListAdapter {
        public List<MultiStoreDto> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextHolder) holder).textView.setText(String.valueOf(items.get(position)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView storeList = new RecyclerView(this);
        storeList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreAdapter();
        storeList.setAdapter(adapter);
        setContentView(storeList);
    }
}
