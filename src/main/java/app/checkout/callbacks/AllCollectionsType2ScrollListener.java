/*
 * Starts paging for the second collection list layout as the user scrolls down. It records the
 * visible, total and first visible counts on the fragment. When those show the end of the list and
 * the adapter's allItemsLoaded is false, it makes loadMoreProgress visible and calls loadMore.
 * While that view is not GONE, later scroll events skip the check entirely.
 */
package app.checkout.callbacks;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType2Adapter;
import com.belrito.base.fragment.AllCollectionType2Fragment;

import org.jetbrains.annotations.NotNull;

public class AllCollectionsType2ScrollListener extends RecyclerView.OnScrollListener {
    public final AllCollectionType2Fragment fragment;
    public AllCollectionsType2ScrollListener(AllCollectionType2Fragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            if (fragment.loadMoreProgress.getVisibility() == View.GONE) {
                fragment.visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                fragment.totalItemCount = recyclerView.getLayoutManager().getItemCount();
                // The cast requires the RecyclerView to use a LinearLayoutManager or a subclass;
                // any other layout manager throws ClassCastException here.
                fragment.firstVisibleItemPosition = ( (LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                AllCollectionsType2Adapter adapter = (AllCollectionsType2Adapter) recyclerView.getAdapter();
                // Example: 8 children starting at position 32 with 40 items loaded gives 8 + 32 =
                // 40, which meets the total and triggers loadMore.
                if ( ( fragment.visibleItemCount + fragment.firstVisibleItemPosition ) >= fragment.totalItemCount ) {
                    if (!adapter.allItemsLoaded) {
                        fragment.loadMoreProgress.setVisibility(View.VISIBLE);
                        fragment.loadMore(adapter);
                    }
                }
            }
        }
    }
}
