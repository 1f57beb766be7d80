/*
 * Click listener whose type picks the action: type 0 opens the product filter screen for the
 * fragment's category, and any other type calls the fragment's action handler, the reverse of
 * CategoryClickListener's mapping.
 */
package category;

import android.view.View;

import com.belrito.base.util.Constants;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.fragment.Theme5CategoryFragment;

import app.data.AppConfig;

public final class CategoryProductClickListener implements View.OnClickListener {
    public final int type;
    public final Theme5CategoryFragment fragment;
    public CategoryProductClickListener(Theme5CategoryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                final String filterType = "TYPE1";
                // With Shopify filtering on, the sort option is cleared on the fragment itself, so
                // null is passed below and the old sort stays gone for later clicks.
                if (AppConfig.isShopifyFilterEnabled()) {
                    fragment.sortOption = null;
                }
                AppUtils.openFilter(fragment.getCurrentContext(), filterType, null, fragment.categoryId, fragment.filterInfo, fragment.isFilterActive() ? fragment.sortOption : null, Constants.ContentType.PRODUCT.toString());

                break;
            }
            default: {
                fragment.handleActionClick();

                break;
            }
        }
    }
}
