/*
 * Drives paging for the blog list. On every scroll callback it checks the fragment's loading,
 * refreshing and more-pages flags, and asks for the next page only once the list cannot move
 * further down.
 */
package app.checkout.callbacks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.fragment.CommonBlogFragment;

/**
 * Loads the next page of the CommonBlogFragment when the list
 * can no longer scroll down.
 */
public class BlogScrollListener extends RecyclerView.OnScrollListener{
    public final CommonBlogFragment fragment;

    public BlogScrollListener(CommonBlogFragment commonBlogFragment) {
        this.fragment = commonBlogFragment;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // All three flags must allow it, so a scroll during a load or a refresh, or after the last
        // page, requests nothing.
        if (!fragment.isLoading && !fragment.isRefreshing && fragment.hasMorePages) {
            // Direction 1 means downward, so false here means the bottom edge has been reached.
            if (!recyclerView.canScrollVertically(1)) {
                fragment.loadNextPage();
            }
        }
    }
}
