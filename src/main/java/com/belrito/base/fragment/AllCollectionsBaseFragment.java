/*
 * Holds the state and steps that the numbered collection layouts share. createList inflates the
 * list screen, reads the menu id and wires up the adapter and scroll listener. links turns the
 * menu entries of the current page into collection ids, and request shows the progress view and
 * starts the load with a callback. Subclasses must call createList before request, because request
 * uses loadMoreProgress and links reads categoryId, and both are set in createList.
 */
package com.belrito.base.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.bootstrap.AppInitializer;
import app.callbacks.BoolCallback;
import app.callbacks.RealmStore;
import app.data.CategoryRelation;
import com.belrito.R;
import io.realm.Realm;

/** The all-collections layouts: the shop's collections in a list, a page more when a scroll reaches its end. */
public class AllCollectionsBaseFragment extends BaseFragment {
    /** The progress view below the list: shown while a page loads (the scroll listeners' lock), hidden by its result. */
    public View loadingLayout, loadMoreProgress;
    public Object skeletonScreen;
    /** The menu whose collections are listed, the page loaded last and the rows shown. */
    public String categoryId;
    /**
     * Starts at 0 and only grows, through the subclasses' loadMore.
     */
    public int page;
    public List categories = new ArrayList<>();
    /** The scroll listeners' paging probe. */
    public int visibleItemCount, totalItemCount, firstVisibleItemPosition;
    public RecyclerView recyclerView;
    public View rootLayout;

    /** Lays out the list with its adapter and scroll listener (a grid of [columns] when more than one). */
    View createList(LayoutInflater inflater, ViewGroup container, int columns, RecyclerView.Adapter adapter,
                    RecyclerView.OnScrollListener scrollListener) {
        rootLayout = inflater.inflate(R.layout.fragment_all_collections, container, false);
        // Without arguments, categoryId stays null and is passed to the store as it is.
        categoryId = getArguments() == null ? null : getArguments().getString("menuId");
        recyclerView = rootLayout.findViewById(R.id.recyclerView);
        // Both fields point at the same view, so showing or hiding either one affects the same
        // progress bar.
        loadingLayout = loadMoreProgress = rootLayout.findViewById(R.id.loadMoreProgress);
        // A column count of 1 or less gives a vertical linear list. Any higher count gives a grid;
        // for example, 3 gives three columns.
        recyclerView.setLayoutManager(columns > 1 ? new androidx.recyclerview.widget.GridLayoutManager(getActivity(), columns)
                : new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        return rootLayout;
    }

    /** The collections the menu's entries of this page link to; their names and images are copied once the collections are in. */
    ArrayList<String> links() {
        ArrayList<String> ids = new ArrayList<>();
        // Only page [page] of the visible entries is read, so page decides which slice of the menu
        // a load covers.
        List<CategoryRelation> entries = RealmStore.getPagedVisibleMenuItems(Realm.b0(), categoryId, page);
        // A null result from the store gives an empty id list instead of failing.
        if (entries != null) {
            for (CategoryRelation entry : entries) ids.add(entry.shopifyReferenceUniqueId);
        }
        return ids;
    }

    /** Asks the shop for its collections (cursor by cursor) and stores them; the callback shows page [page] of them. */
    void request(BoolCallback callback) {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // getActivity can return null once the fragment is detached. The null argument and the
        // fresh empty list are passed as they stand.
        AppInitializer.loadPages(getActivity(), null, callback, new ArrayList<>());
    }
}
