/*
 * Receives a chosen sort option and replays it on the fragment's UI thread through a
 * MultiTaskRunnable; if the fragment is no longer attached to an activity, the option is dropped.
 */
package category;

import com.belrito.theme5.fragment.Theme5CategoryFragment;

import app.callbacks.ItemCallback;

import app.data.ProductSortOption;

import app.checkout.callbacks.MultiTaskRunnable;

public class CategoryFragmentHolder implements ItemCallback {
    public final Theme5CategoryFragment fragment;
    public CategoryFragmentHolder(Theme5CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ProductSortOption productSortOptions) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new MultiTaskRunnable(this, productSortOptions));
        }
    }
}
