/*
 * Drives search-as-you-type for the search/filter activity. Each text change resets the activity's
 * params to 0 and opens the suggestion panel if it is closed. Empty text posts a
 * SearchSuggestionEvent with null suggestions on the default EventBus. Other text asks the first
 * search provider enabled in AppConfig for suggestions, and the reply is handed to a
 * BasketResultCallback built around this listener. Submitting non-empty text saves the query and
 * runs the full search.
 */
package app.actions;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import app.bootstrap.JsonRequestWithHeaders;
import app.bootstrap.SearchRequests;
import app.bootstrap.SearchResponseHandler;
import app.bootstrap.ShopifyResultHandler2;
import app.data.AppConfig;
import app.events.SearchSuggestionEvent;
import app.belrito.callback.CallbackResult;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.util.AppUtils;
import com.shopify.buy3.b_2;

import java.util.ArrayList;
import java.util.HashMap;

import m9.k_2;
import app.callbacks2.ConfigCallbacks;
import n9.f_2;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final IntegrationSearchFilterActivity activity;

    public SearchQueryListener(IntegrationSearchFilterActivity activityref) {
        this.activity = activityref;
    }

    @Override
    public boolean onQueryTextChange(String searchkeyword) {
        // The params reset happens on every keystroke, even an empty one, before any request is
        // made.
        this.activity.params = 0;
        if (!this.activity.suggestionsVisible) {
            this.activity.showSuggestions();
        }
        // TextUtils.isEmpty is true for both null and "", so clearing the box empties the
        // suggestion list without a network call.
        if (TextUtils.isEmpty(searchkeyword)) {
            EventBus bus = EventBus.getDefault();
            SearchSuggestionEvent evt = new SearchSuggestionEvent();
            evt.suggestions = null;
            bus.post(evt);
        } else {
            Context activityref = this.activity.getActivityContext();
            String currentStoreUrl = this.activity.categoryId;
            BasketResultCallback basketcallback = new BasketResultCallback(this);
            String formattedUrl = AppUtils.formatUrl(currentStoreUrl);
            // Providers are checked in a fixed order and only the first enabled one is used; when
            // none is enabled, nothing is sent.
            if(AppConfig.isSearchspringEnabled()) {
                String searchUrl = SearchRequests.buildSuggestUrl(searchkeyword, formattedUrl);
                // The request body is a JSON object holding the site id, the query and a
                // suggestionCount of 4.
                HashMap requestParamsSearch = com.appsflyer.internal.i_2.a("siteId", AppConfig.getSearchspringSiteId(), "query", searchkeyword);
                requestParamsSearch.put("suggestionCount", 4);
                JSONObject parameters = new JSONObject(requestParamsSearch);
                // Two SearchResponseHandler instances, with codes 6 and 7, both receive the URL
                // and basketcallback, so either outcome reaches the same callback.
                JsonRequestWithHeaders jsonObjectRequest = new JsonRequestWithHeaders(1, searchUrl, parameters, new SearchResponseHandler(basketcallback, searchUrl, 6), new SearchResponseHandler(searchUrl, basketcallback, 7));
                // Requests matching the ConfigCallbacks.ZERO tag are cancelled before the new one
                // is queued, which drops earlier keystrokes' requests that carry that tag.
                SearchRequests.getRequestQueue().cancelAll(ConfigCallbacks.ZERO);
                SearchRequests.getRequestQueue().add(jsonObjectRequest);
            } else if(AppConfig.isBoostSearchEnabled()) {
                String searchUrl = SearchRequests.buildSuggestUrl(searchkeyword, formattedUrl);
                SearchRequests.loadProductsRequest(searchUrl, basketcallback);
            } else if(AppConfig.isSearchaniseEnabled()) {
                // Unlike the two branches above, this provider's URL is built from the raw
                // category id, not the formatted one.
                String searchUrl = SearchRequests.buildSuggestUrl(searchkeyword, currentStoreUrl);
                SearchRequests.loadProductsRequest(searchUrl, basketcallback);
            } else if(AppConfig.isShopifyFilterEnabled()){
                // getActivityContext must return an Activity here, otherwise the cast throws
                // ClassCastException.
                Activity activity = (Activity) activityref;
                // Suggestions may be collections, products or query completions, matched across
                // title, body, product type, author, vendor, tag and the variants' title, SKU and
                // barcode.
                ArrayList<b_2.z8_2> types = new ArrayList<>();
                types.add(b_2.z8_2.COLLECTION);
                types.add(b_2.z8_2.PRODUCT);
                types.add(b_2.z8_2.QUERY);
                ArrayList<b_2.pa_2> fields = new ArrayList<>();
                fields.add(b_2.pa_2.TITLE);
                fields.add(b_2.pa_2.BODY);
                fields.add(b_2.pa_2.PRODUCT_TYPE);
                fields.add(b_2.pa_2.AUTHOR);
                fields.add(b_2.pa_2.VENDOR);
                fields.add(b_2.pa_2.TAG);
                fields.add(b_2.pa_2.VARIANTS_TITLE);
                fields.add(b_2.pa_2.VARIANTS_SKU);
                fields.add(b_2.pa_2.VARIANTS_BARCODE);
                b_2.ba_2 client = b_2.c(AppUtils.getQueryDirectives(), new CallbackResult(searchkeyword, fields, types));
                k_2 task = BelritoApplication.instance.getGraphClient().c(client);
                ShopifyResultHandler2 handler = new ShopifyResultHandler2(client, activity,  basketcallback);
                ((f_2) task).e(handler);
            }
        }

        // Returning true tells SearchView the change was handled here.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String searchkeyword) {
        this.activity.params = 0;
        // Empty submissions do nothing beyond the params reset; returning true keeps SearchView
        // from running its default submit action.
        if (!TextUtils.isEmpty(searchkeyword)) {
            this.activity.saveSearchQuery(searchkeyword);
            this.activity.performSearch();
        }

        return true;
    }
}
