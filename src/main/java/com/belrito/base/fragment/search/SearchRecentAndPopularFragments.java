package com.belrito.base.fragment.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Product;
import com.belrito.base.adapter.BaseListAdapter;
import com.belrito.base.fragment.BaseFragment;

import java.util.List;
import java.util.Map;

public class SearchRecentAndPopularFragments extends BaseFragment {

    /** Products of the search screen, one text row each; an entry's value is its Product. */
    public static class ProductAdapter extends BaseListAdapter {
        public final SearchRecentAndPopularFragments fragment;
        public final List<Map.Entry<String, Object>> items;

        public ProductAdapter(SearchRecentAndPopularFragments fragment, List<Map.Entry<String, Object>> items) {
            this.fragment = fragment;
            this.items = items;
        }

        public class ProductHolder extends TextHolder {
            public final ProductAdapter parentAdapter = ProductAdapter.this;
            public Map.Entry<String, Object> entry;

            public ProductHolder(View itemView) {
                super(itemView);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ProductHolder productHolder = (ProductHolder) holder;
            productHolder.entry = items.get(position);
            productHolder.textView.setText(((Product) productHolder.entry.getValue()).getTitle());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
