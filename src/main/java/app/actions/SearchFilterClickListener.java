/*
 * Click handler for the search screen with two actions chosen by mode. Mode 0 opens the filters
 * screen with request code 100, passing the current search state as intent extras and storing the
 * raw response object in shared preferences. Any other mode builds an m7.a_2 for the activity with
 * CaptureActivityPortrait as its activity class, then calls d(false) and a().
 */
package app.actions;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.data.AppConfig;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CaptureActivityPortrait;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.util.AppUtils;

import java.io.Serializable;
import java.util.Objects;

public final class SearchFilterClickListener implements View.OnClickListener {
    public final IntegrationSearchFilterActivity activity;
    public final int mode;

    public SearchFilterClickListener(IntegrationSearchFilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        IntegrationSearchFilterActivity activity;
        Intent intent;
        switch (mode) {
            case 0:
                activity = this.activity;
                Objects.requireNonNull(activity);
                intent = new Intent(activity, CommonFiltersActivity.class);
                // The raw category id is added here. When Searchanise is off, it is replaced
                // further down by the formatUrl form, since a later putExtra with the same key
                // overwrites this one.
                if (!TextUtils.isEmpty(activity.categoryId)) {
                    intent.putExtra("categoryId", activity.categoryId);
                }

                if (activity.selectedFilterList != null) {
                    intent.putExtra("selectedFilterList", activity.selectedFilterList);
                }

                // The response object goes to shared preferences as a string rather than into the
                // intent. When it is null, the stored key is removed so a value from an earlier
                // search is not left behind.
                if (activity.responseObject != null) {
                    BelritoApplication.instance.preferences.edit().putString("responseObject", activity.responseObject.toString()).apply();
                } else {
                    BelritoApplication.instance.preferences.edit().remove("responseObject").apply();
                }

                if (activity.shopifyFilterList != null) {
                    intent.putExtra("allShopifyFilterList", (Serializable) activity.shopifyFilterList);
                    if (AppConfig.isShopifyFilterEnabled()) {
                        // The maximum price is computed from the filter list only while the flag
                        // is set; the flag is then cleared, so later clicks reuse the cached
                        // maxValue.
                        if (activity.shouldCalculateMaxValue) {
                            activity.maxValue = AppUtils.getMaxPrice(activity.shopifyFilterList);
                        }

                        activity.shouldCalculateMaxValue = false;
                        // A null, zero or negative maximum is left out of the intent.
                        if (activity.maxValue != null && activity.maxValue > 0.0F) {
                            intent.putExtra("maxValue", activity.maxValue);
                        }
                    }
                }

                // Count, query and sort key are passed only when they carry something: a count
                // above zero, a non-empty query, a non-null sort key.
                if (activity.totalSearchCount > 0) {
                    intent.putExtra("totalSearchCount", activity.totalSearchCount);
                }

                if (!TextUtils.isEmpty(activity.searchView.getQuery())) {
                    intent.putExtra("query", activity.searchView.getQuery().toString());
                }

                if (activity.selectedSortKey != null) {
                    intent.putExtra("selectedSortKey", activity.selectedSortKey);
                }

                if (!TextUtils.isEmpty(activity.categoryId) && !AppConfig.isSearchaniseEnabled()) {
                    intent.putExtra("categoryId", AppUtils.formatUrl(activity.categoryId));
                }

                activity.startActivityForResult(intent, 100);
                break;
            default:
                activity = this.activity;
                Objects.requireNonNull(activity);
                m7.a_2 intentIntegrator = new m7.a_2(activity);
                intentIntegrator.c = CaptureActivityPortrait.class;
                intentIntegrator.d(false);
                intentIntegrator.a();
        }

    }
}
