/*
 * Runnable that copies a filter result into a CommonFiltersActivity and reports to a BoolCallback.
 * With a non-null item list it stores the items, selection, index, query and flag on the activity,
 * converts the selection with SearchParser, then reports true. With a null list it reports false
 * and leaves the activity untouched.
 */
package app.actions;

import com.belrito.base.activity.CommonFiltersActivity;

import java.util.List;

import app.callbacks.BoolCallback;
import search.result.SearchParser;

/**
 * Applies filters and reports the result to a callback.
 */

public final class FilterApplyTask implements Runnable {
    public final CommonFiltersActivity activity;
    public final List items;
    public final List selected;
    public final int index;
    public final String query;
    public final Boolean flagValue;
    public final BoolCallback callback;

    public FilterApplyTask(CommonFiltersActivity activity, List items, List selected, int index, String query, Boolean flagValue, BoolCallback callback) {
        this.activity = activity;
        this.items = items;
        this.selected = selected;
        this.index = index;
        this.query = query;
        this.flagValue = flagValue;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Any exception is caught and dropped. If the conversion throws, items, selectedItems and
        // selectedIndex stay assigned while query and flagValue do not, and the callback is never
        // called.
        try {
            if (items != null) {
                activity.items = items;
                activity.selectedItems = selected;
                activity.selectedIndex = index;
                activity.parsedFilters = SearchParser.convertShopifyFilters(selected);
                activity.query = query;
                activity.flagValue = flagValue;
                callback.onResult(true);
                return;
            }
            callback.onResult(false);
        } catch (Exception ignored) {
        }
    }
}
