/*
 * Shows the search entry: tappable rows of recent searches read from the recentSearches
 * preference, and, once showProducts gets a result, the products found in a RecyclerView whose
 * adapter shares this fragment's items list. The search box and each recent row go through
 * openSearch. Inside an IntegrationSearchFilterActivity, openSearch submits the query in that
 * screen's own search view. Elsewhere it starts a search activity chosen by the provider settings.
 * A tapped product shows a progress dialog while the product is loaded by its GlobalId. showRecent
 * and showProducts use the views bound in onCreateView, so they may only run after it.
 */
package com.belrito.base.fragment.search;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bootstrap.AppInitializer;
import app.checkout.callbacks.TaskCallback;
import app.data.AppConfig;
import app.data.Product;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonSearchFilterActivity;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.adapter.BaseListAdapter;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.util.AppUtils;
import graphql.GlobalId;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * The search entry (search tab, or under a search screen's field): the recent searches while
 * nothing is found, else the products found; a product opens its detail.
 */
public class SearchRecentAndPopularFragments extends BaseFragment {
    public TextView searchBox, recentTitle;
    public LinearLayout recentList;
    public RecyclerView recyclerView;
    /**
     * Product rows, owned by the fragment and handed to ProductAdapter by reference. The list is
     * only cleared and refilled in place, never replaced, so the adapter always reads the current
     * rows and notifyDataSetChanged is enough to redraw them.
     */
    public final List<Map.Entry<String, Object>> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_recent, container, false);
        searchBox = view.findViewById(R.id.searchBox);
        recentTitle = view.findViewById(R.id.recentTitle);
        recentList = view.findViewById(R.id.recentList);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // One adapter per created view, wrapped around the same items list; a view made again
        // later starts with whatever products the list still holds.
        recyclerView.setAdapter(new ProductAdapter(this, items));
        // On a search screen its own field searches; on the tab the box opens the search screen.
        searchBox.setVisibility(getActivity() instanceof IntegrationSearchFilterActivity ? View.GONE : View.VISIBLE);
        // A null query opens the search screen empty. The box is hidden on an integration search
        // screen, so a tap here always comes from another host and always starts a new activity.
        searchBox.setOnClickListener(v -> openSearch(null));
        // Fills the recent rows at once, so they show before any search result arrives.
        showRecent();
        return view;
    }

    /** The search screen of the shop's provider: the outside provider's or Shopify filters' screen, else the shop's own. */
    public void openSearch(@Nullable String query) {
        // On the integration search screen nothing new is started: the query goes into that
        // screen's search view with submit set, so a recent row runs the search again in place.
        if (getActivity() instanceof IntegrationSearchFilterActivity) {
            ((IntegrationSearchFilterActivity) getActivity()).searchView.setQuery(query, true);
            return;
        }
        // Otherwise the integration screen is chosen when a search provider exists or Shopify
        // filters are on, else CommonSearchFilterActivity; e.g. with no provider and filters off,
        // a recent row opens CommonSearchFilterActivity.
        boolean integration = IntegrationSearchFilterActivity.hasSearchProvider() || AppConfig.isShopifyFilterEnabled();
        Intent intent = new Intent(requireActivityContext(), integration ? IntegrationSearchFilterActivity.class : CommonSearchFilterActivity.class);
        // The query travels as the "query" extra; from the search box it is null, so the new
        // screen starts with no query.
        intent.putExtra("query", query);
        startActivity(intent);
    }

    /** The recent searches, newest first; a tap searches again. */
    public void showRecent() {
        // Old rows go first, so calling this again, as showProducts does, never doubles the list.
        recentList.removeAllViews();
        JSONArray recent = new JSONArray();
        // A missing preference reads as "[]". Text that is not a JSON array throws and is ignored,
        // leaving the empty array: no rows, and the title hides.
        try {
            recent = new JSONArray(BelritoApplication.instance.preferences.getString("recentSearches", "[]"));
        } catch (Exception ignored) {
        }
        for (int i = 0; i < recent.length(); i++) {
            // Each row is the platform's one-line list item, inflated with attachToRoot false and
            // then added by hand, so the TextView cast holds and the row is not added twice.
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, recentList, false);
            // optString turns non-string entries into text too, so a number stored in the array
            // still becomes a row.
            String text = recent.optString(i);
            row.setText(text);
            // The lambda captures this row's own text, so each row searches its own entry.
            row.setOnClickListener(v -> openSearch(text));
            recentList.addView(row);
        }
        // The title shows only when at least one recent row exists.
        recentTitle.setVisibility(recent.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Lists the products found; with none the recent searches show instead. */
    public void showProducts(List<Product> products) {
        // Entries are rebuilt from scratch on every result. Each key is the title and each value
        // the Product.
        items.clear();
        for (Product product : products) {
            // Null products are dropped, so the adapter's casts and getTitle calls always meet a
            // Product; e.g. [A, null, B] gives two rows.
            if (product != null) {
                items.add(new AbstractMap.SimpleEntry<>(product.getTitle(), product));
            }
        }
        // The adapter reads this same list, so one full refresh covers any change in size.
        recyclerView.getAdapter().notifyDataSetChanged();
        // showRecent rebuilds the rows and sets the title from the stored history alone. The next
        // two lines must come after it, so the search result can override that.
        showRecent();
        recentList.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // For example, 3 products found hides both the list and the title. 0 found with 2 stored
        // searches shows both. 0 found with no history shows the empty list and no title.
        recentTitle.setVisibility(items.isEmpty() && recentList.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Products of the search screen, one text row each; an entry's value is its Product. */
    public static class ProductAdapter extends BaseListAdapter {
        /**
         * Kept for the click handler, which needs the fragment's activity context for the progress
         * dialog.
         */
        public final SearchRecentAndPopularFragments fragment;
        public final List<Map.Entry<String, Object>> items;

        public ProductAdapter(SearchRecentAndPopularFragments fragment, List<Map.Entry<String, Object>> items) {
            this.fragment = fragment;
            this.items = items;
        }

        public class ProductHolder extends TextHolder {
            public final ProductAdapter parentAdapter = ProductAdapter.this;
            /**
             * Set at each bind and read only on click, so a recycled holder opens the product
             * bound last, not the one it was created for.
             */
            public Map.Entry<String, Object> entry;

            public ProductHolder(View itemView) {
                super(itemView);
                // The product is loaded into the store first; the detail opens once it is there.
                itemView.setOnClickListener(v -> {
                    // The dialog cannot be cancelled by back, and it goes to TaskCallback together
                    // with this holder; nothing in this class dismisses it.
                    AlertDialog dialog = AppUtils.createProgressDialog(fragment.requireActivityContext());
                    dialog.show();
                    // entry cannot be null here, because a row can only be tapped after
                    // onBindViewHolder has set it. Its Product's id is wrapped in a GlobalId for
                    // the load.
                    AppInitializer.loadProductById(new GlobalId(((Product) entry.getValue()).getId()), new TaskCallback(this, dialog));
                });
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
            // The text is the Product's own title, which is also the entry's key from
            // showProducts.
            productHolder.textView.setText(((Product) productHolder.entry.getValue()).getTitle());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
