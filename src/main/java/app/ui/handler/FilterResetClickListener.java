/*
 * A click listener that binds one of five actions to a target chosen by constructor overload;
 * onClick switches on the stored action code and casts the target back to that overload's type.
 * For list and vendor filter fragments, it clears the selection and refreshes the list. For the
 * rating filter fragment, it commits the current selection to the hosting activity, flags the
 * filters as changed and goes back. For the main activity, it opens search, and for the tabbar
 * activity, it starts the basket screen.
 */
package app.ui.handler;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.fragment.filters.FilterListTypeFragment;
import com.belrito.base.fragment.filters.FilterRatingTypeFragment;
import com.belrito.base.fragment.filters.FilterVendorTypeFragment;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5MainActivity;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;

import java.util.Objects;

public final class FilterResetClickListener implements View.OnClickListener {

    /**
     * Fixed by the constructor, from 0 to 4, and it must match the runtime type of target, because
     * onClick casts by it.
     */
    public final int action;

    public final Object target;

    public FilterResetClickListener(FilterListTypeFragment fragment) {
        this.action = 0;
        this.target = fragment;
    }

    public FilterResetClickListener(FilterRatingTypeFragment fragment) {
        this.action = 1;
        this.target = fragment;
    }

    public FilterResetClickListener(FilterVendorTypeFragment fragment) {
        this.action = 2;
        this.target = fragment;
    }

    public FilterResetClickListener(Theme5MainActivity activity) {
        this.action = 3;
        this.target = activity;
    }

    public FilterResetClickListener(Theme5MainTabbarActivity activity) {
        this.action = 4;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FilterListTypeFragment filterListTypeFragment = (FilterListTypeFragment) this.target;
                filterListTypeFragment.selectedItems.clear();
                filterListTypeFragment.recyclerView.getAdapter().notifyDataSetChanged();
                return;
            case 1:
                // Unlike cases 0 and 2, this case removes the filter key from the hosting
                // CommonFiltersActivity, then adds the fragment's selectedItems, sets
                // filtersChanged and leaves through onBackPressed, in that order.
                FilterRatingTypeFragment filterRatingTypeFragment = (FilterRatingTypeFragment) this.target;
                ((CommonFiltersActivity) filterRatingTypeFragment.getActivity()).removeFilter(filterRatingTypeFragment.filterKey);
                ((CommonFiltersActivity) filterRatingTypeFragment.getActivity()).selectedFilters.addAll(filterRatingTypeFragment.selectedItems);
                ((CommonFiltersActivity) filterRatingTypeFragment.getActivity()).filtersChanged = true;
                filterRatingTypeFragment.getActivity().onBackPressed();
                return;
            case 2:
                FilterVendorTypeFragment filterVendorTypeFragment = (FilterVendorTypeFragment) this.target;
                filterVendorTypeFragment.selectedItems.clear();
                filterVendorTypeFragment.recyclerView.getAdapter().notifyDataSetChanged();
                return;
            case 3:
                Theme5MainActivity theme5MainActivity = (Theme5MainActivity) this.target;
                Objects.requireNonNull(theme5MainActivity);
                AppUtils.openSearch(theme5MainActivity);
                return;
            // The default case covers action 4. The target is held as the base activity type to
            // reach getActivityContext, and the basket class is looked up through AppUtils at
            // click time.
            default:
                BelritoBaseActivity activity = (Theme5MainTabbarActivity) this.target;
                Objects.requireNonNull(activity);
                Class basketActivityClass = AppUtils.getActivityClass("basket", false);
                Intent intent = new Intent(activity.getActivityContext(), (Class<?>) basketActivityClass);
                activity.getActivityContext().startActivity(intent);
                return;
        }
    }
}
