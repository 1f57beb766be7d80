/*
 * Builds GET URLs for whichever search provider AppConfig enables, checked in the order
 * Searchspring, Boost, then Searchanise, and sends them through one lazily created Volley queue.
 * buildAutocompleteUrl, buildSuggestUrl and buildSearchUrl each add query text, collection scope,
 * filter items, paging, sort and stock options to a base URL, in that provider's own parameter
 * syntax. loadProductsRequest sends such a URL with SearchResponseHandler instances as its success
 * and error listeners. When no provider is enabled, the builders return an empty string and
 * loadProductsRequest does nothing. Page size and shop domain come from the first settings records
 * that RealmStore finds.
 */
package app.bootstrap;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;

import app.callbacks.RealmStore;
import app.data.AppConfig;
import app.data.ProductSortOption;
import io.realm.n0_2;
import search.result.FilterItem;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

public class SearchRequests {

    /**
     * Shared Volley queue, created on first use by getRequestQueue; reading it through that method
     * means it is never null.
     */
    public static RequestQueue requestQueue;

    /**
     * Sends a URL built for the same enabled provider as a JSON GET. Each provider gets its own
     * pair of SearchResponseHandler instances, one for success and one for error, told apart by
     * the trailing number.
     */
    public static void loadProductsRequest(String query, final ResultCallback resultCallback) {
        if (AppConfig.isSearchspringEnabled()) {
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, query,
                    null, new SearchResponseHandler(resultCallback, query, 0),
                    new SearchResponseHandler(query, resultCallback, 1));
            // cancelAll affects only requests whose tag equals the given object. The new request
            // is added after the cancel, so the cancel cannot drop it.
            getRequestQueue().cancelAll(app.callbacks2.ConfigCallbacks.ZERO);
            getRequestQueue().add(jsonObjReq);
        }
        else if (AppConfig.isBoostSearchEnabled()) {
            // Same pattern as above, with this provider's own handler pair and cancel tag.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, query,
                    null, new SearchResponseHandler(resultCallback, query, 2),
                    new SearchResponseHandler(query, resultCallback, 3));
            getRequestQueue().cancelAll(app.callbacks2.MiscCallbacks.ZERO);
            getRequestQueue().add(jsonObjReq);
        }
        else if (AppConfig.isSearchaniseEnabled()) {
            // Same pattern again, for the third provider.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, query,
                    null, new SearchResponseHandler(resultCallback, query, 4),
                    new SearchResponseHandler(query, resultCallback, 5));
            getRequestQueue().cancelAll(app.callbacks2.ExtractorFactory.ZERO);
            getRequestQueue().add(jsonObjReq);
        }
    }

    /**
     * Builds the search URL with the typed query included. Searchspring filter values go into the
     * URL without encoding, while every provider encodes the query text.
     */
    public static String buildAutocompleteUrl(@Nullable String searchquery, @Nullable String collectionid, ArrayList<FilterItem> filterItems, int pageNumber, ProductSortOption sortOption) {
        // Stays empty and is returned as is when no provider is enabled.
        String query = "";
        // Holds the previous Searchanise filter id, so that consecutive values for one id are
        // joined with | instead of repeating restrictBy.
        String filterName = "";
        if (AppConfig.isSearchspringEnabled()) {
            // The page size comes from the first app-settings record in Realm.
            query = "https://api.searchspring.net/api/search/autocomplete.json?siteId=" + AppConfig.getSearchspringSiteId() + "&resultsFormat=native&resultsPerPage=" + RealmStore.findFirstAppSettings(n0_2.b0()).getProductsPerPage() + "&bgfilter.ss_hidden=0";
            if (!TextUtils.isEmpty(searchquery))
                query += "&q=" + Uri.encode(searchquery);
            if (TextUtils.isEmpty(collectionid) == false)
                query += "&bgfilter.collection_id=" + collectionid;
            if (filterItems != null && filterItems.size() > 0) {
                for (FilterItem item : filterItems) {
                    query += "&filter." + item.filterId + "=" + item.value;
                }
            }
            // Searchspring receives the caller's page number unchanged.
            query += "&page=" + pageNumber;

            if (sortOption != null && sortOption.sortKey != null) {

                // Direction is a separate value: a key of price with reverse true yields
                // &sort.price=desc.
                query += "&sort." + sortOption.sortKey + "=";
                if (sortOption.reverse)
                    query += "desc";
                else
                    query += "asc";

            }

        }
        else if (AppConfig.isBoostSearchEnabled()) {
            // Page and limit are passed through unchanged, and the shop domain comes from the
            // first settings record.
            query = "https://services.mybcapps.com/bc-sf-filter/search?shop=" + RealmStore.findFirstSettingsRecord(n0_2.b0()).getShopDomain() + "&page=" + pageNumber + "&limit=" + RealmStore.findFirstAppSettings(n0_2.b0()).getProductsPerPage() + "&build_filter_tree=true";

            // The catch below ignores any exception, such as an encoding failure or a null filter
            // value, and the query built so far is returned.
            try {
                if (!TextUtils.isEmpty(searchquery)) {
                    query += "&q=" + java.net.URLEncoder.encode(searchquery, "utf-8");
                }
                if (filterItems != null && filterItems.size() > 0) {
                    for (FilterItem item : filterItems) {
                        // A collection item is not sent as a filter. It replaces collectionid and
                        // is applied as collection_scope after the loop, so the last such item
                        // wins.
                        if (item.type != null && item.type.equals("collection"))
                            collectionid = item.value;
                        else if (!TextUtils.isEmpty(item.type) && "review_ratings".equals(item.type)) {
                            // A review-rating filter sends an exact-rating flag plus the whole
                            // star count from starRating instead of the raw range.
                            if (item.exactRating) {
                                query += "&pf_r_review_ratings_show_exact_rating=true";
                            } else
                                query += "&pf_r_review_ratings_show_exact_rating=false";
                            query += "&" + java.net.URLEncoder.encode(item.filterId, "utf-8") + "=" + starRating(item);
                        }
                        else {
                            // Other filters have both their id and their value URL-encoded.
                            query += "&" + java.net.URLEncoder.encode(item.filterId, "utf-8") + "=" + java.net.URLEncoder.encode(item.value, "utf-8");
                        }
                    }
                }

                if (!TextUtils.isEmpty(collectionid))
                    query += "&collection_scope=" + collectionid;
                if (sortOption != null) {
                    if (sortOption.sortKey != null) {
                        // Only a non-empty String key is sent. Any other sortKey type is ignored,
                        // and reverse is not used by this provider.
                        if (sortOption.sortKey instanceof String) {
                            if (!TextUtils.isEmpty((String)sortOption.sortKey))
                            {
                                query += "&sort=" + sortOption.sortKey;
                            }
                        }
                    }
                }
                if (AppConfig.isMultiCurrencyEnabled())
                    query += "&currency=" + BelritoApplication.instance.getCurrency().code.toLowerCase(new Locale("en"));
                // The availability flags are sent either way, so whether sold-out items appear
                // depends only on this setting.
                if (AppConfig.isBoostSearchHideSoldout()) {
                    query += "&product_available=true&variant_available=true";
                } else {
                    query += "&product_available=false&variant_available=false";
                }

            } catch (Exception exception) {}
        } else if (AppConfig.isSearchaniseEnabled()) {
            String searchaniseApiKey = AppConfig.getSearchaniseApiKey();
            // Converts to a zero-based page with 10 results each. Page 1 becomes 0 and sends no
            // startIndex; page 3 becomes 2 and sends startIndex=20. Page 0 would become -1 and is
            // clamped to 0 below.
            pageNumber--;
            query = "https://searchserverapi.com/getwidgets?apiKey=" + searchaniseApiKey + "&maxResults=10&facets=true&suggestions=true";

            if (pageNumber == -1)
                pageNumber = 0;
            if (pageNumber > 0)
                query += "&startIndex=" + (pageNumber * 10);

            try {
                if (!TextUtils.isEmpty(searchquery)) {
                    query += "&q=" + URLEncoder.encode(searchquery, "utf-8");
                }

                if (!TextUtils.isEmpty(collectionid)) {
                    query += "&restrictBy[collections]=" + collectionid;
                }

                if (filterItems != null && filterItems.size() > 0) {
                    for (FilterItem filterItem : filterItems) {
                        if (filterItem.type != null) {
                            if (filterItem.type.equals("price")) {
                                // Ranges arrive as a:b and are sent as a,b; for example, filter id
                                // price with value 10:50 gives restrictBy[price]=10,50.
                                query += "&restrictBy[" + filterItem.filterId + "]=" + filterItem.value.replace(":", ",");
                            }
                            else if (filterName.equals(filterItem.filterId)) {
                                // An item with the same id as the previous typed item adds |value
                                // to the open restrictBy; color red then blue gives
                                // restrictBy[color]=red|blue. Grouping therefore needs items of
                                // one id to be adjacent.
                                query += "|" + filterItem.value;
                            } else {
                                query += "&restrictBy[" + filterItem.filterId + "]=" + filterItem.value;
                            }
                            // Only typed items update the remembered id; the untyped branch leaves
                            // it alone.
                            filterName = filterItem.filterId;
                        } else {
                            // Items without a type are sent as plain encoded key=value pairs.
                            query += "&" + URLEncoder.encode(filterItem.filterId, "utf-8") + "=" + URLEncoder.encode(filterItem.value, "utf-8");
                        }
                    }
                }

                if (sortOption != null) {
                    if (sortOption.sortKey != null) {
                        if (sortOption.sortKey instanceof String) {
                            if (!TextUtils.isEmpty((String) sortOption.sortKey)) {
                                // The key is appended as is after &, with no parameter name and no
                                // encoding, and reverse is not used.
                                query += "&" + sortOption.sortKey;
                            }
                        }
                    }
                }

                if (AppConfig.isSearchaniseHideSoldout())
                    query += "&restrictBy[stock_status]=In Stock";
            } catch (Exception e) {}
        }
        return query;
    }

    /**
     * Suggestion URL for the enabled provider; the Searchspring branch returns a fixed endpoint
     * and ignores both arguments.
     */
    public static String buildSuggestUrl(String searchquery, @Nullable String collectionid) {
        String query = "";
        if (AppConfig.isSearchspringEnabled()) {
            query = "https://suggest.searchspring.net/api/suggest/query";
        }
        else if (AppConfig.isBoostSearchEnabled()) {
            String shop = RealmStore.findFirstSettingsRecord(n0_2.b0()).getShopDomain();
            try {
                // Here searchquery is encoded without an emptiness check. A null query makes
                // URLEncoder throw before query is assigned, so the catch leaves it empty.
                query = "https://services.mybcapps.com/bc-sf-filter/search/suggest?shop=" + shop + "&q=" + URLEncoder.encode(searchquery, "utf-8") + "&build_filter_tree=true";
                if (!TextUtils.isEmpty(collectionid))
                    query += "&collection_scope=" + collectionid;
                if (AppConfig.isBoostSearchHideSoldout()) {
                    query += "&product_available=true&variant_available=true";
                } else {
                    query += "&product_available=false&variant_available=false";
                }
            } catch (Exception exception) {}
        } else if (AppConfig.isSearchaniseEnabled()) {
            String searchaniseApiKey = AppConfig.getSearchaniseApiKey();
            // Suggestions only: this URL has no facets and no paging parameters.
            query = "https://searchserverapi.com/getwidgets?apiKey=" + searchaniseApiKey + "&maxResults=10&suggestions=true&";
            try {
                if (!TextUtils.isEmpty(searchquery)) {
                    query += "&q=" + URLEncoder.encode(searchquery, "utf-8");
                }
                if (!TextUtils.isEmpty(collectionid)) {
                    query += "&restrictBy[collections]=" + collectionid;
                }

                if (AppConfig.isSearchaniseHideSoldout())
                    query += "&restrictBy[stock_status]=In Stock";

            } catch (Exception e) {
            }
        }
        return query;
    }

    /**
     * Builds a browse URL without query text; per provider, it follows buildAutocompleteUrl apart
     * from the endpoint, Searchanise paging and parameter order.
     */
    public static String buildSearchUrl(@Nullable String collectionid, ArrayList<FilterItem> filterItems, int pageNumber, ProductSortOption sortOption) {

        String query = "";
        if (AppConfig.isSearchspringEnabled()) {

            query = "https://api.searchspring.net/api/search/search.json?siteId=" + AppConfig.getSearchspringSiteId() + "&resultsFormat=native&resultsPerPage=" + RealmStore.findFirstAppSettings(n0_2.b0()).getProductsPerPage() + "&bgfilter.ss_hidden=0";

            if (TextUtils.isEmpty(collectionid) == false)
                query += "&bgfilter.collection_id=" + collectionid;


            if (filterItems != null && filterItems.size() > 0) {
                for (FilterItem item : filterItems) {
                    query += "&filter." + item.filterId + "=" + item.value;
                }
            }

            query += "&page=" + pageNumber;

            if (sortOption != null && sortOption.sortKey != null) {

                query += "&sort." + sortOption.sortKey + "=";
                if (sortOption.reverse)
                    query += "desc";
                else
                    query += "asc";

            }

        }
        else if (AppConfig.isBoostSearchEnabled()) {
            // Uses the filter endpoint instead of search, with the same paging, limit and shop
            // domain as the autocomplete branch.
            query = "https://services.mybcapps.com/bc-sf-filter/filter?shop=" + RealmStore.findFirstSettingsRecord(n0_2.b0()).getShopDomain() + "&page=" + pageNumber + "&limit=" + RealmStore.findFirstAppSettings(n0_2.b0()).getProductsPerPage() + "&build_filter_tree=true";
            try {
                if (filterItems != null && filterItems.size() > 0) {
                    for (FilterItem item : filterItems) {
                        if (item.type != null && item.type.equals("collection"))
                            collectionid = item.value;
                        else if (!TextUtils.isEmpty(item.type) && "review_ratings".equals(item.type)) {
                            if (item.exactRating) {
                                query += "&pf_r_review_ratings_show_exact_rating=true";
                            } else
                                query += "&pf_r_review_ratings_show_exact_rating=false";
                            query += "&" + java.net.URLEncoder.encode(item.filterId, "utf-8") + "=" + starRating(item);
                        }
                        else {
                            query += "&" + java.net.URLEncoder.encode(item.filterId, "utf-8") + "=" + java.net.URLEncoder.encode(item.value, "utf-8");
                        }
                    }
                }

                if (!TextUtils.isEmpty(collectionid))
                    query += "&collection_scope=" + collectionid;
                if (sortOption != null) {
                    if (sortOption.sortKey != null) {
                        if (sortOption.sortKey instanceof String) {
                            if (!TextUtils.isEmpty((String)sortOption.sortKey))
                            {
                                query += "&sort=" + sortOption.sortKey;
                            }
                        }
                    }
                }

                    if (AppConfig.isMultiCurrencyEnabled())
                    query += "&currency=" + BelritoApplication.instance.getCurrency().code.toLowerCase(new Locale("en"));
                    if (AppConfig.isBoostSearchHideSoldout()) {
                    query += "&product_available=true&variant_available=true";
                } else {
                    query += "&product_available=false&variant_available=false";
                }
            } catch (Exception exception) {}
        } else if (AppConfig.isSearchaniseEnabled()) {
            String searchaniseApiKey = AppConfig.getSearchaniseApiKey();
            query = "https://searchserverapi.com/getwidgets?apiKey=" + searchaniseApiKey + "&maxResults=10&facets=true";

            // Unlike buildAutocompleteUrl, the page is not decremented: 1 gives startIndex=10, 2
            // gives 20, and 0 sends no offset.
            if (pageNumber != 0)
                query += "&startIndex=" + (pageNumber * 10);
            // Same role as filterName in buildAutocompleteUrl: it joins consecutive values of one
            // filter id with |.
            String lastAddedName = "";
            try {
                if (!TextUtils.isEmpty(collectionid)) {
                    query += "&restrictBy[collections]=" + collectionid;
                }

                if (filterItems != null && filterItems.size() > 0) {
                    for (FilterItem filterItem : filterItems) {
                        if (filterItem.type != null) {
                            if (filterItem.type.equals("price")) {
                                query += "&restrictBy[" + filterItem.filterId + "]=" + filterItem.value.replace(":", ",");
                            }
                            else if (lastAddedName.equals(filterItem.filterId)) {
                                query += "|" + filterItem.value;
                            } else {
                                query += "&restrictBy[" + filterItem.filterId + "]=" + filterItem.value;
                            }
                            lastAddedName = filterItem.filterId;
                        } else {
                            query += "&" + URLEncoder.encode(filterItem.filterId, "utf-8") + "=" + URLEncoder.encode(filterItem.value, "utf-8");
                        }
                    }
                }

                // The stock restriction is added before the sort here, the reverse of the
                // autocomplete order; the parameters themselves are the same.
                if (AppConfig.isSearchaniseHideSoldout())
                    query += "&restrictBy[stock_status]=In Stock";

                if (sortOption != null) {
                    if (sortOption.sortKey != null) {
                        if (sortOption.sortKey instanceof String) {
                            if (!TextUtils.isEmpty((String) sortOption.sortKey)) {
                                query += "&" + sortOption.sortKey;
                            }
                        }
                    }
                }
            } catch (Exception e) {}
        }
        return query;
    }

    // Maps the lower bound of a rating range ("a:b" or "a-b") to a whole star count
    public static int starRating(FilterItem item) {
        // A value with neither separator leaves number at 0, which gives 1 star.
        double number = 0;
        if (item.value.contains(":")) {
            number = AppUtils.toDouble(item.value.split(":")[0]);
        }
        else if (item.value.contains("-")) {
            number = AppUtils.toDouble(item.value.split("-")[0]);
        }
        // Bounds round half up: 1.5 to 2.49 gives 2, 2.5 gives 3, and 4.5 and above gives 5. For
        // example, 3.7:5 takes 3.7 and returns 4. The 0.01 overlaps never matter because the
        // checks run in order, and a NaN fails every test and reaches the final return of 1.
        if (number < 1.5)
            return 1;
        if (number > 1.49 && number < 2.5)
            return 2;
        if (number > 2.49 && number < 3.5)
            return 3;
        if (number > 3.49 && number < 4.5)
            return 4;
        if (number > 4.49)
            return 5;
        return 1;
    }

    /**
     * Built on the application context, so the queue is not tied to any Activity.
     */
    public static RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(BelritoApplication.instance.getApplicationContext());
        return requestQueue;
    }
}
