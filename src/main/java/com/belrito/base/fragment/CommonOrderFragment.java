/*
 * Loads the signed-in customer's orders from the shop's GraphQL API and also provides an adapter
 * for reviewable orders. onCreateView finds the list, progress and empty views, then builds a
 * customer query from the stored customer access token. It sends the query through the
 * application's graph client, and ShopifyResultHandler passes the answer on to CallbackAdapter's
 * onResult.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bootstrap.ShopifyResultHandler;
import app.callback.CallbackAdapter;
import app.product.detail.ProviderSlot;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.BaseListAdapter;
import com.belrito.base.util.AppUtils;
import com.shopify.buy3.b_2;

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
            // A null list counts as empty, so the adapter can exist before any data has arrived.
            return items == null ? 0 : items.size();
        }

        /**
         * Each row shows String.valueOf of its item, so the holder created for this adapter must
         * be a TextHolder.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextHolder) holder).textView.setText(String.valueOf(items.get(position)));
        }
    }

    /** Shows the list and asks the shop for the signed-in customer's orders, newest first. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        progressView = view.findViewById(R.id.progressLayout);
        emptyView = view.findViewById(R.id.emptyView);
        String token = AppUtils.getCustomerToken();
        // The text built here reads
        // customer(customerAccessToken:<token>){orders(first:50,reverse:true){edges{node{id,name,orderNumber,processedAt…}}}},
        // so at most 50 orders come back. The token is written between the parentheses by
        // p9.g_2.a.
        b_2.ba_2 query = b_2.c(AppUtils.Z0(), root -> {
            root.b("customer");
            root.a.append("(customerAccessToken:");
            p9.g_2.a(root.a, token);
            root.a.append("){orders(first:50,reverse:true){edges{node{id,name,orderNumber,processedAt");
            // The order fields added by ProviderSlot.VARIANT_1 go inside node, after processedAt
            // and before the braces close.
            ProviderSlot.VARIANT_1.writeOrderFields(new b_2.l8_2(root.a));
            // The four closing braces end node, edges, orders and customer, in that order.
            root.a.append("}}}}");
        });
        CallbackAdapter callback = new CallbackAdapter(this);
        BelritoApplication.instance.getGraphClient().c(query).e(new ShopifyResultHandler(query, callback::onResult, 4));
        return view;
    }
}
