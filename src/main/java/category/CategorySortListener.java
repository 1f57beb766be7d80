/*
 * Forwards each change in whether sorting is allowed straight to the fragment's quick-sort view,
 * enabling or disabling it to match.
 */
package category;

import com.belrito.theme5.fragment.Theme5CategoryFragment;

import helper.SortStateListener;

public class CategorySortListener implements SortStateListener {
    public final Theme5CategoryFragment fragment;

    public CategorySortListener(Theme5CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSortEnableChanged(boolean z) {
        fragment.quickSortView.setSortEnable(z);
    }
}
