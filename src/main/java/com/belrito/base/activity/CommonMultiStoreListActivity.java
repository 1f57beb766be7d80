/*
 * Lists the stores of a multi-store account and restarts the app in the one picked. onCreate
 * builds a RecyclerView in code with a StoreAdapter and asks the backend for the stores, handing
 * the answer to a ListResultCallback on this activity. Tapping a row saves that store's id in
 * preferences and restarts the app.
 */
package com.belrito.base.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.BaseListAdapter;
import com.belrito.base.util.AppUtils;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ApplicationConfigEndpointsApi;
import io.swagger.client.model.MultiStoreDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.actions.ListResultCallback;
import app.bootstrap.ResultCallback;

/** The stores of a multi-store account, one row each; a tapped store is kept and the start runs again. */
public class CommonMultiStoreListActivity extends BelritoBaseActivity {
    public StoreAdapter adapter;

    public class StoreAdapter extends BaseListAdapter {
        /**
         * Starts empty, so the list shows no rows until the stores have been put here.
         */
        public List<MultiStoreDto> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MultiStoreDto store = items.get(position);
            ((TextHolder) holder).textView.setText(store.getName());
            holder.itemView.setOnClickListener(v -> chooseStore(store));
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
        loadStores(new ListResultCallback(this));
    }

    /** Asks the backend for the account's stores; the list (or the failure) goes to callback. */
    private void loadStores(ResultCallback callback) {
        // The override that takes an ApiException reports failure, and the one that takes the list
        // reports success with it. A request that throws before it is sent also reports failure,
        // so every path ends in a call on callback.
        try {
            BelritoApplication.instance.apiClient.l(BelritoApplication.instance.authToken);
            new ApplicationConfigEndpointsApi(BelritoApplication.instance.apiClient).e(new ApiCallback<List<MultiStoreDto>>() {
                @Override
                public void a(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                    callback.onResult(false);
                }

                @Override
                public void c(List<MultiStoreDto> result, int statusCode, Map<String, List<String>> responseHeaders) {
                    callback.onResult(true, result);
                }
            });
        } catch (ApiException e) {
            callback.onResult(false);
        }
    }

    /** Keeps the store under the name the start checks, then starts the app again. */
    public void chooseStore(MultiStoreDto store) {
        // commit writes synchronously, unlike apply, so the id is saved before restartApp runs.
        BelritoApplication.instance.preferences.edit().putString("multiStoreSelectedStore", store.getId()).commit();
        AppUtils.restartApp(this);
    }
}
