/*
 * Turns a finished Shopify product response into saved products, run as a Runnable with mode
 * choosing the query shape: 0 one product read via q(), 1 one product under the "product" key, and
 * any other value a list read via r(). Each product is mapped by LineItemMapper.toProduct and
 * passed to a RealmStore async call whose adapter callback reports to the BoolResultCallback.
 * Every failure path except a product that fails to map reports to ErrorReporter under the
 * matching operation name, and all of them end with onFinished(false).
 */
package app.bootstrap;

import java.util.ArrayList;

import app.callbacks.BoolResultCallback;
import app.callbacks.LineItemMapper;
import app.callbacks.RealmStore;
import app.data.Product;
import app.result.ShopifyResponse;
import io.realm.n0_2;

public final class ProductFetchTask
implements Runnable {
    /**
     * 0 selects product-by-id, 1 product-by-handle and every other value products-by-ids; default
     * sits between the cases, but Java matches labels regardless of order.
     */
    public final int mode;
    public final ShopifyResponse result;
    public final com.shopify.buy3.b_2.ba_2 client;
    public final BoolResultCallback listener;

    @Override
    public final void run() {
        switch (this.mode) {
            case 1: {
                ShopifyResponse shopifyResponse = this.result;
                com.shopify.buy3.b_2.ba_2 shopifyClient = this.client;
                BoolResultCallback boolResultCallback = this.listener;
                if (shopifyResponse instanceof ShopifyResponse.ShopifySuccess) {
                    ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess)shopifyResponse;
                    // A response with errors is still parsed when AppInitializer.isAccessDenied
                    // accepts it; any other error response is reported and ends false.
                    if (!success.response.hasErrors || AppInitializer.isAccessDenied(shopifyResponse)) {
                        com.shopify.buy3.b_2.e9_2 product = (com.shopify.buy3.b_2.e9_2)((com.shopify.buy3.b_2.aa_2)success.response.data).get("product");
                        // No product under "product" is reported as a failed request; a product
                        // that toProduct cannot map ends false without a report.
                        if (product != null) {
                            Product realmProduct = LineItemMapper.toProduct(product);
                            if (realmProduct != null) {
                                n0_2.b0();
                                // ProductByHandleCallback passes only the save's success flag on
                                // to the listener.
                                RealmStore.loadProductAsync(realmProduct, new ProductByHandleCallback(boolResultCallback));
                            } else {
                                boolResultCallback.onFinished(false);
                            }
                        } else {
                            ErrorReporter.reportFailedRequest(shopifyClient, shopifyResponse, "Shopify", "getShopifyProductByHandle", null);
                            boolResultCallback.onFinished(false);
                        }
                    } else {
                        ErrorReporter.reportFailedRequest(shopifyClient, shopifyResponse, "Shopify", "getShopifyProductByHandle", null);
                        boolResultCallback.onFinished(false);
                    }
                } else {
                    ErrorReporter.reportFailedRequest(shopifyClient, shopifyResponse, "Shopify", "getShopifyProductByHandle", null);
                    boolResultCallback.onFinished(false);
                }
                return;
            }
            default: {
                ShopifyResponse shopifyResponse = this.result;
                com.shopify.buy3.b_2.ba_2 shopifyClient = this.client;
                BoolResultCallback boolResultCallback = this.listener;
                if (shopifyResponse instanceof ShopifyResponse.ShopifySuccess) {
                    ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess)shopifyResponse;
                    if (!success.response.hasErrors || AppInitializer.isAccessDenied(shopifyResponse)) {
                        // The list is built fresh for each response, in the order r() returns.
                        ArrayList<Product> arrayList = new ArrayList<Product>();
                        // Null entries and products that cannot be mapped are skipped, so r() of
                        // [A, null, B] with B unmappable yields a list holding only A's mapping;
                        // an empty list is still passed on.
                        for (com.shopify.buy3.b_2.y7_2 lineItem : ((com.shopify.buy3.b_2.aa_2)success.response.data).r()) {
                            if (lineItem != null) {
                                Product realmProduct = LineItemMapper.toProduct((com.shopify.buy3.b_2.e9_2)lineItem);
                                if (realmProduct != null) {
                                    arrayList.add(realmProduct);
                                }
                            }
                        }
                        n0_2.b0();
                        // Unlike the single-product modes, the list goes to fetchCategoriesAsync,
                        // with ProductCallback wrapped around the listener.
                        RealmStore.fetchCategoriesAsync(arrayList, new ProductCallback(boolResultCallback));
                    } else {
                        ErrorReporter.reportFailedRequest(shopifyClient, shopifyResponse, "Shopify", "getShopifyProductsByIds", null);
                        boolResultCallback.onFinished(false);
                    }
                } else {
                    ErrorReporter.reportFailedRequest(shopifyClient, shopifyResponse, "Shopify", "getShopifyProductsByIds", null);
                    boolResultCallback.onFinished(false);
                }
                return;
            }
            case 0: {
                ShopifyResponse shopifyResponse = this.result;
                com.shopify.buy3.b_2.ba_2 shopifyClient = this.client;
                BoolResultCallback boolResultCallback = this.listener;
                if (shopifyResponse instanceof ShopifyResponse.ShopifySuccess) {
                    ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess)shopifyResponse;
                    if (!success.response.hasErrors || AppInitializer.isAccessDenied(shopifyResponse)) {
                        // The id path takes the product straight from q() rather than by key, then
                        // follows the same null and mapping checks as the handle path.
                        com.shopify.buy3.b_2.e9_2 product = (com.shopify.buy3.b_2.e9_2)((com.shopify.buy3.b_2.aa_2)success.response.data).q();
                        if (product != null) {
                            Product realmProduct = LineItemMapper.toProduct(product);
                            if (realmProduct != null) {
                                n0_2.b0();
                                RealmStore.loadProductAsync(realmProduct, new ProductByIdCallback(boolResultCallback));
                            } else {
                                boolResultCallback.onFinished(false);
                            }
                        } else {
                            ErrorReporter.reportFailedRequest(shopifyClient, shopifyResponse, "Shopify", "getShopifyProductById", null);
                            boolResultCallback.onFinished(false);
                        }
                    } else {
                        ErrorReporter.reportFailedRequest(shopifyClient, shopifyResponse, "Shopify", "getShopifyProductById", null);
                        boolResultCallback.onFinished(false);
                    }
                } else {
                    ErrorReporter.reportFailedRequest(shopifyClient, shopifyResponse, "Shopify", "getShopifyProductById", null);
                    boolResultCallback.onFinished(false);
                }
                return;
            }
        }
    }

    /**
     * Both branches assign the same three values, so n affects only which handler run() takes.
     */
    public ProductFetchTask(ShopifyResponse result, com.shopify.buy3.b_2.ba_2 shopifyClient, BoolResultCallback boolResultCallback, int n) {
        this.mode = n;
        if (n != 1) {
            this.result = result;
            this.client = shopifyClient;
            this.listener = boolResultCallback;
            return;
        }
        this.result = result;
        this.client = shopifyClient;
        this.listener = boolResultCallback;
    }
}
