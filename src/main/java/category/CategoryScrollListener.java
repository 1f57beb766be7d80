/*
 * Starts the next page load while the product list is scrolled down. The fragment's cursor,
 * pageNumber and sortKey fields are reused to hold the visible child count, total item count and
 * first visible position. The load goes to the filter, search, category or all-products loader,
 * depending on fragment state.
 */
package category;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.theme5.fragment.Theme5CategoryFragment;

import app.callbacks.RealmStore;

import io.realm.n0_2;

public class CategoryScrollListener extends RecyclerView.OnScrollListener {
    public final Theme5CategoryFragment fragment;

    public CategoryScrollListener(Theme5CategoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Upward and purely horizontal scrolls never load, and recently viewed and favorites lists
        // are not paged here.
        if (dy > 0) {
            if (!fragment.source.equals("RECENTLY_VIEWED")
                    && !fragment.source.equals("FAVORITES")) {
                fragment.cursor = fragment.layoutManager.getChildCount();
                fragment.pageNumber = fragment.layoutManager.getItemCount();
                fragment.sortKey =
                        fragment.layoutManager.findFirstVisibleItemPosition();
                // A visible progress bar counts as a load in flight, which keeps repeated scroll
                // events from starting a second request.
                if (fragment.progressBar.getVisibility() == View.GONE &&
                        fragment.canLoadMore) {
                    // Load the next page once the end of the list is within half a page.
                    int threshold = RealmStore.findFirstAppSettings(n0_2.b0()).getPageSize()/2;
                    // Example: a page size of 20 gives a threshold of 10; with 8 visible rows from
                    // position 45 of 60 items, 8 + 45 + 10 = 63 >= 60, so a load starts.
                    if (fragment.cursor + fragment.sortKey + threshold >= fragment.pageNumber) {
                        if (fragment.isFilterActive()) {
                            // Only the filter path advances the page index here; the other loaders
                            // are called without it.
                            fragment.pageIndex++;
                            fragment.loadFilterProducts(
                                    fragment.progressBar,
                                    false,
                                    fragment.sortOption,
                                    fragment.quickSortListener);
                        } else {
                            if (fragment.source.equals("SEARCH")) {
                                fragment.loadSearchResults();
                            } else if (!TextUtils.isEmpty(fragment.categoryId)) {
                                fragment.loadCategoryProducts();
                            } else {
                                fragment.loadAllProducts();
                            }
                        }
                    }
                }
            }
        }
    }
}
