/*
 * Handles Shopify product-query results for two flows, chosen by the constructor. Kind 0 serves a
 * search or collection listing, and kind 1 fills a showcase section with products. Kind 0 only
 * routes the result onto the captured Activity's UI thread, either as an error runnable, a reload
 * runnable or a ProductsFetchTask that receives every captured input. Kind 1 merges each page into
 * the products from earlier pages, capped at the section's productLimit. It asks
 * AppInitializer.fetchShowcaseDetail for another page with a cursor while more are wanted.
 * Otherwise it writes the products and their entries into the caller's shared list and map and
 * signals the BoolCallback. In both kinds, a success with errors is not a failure when
 * AppInitializer.isAccessDenied(result) is true.
 */
package app.bootstrap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.callbacks.BoolCallback;
import app.callbacks.LineItemMapper;
import app.callbacks.ProductsLoadListener;
import app.data.Product;
import app.data.ProductSortOption;
import app.data.ShowcaseEntry;
import app.data.ShowcaseSection;
import io.realm.RealmList;
import response.ShopifyResponse;
import app.actions.RealmRemoveTask;

public final class ProductLoadCallback implements Function1 {

    /**
     * 0 selects the listing branch; any other value (the AppInitializer constructor sets 1)
     * selects the showcase branch.
     */
    public final int kind;
    /**
     * An Activity for kind 0 and an AppInitializer for kind 1; invoke casts it back.
     */
    public final Object owner;
    public final com.shopify.buy3.b_2.ba_2 query;
    /**
     * These Object slots hold different types per kind: listener is a ProductsLoadListener or an
     * AtomicBoolean failure flag, extra a search string or a BoolCallback, config a collection id
     * or a ShowcaseSection, options a sort option or the per-section entry map.
     */
    public final Object listener;
    public final Object extra;
    /**
     * Products gathered by earlier pages; kind 1 accepts null here and then starts from the
     * current page alone.
     */
    public final RealmList loadedProducts;
    public final Object config;
    /**
     * Output list owned by the caller; kind 1 appends the finished products to it.
     */
    public final List results;
    public final Object options;

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                com.shopify.buy3.b_2.ba_2 query = this.query;
                Activity activity = (Activity) owner;
                ProductsLoadListener loadListener = (ProductsLoadListener) listener;
                RealmList products = loadedProducts;
                String searchQuery = (String) extra;
                String collectionId = (String) config;
                List productList = results;
                ProductSortOption sortOption = (ProductSortOption) options;
                ShopifyResponse result = (ShopifyResponse) argument;
                if (result instanceof ShopifyResponse.ShopifySuccess) {
                    // A success with errors goes to the error runnable only when isAccessDenied is
                    // false; otherwise it still goes to ProductsFetchTask.
                    if (((ShopifyResponse.ShopifySuccess) result).result.hasErrors && !AppInitializer.isAccessDenied(result)) {
                        ErrorReporter.reportFailedRequest(query, result, "Shopify", "getShopifySearchProducts", null);
                        activity.runOnUiThread(new UiRunnable(loadListener));
                    } else {
                        activity.runOnUiThread(new ProductsFetchTask(products, (app.network.ShopifyResponse) result, activity, searchQuery, collectionId, productList, sortOption, loadListener));
                    }
                } else {
                    ErrorReporter.reportFailedRequest(query, result, "Shopify", "getShopifySearchProducts", null);
                    // Transport failures use ReloadRunnable rather than the UiRunnable used for
                    // GraphQL errors, so the listener is reached through a different runnable.
                    activity.runOnUiThread(new ReloadRunnable(loadListener, 1));
                }
                return Unit.INSTANCE;
            }
            default: {
                AppInitializer loader = (AppInitializer) owner;
                com.shopify.buy3.b_2.ba_2 query = this.query;
                AtomicBoolean failed = (AtomicBoolean) listener;
                BoolCallback callback = (BoolCallback) extra;
                RealmList products = loadedProducts;
                ShowcaseSection section = (ShowcaseSection) config;
                List productList = results;
                HashMap entriesBySection = (HashMap) options;
                ShopifyResponse result = (ShopifyResponse) argument;
                if (result instanceof ShopifyResponse.ShopifySuccess) {
                    ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess) result;
                    if (success.result.hasErrors && !AppInitializer.isAccessDenied(result)) {
                        ErrorReporter.reportFailedRequest(query, result, "Shopify", "loadAutomaticProducts", null);
                        // Failure is recorded only in the shared AtomicBoolean. The callback still
                        // receives true, so completion and failure are signalled separately.
                        failed.set(true);
                        callback.onComplete(true);
                    } else {
                        com.shopify.buy3.b_2.u2_2 data = (com.shopify.buy3.b_2.u2_2) ((com.shopify.buy3.b_2.aa_2) success.result.data)
                                .q();
                        if (data != null && data.n() != null && data.n().n() != null && data.n().n().size() > 0) {
                            // The cursor for the next page is read from the last element of the
                            // raw page, before the page is converted to products.
                            String cursor = ((com.shopify.buy3.b_2.j9_2) data.n().n().get(data.n().n().size() - 1)).n();
                            RealmList collected = new RealmList<>();
                            RealmList<Product> pageProducts = LineItemMapper.toProducts(data.n().n());
                            // Merges earlier pages with this one. For example, with a limit of 10
                            // and 7 products already held, a page of 5 gives 7 + 5 = 12 > 10, so
                            // subList(0, 3) adds 3 and collected ends at 10.
                            if (products != null) {
                                collected.addAll(products);
                                int size = products.size();
                                // Only take as many new products as still fit into the section limit
                                if (pageProducts.size() + size > section.productLimit.intValue()) {
                                    collected.addAll(pageProducts.subList(0, section.productLimit.intValue() - products.size()));
                                } else {
                                    collected.addAll(pageProducts);
                                }
                            } else {
                                // With no earlier products, the page is added whole, without
                                // trimming to productLimit.
                                collected.addAll(pageProducts);
                            }
                            // Another page is requested only while under the limit and
                            // data.n().p().n() is true. The merged list and the cursor are passed
                            // on, along with the same output list, map and callback.
                            if (collected.size() < section.productLimit.intValue() && data.n().p().n()) {
                                loader.fetchShowcaseDetail(failed, productList, entriesBySection, callback, (app.data.ShowcaseDetailRequest) section, collected, cursor);
                            } else {
                                // On the last page, the products go to the shared list and their
                                // entries to the map, then completion is signalled.
                                productList.addAll(collected);
                                RealmList entries = new RealmList<>();
                                if (collected.size() > 0) {
                                    for (Product product : (RealmList<Product>) collected) {
                                        ShowcaseEntry entry = new ShowcaseEntry();
                                        // The entry id joins section.key.a(), the product id and
                                        // the current time in milliseconds. For example, "s1",
                                        // "p9" and 1000 give "s1p91000".
                                        entry.a = section.key.a() + product.getId() + System.currentTimeMillis();
                                        entry.l = product.getId();
                                        entry.m = "PRODUCT";
                                        entries.add(entry);
                                    }
                                }
                                // Keyed by the section's key object, so a later put for the same
                                // key replaces the earlier list.
                                entriesBySection.put(section.key, entries);
                                callback.onComplete(true);
                            }
                        } else {
                            String sectionId = section.key.a();
                            // An empty or missing page posts a RealmRemoveTask for the section id
                            // to the main looper. It adds no entries and still reports true.
                            new Handler(Looper.getMainLooper()).post(new RealmRemoveTask(sectionId, 1));
                            callback.onComplete(true);
                        }
                    }
                } else {
                    // Transport failures take the same path as GraphQL errors: report, set the
                    // flag and complete.
                    ErrorReporter.reportFailedRequest(query, result, "Shopify", "loadAutomaticProducts", null);
                    failed.set(true);
                    callback.onComplete(true);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1: the state for one page of a showcase section, including the list, map and callback
     * that invoke passes on to the next page.
     */
    public ProductLoadCallback(AppInitializer owner, com.shopify.buy3.b_2.ba_2 query, AtomicBoolean listener, BoolCallback extra,
            RealmList loadedProducts, ShowcaseSection config, List results, HashMap options) {
        kind = 1;
        this.owner = owner;
        this.query = query;
        this.listener = listener;
        this.extra = extra;
        this.loadedProducts = loadedProducts;
        this.config = config;
        this.results = results;
        this.options = options;
    }

    /**
     * Kind 0: the state for one search or collection listing request.
     */
    public ProductLoadCallback(com.shopify.buy3.b_2.ba_2 query, Activity owner, ProductsLoadListener listener,
            RealmList loadedProducts, String extra, String config, List results, ProductSortOption options) {
        kind = 0;
        this.query = query;
        this.owner = owner;
        this.listener = listener;
        this.loadedProducts = loadedProducts;
        this.extra = extra;
        this.config = config;
        this.results = results;
        this.options = options;
    }
}
