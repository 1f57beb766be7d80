/*
 * Requests the next page for AllCollectionType4Fragment when a downward scroll brings the end of
 * the list into view. The scroll counts are stored on the fragment's public fields and compared
 * there. The fragment's progress view visibility acts as the lock: a load starts only while it is
 * GONE, and this listener makes it visible before calling loadMore.
 */
package app.checkout.callbacks;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType4Adapter;
import com.belrito.base.fragment.AllCollectionType4Fragment;

import org.jetbrains.annotations.NotNull;

public class AllCollectionType4ScrollListener extends RecyclerView.OnScrollListener {

    public final AllCollectionType4Fragment fragment;

    public AllCollectionType4ScrollListener(AllCollectionType4Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
        // Only a positive dy, meaning downward movement, leads to any check.
        if (dy > 0) {
            // A visible progress view marks a load in progress, so nothing more is requested until
            // it is GONE again.
            if (fragment.loadMoreProgress.getVisibility() == View.GONE) {
                fragment.visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                fragment.totalItemCount = recyclerView.getLayoutManager().getItemCount();
                // Throws ClassCastException if the list uses a layout manager other than
                // LinearLayoutManager. The adapter cast below has the same limit.
                fragment.firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition();

                AllCollectionsType4Adapter adapter = (AllCollectionsType4Adapter) recyclerView.getAdapter();

                // numbers of itemview from the first visible item
                // if this (number) is greater than or equal to total item count, then it means
                // user has reached at the end of the list
                if (fragment.visibleItemCount + fragment.firstVisibleItemPosition >= fragment.totalItemCount) {
                    // Example: 3 visible items starting at position 7 with 10 total give 3 + 7 =
                    // 10 >= 10. A load then starts only if the adapter still lacks some items.
                    if (!adapter.allItemsLoaded) {
                        // The progress view is shown before loadMore, so later scroll events see
                        // the guard as closed.
                        fragment.loadMoreProgress.setVisibility(View.VISIBLE);
                        fragment.loadMore(adapter);
                    }
                }
            }
        }
    }
}
