/*
 * Handles one page of a paged collections query and keeps requesting pages until the server flags
 * no next page. Each page's edges are mapped to categories with LineItemMapper.toCategory against
 * BelritoApplication.instance.categories and appended to the shared collected list. When
 * pageInfo's n() is true, that list is passed to AppInitializer.loadPages with the last edge's
 * cursor. On the final page the whole list goes to RealmStore.fetchItemsAsyncSecondary with a
 * ResultForwarder around the callback, while reported failures answer false.
 */
package app.bootstrap;

import android.content.Context;

import app.callbacks.BoolCallback;
import app.callbacks.LineItemMapper;
import app.callbacks.RealmStore;
import app.graphql.GraphResponse;
import app.network.ShopifyResponse;
import app.network.ShopifyResultData;
import com.belrito.BelritoApplication;
import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.q8_2;
import com.shopify.buy3.b_2.v2_2;
import com.shopify.buy3.b_2.x2_2;
import io.realm.n0_2;
import io.realm.x0_2;
import io.swagger.client.model.CategoryDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectionsLoader
implements Function1 {
    public final ba_2 client;

    public final BoolCallback callback;

    /**
     * Grows across pages; loadPages receives this same list so later pages can append to it.
     */
    public final ArrayList collected;

    public final Context context;

    public CollectionsLoader(ba_2 shopifyClient, BoolCallback boolCallback, ArrayList arrayList, Context context) {
        this.client = shopifyClient;
        this.callback = boolCallback;
        this.collected = arrayList;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object) {
        ba_2 shopifyClient = this.client;
        BoolCallback boolCallback = this.callback;
        ArrayList collected = this.collected;
        Context context = this.context;
        ShopifyResponse response = (ShopifyResponse)object;
        if (response instanceof ShopifyResponse.ShopifySuccess) {
            ShopifyResultData resultData = ((ShopifyResponse.ShopifySuccess)response).result;
            if (resultData.hasErrors) {
                ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "loadShopifyCollections", null);
                boolCallback.onResult(false);
            } else {
                GraphResponse data = (aa_2)resultData.data;
                GraphResponse collections = (v2_2)data.get("collections");
                ArrayList edges = (ArrayList)((v2_2)data.get("collections")).n();
                // An empty page ends the load with true directly and skips the RealmStore step.
                if (edges.size() > 0) {
                    List<CategoryDto> categories = BelritoApplication.instance.categories;
                    x0_2 realmList = new x0_2<>();
                    for (x2_2 edge : (ArrayList<x2_2>)edges) {
                        // Edges that are null or have a null n() are skipped, so collected can
                        // gain fewer items than there are edges.
                        if (edge != null && edge.n() != null) {
                            realmList.add(LineItemMapper.toCategory(edge.n(), categories));
                        }
                    }
                    collected.addAll(realmList);
                    // Paging resumes after this page's last edge: with 20 edges, the cursor of
                    // edges.get(19) is passed on.
                    String cursor = (String)((x2_2)edges.get(edges.size() - 1)).get("cursor");
                    if (((q8_2)collections.get("pageInfo")).n()) {
                        AppInitializer.loadPages(context, cursor, boolCallback, collected);
                    } else {
                        // n0_2.b0() runs just before the store step; its return value is
                        // discarded.
                        n0_2.b0();
                        RealmStore.fetchItemsAsyncSecondary(collected, new ResultForwarder(boolCallback));
                    }
                } else {
                    boolCallback.onResult(true);
                }
            }
        } else {
            ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "loadShopifyCollections", null);
            boolCallback.onResult(false);
        }
        return Unit.INSTANCE;
    }
}
