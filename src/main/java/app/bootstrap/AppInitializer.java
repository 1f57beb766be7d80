/*
 * Runs the app's start-up and the catalogue loads that hang off it. reloadAppData rebuilds the
 * favourite and basket ids, then calls authenticate, which is retried once through canRetry and
 * leads on to loadAppConfig. applyInitialData checks a fetched configuration against store status,
 * the force-update list and the API age, saves it with storeInitialData, and passes the menus on
 * through applyMenus, either directly or after initSdks. loadCollection starts loadShowcases and
 * loadReviewSort; saveShowcaseItems turns showcase data into Realm items, and loadShowcaseItem
 * fetches each item's collections, products and translations. Shared state lives in the static
 * appContext, BelritoApplication.instance and loadedSections, and when loadedSections empties,
 * onLateLoaded releases appContext and callback.
 */
package app.bootstrap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import analytics.AnalyticsTracker;
import analytics.dispatch.KindedBooleanDispatch;
import app.actions.ProductSearchCallback;
import app.callbacks.AlertDialogBuilder;
import app.callbacks.ArrayTranslateCallback;
import app.callbacks.BitmapTarget;
import app.callbacks.BoolCallback;
import app.callbacks.BoolResultCallback;
import app.callbacks.ForwardingCallback;
import app.callbacks.JsonContentRequest;
import app.callbacks.JsonListCallback;
import app.callbacks.LanguageListCallback;
import app.callbacks.LineItemMapper;
import app.callbacks.ListSaveRunnable;
import app.callbacks.LoadCallback;
import app.callbacks.ProductsLoadListener;
import app.callbacks.RealmStore;
import app.bootstrap.ResultCallback2;
import app.callbacks.TranslationApi;
import app.callbacks.VariantListCallback;
import app.checkout.callbacks.MultiTaskRunnable;
import app.checkout.callbacks.RealmQueryHelper;
import app.checkout.callbacks.ReviewSortCallback;
import app.data.AlertInfo;
import app.data.AppConfig;
import app.data.AppMeta;
import app.data.AppMetaEntry;
import app.data.AppSettings;
import app.data.CachedItem2;
import app.data.CartWidget;
import app.data.CartWidgetConfig;
import app.data.CartWidgetSection;
import app.data.CountdownTimer;
import app.data.ForceUpdateInfo;
import app.data.InstalmentConfig;
import app.data.MarketingPermissionSetting;
import app.data.MenuItem;
import app.data.NotificationSetting;
import app.data.Product;
import app.data.ProductSortOption;
import app.data.SettingsItem;
import app.data.Shipping;
import app.data.ShippingAddress;
import app.data.ShopMeta;
import app.data.ShowcaseBlock;
import app.data.ShowcaseDetailRequest;
import app.data.ShowcaseEntry;
import app.data.ShowcaseItem;
import app.data.SortSelection;
import app.data.TagList;
import app.dispatch.CallbackRunnable;
import app.product.detail.ProductDetailTabsCallback;
import app.report.CallbackDispatcher;
import app.request.ItemInfo;
import com.fatboyindustrial.gsonjodatime.DateTimeConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.belrito.BuildConfig;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.model.AnalyticsEvent;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.EventTracker;
import converters.DateTypeHolder;
import deeplink.SdkConfig;
import org.greenrobot.eventbus.EventBus;
import events.AppReadyEvent;
import events.LateLoadedEvent;
import graph.ShopifyCall;
import graph.ShopifyResponse;
import graphql.FormField;
import graphql.GlobalId;
import graphql.ShopifyError;
import imageloading.ImageLoader;
import imageloading.ImageRequest;
import install.DownloadEvent;
import install.DownloadReporter;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ApplicationConfigEndpointsApi;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.api.LocationEndpointsApi;
import io.swagger.client.api.LoyaltyIntegrationEndpointsApi;
import io.swagger.client.api.NotificationEndpointsApi;
import io.swagger.client.api.ShowcaseEndpointsApi;
import io.swagger.client.model.ApplicationConfigInitialDataDto;
import io.swagger.client.model.ApplicationMessage;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;
import io.swagger.client.model.CartWidgetConfigDto;
import io.swagger.client.model.CartWidgetDto;
import io.swagger.client.model.CartWidgetSectionDto;
import io.swagger.client.model.CurrencyRateDto;
import io.swagger.client.model.CurrencyRateResponseDto;
import io.swagger.client.model.ForceUpdate;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.InstalmentConfigDto;
import io.swagger.client.model.LoyaltyLionCredentialDTO;
import io.swagger.client.model.LoyaltyLionInitRequestDTO;
import io.swagger.client.model.MarketingPermission;
import io.swagger.client.model.MenuDtoV2;
import io.swagger.client.model.NotificationOfflineDTO;
import io.swagger.client.model.PaymentOptionDTO;
import io.swagger.client.model.ProductToEnableByIdDto;
import io.swagger.client.model.ShopConfigDTO;
import io.swagger.client.model.ShowcaseItemDetailDto;
import io.swagger.client.model.ShowcaseItemDto;
import io.swagger.client.model.SmileCredentialDTO;
import io.swagger.client.model.SmileInitDTO;
import io.swagger.client.model.ThemeConfigDTO;
import lombok.SneakyThrows;
import netconfig.NetworkModule;
import network.ResponseListener;
import requests.ShopifyRequestTask;
import resources.R;
import app.belrito.callback.CallbackResult;
import sdk.ProcessMetrics;
import sdk.SdkCore;
import sdkevents.WidgetRegistry;
import sdkguard.CrashGuard;
import sdkinternal.Checks;
import sdkinternal.SdkUtils;
import search.result.FilterItem;
import showcase.ShowcaseBoolCallback;
import showcase.ShowcaseProductCallback;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public class AppInitializer {
    /**
     * Shop name given at construction. It is copied onto BelritoApplication.instance.shopDomain,
     * and reloadAppData passes it to authenticate.
     */
    public final String shopDomain;
    /**
     * Deep-link ids, set only when the constructor gets non-null values. onAppLaunch passes both
     * as intent extras, and reloadAppData also adds shopifyProductId to the pending id lists.
     */
    public String shopifyProductId, shopifyVariantId;
    public boolean abandonCart = false;
    /**
     * Static, so every instance shares the context passed to the most recent constructor.
     * onAppLaunch casts it to Activity and finishes it, and authenticate casts it to LoadCallback,
     * so those paths need a context that is both. onLateLoaded sets it to null once loading has
     * drained.
     */
    public static Context appContext;
    public LoadCallback callback;
    /**
     * Boxed on purpose: null means the launch carried no push information. In that case the
     * constructor also leaves abandonCart at its false default, whatever abandonCartStatus says.
     */
    public Boolean pushEnabled;
    public String productId;
    public final Realm realm;
    public String launchUrl, categoryId;
    /**
     * Retry counters keyed by request name. canRetry creates the map lazily, and reloadAppData
     * sets it back to null, so every reload starts with one fresh retry per request type.
     */
    public HashMap<String, Integer> requestCounts;
    public final ArrayList<String> pendingTags;
    /**
     * Holds categoryId when the launch named one; otherwise it starts empty.
     */
    public final ArrayList<String> collectionIds;
    /**
     * The same SharedPreferences object as BelritoApplication.instance.preferences, so writes
     * through either are seen by both. The single editor below is reused by onAppLaunch, and each
     * of its writes ends with commit.
     */
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor prefsEditor;
    /**
     * Names of load steps that have begun: "showcase", "reviewSort", "collection", plus the id of
     * each showcase handled by loadShowcaseItem. Only reloadAppData creates the list, and the
     * methods that add to it do not check for null, so reloadAppData must run before any of them.
     * Some failure and empty-result paths remove entries, and onLateLoaded treats an empty list as
     * the end of loading.
     */
    public ArrayList<String> loadedSections;

    /**
     * Records the launch parameters and saves the device locale. Optional ids are copied only when
     * non-null (launchUrl only when non-empty), so missing values leave the fields null rather
     * than empty strings.
     */
    public AppInitializer(final Context context, String shopDomain, @Nullable String productId,
                          @Nullable String categoryId, @Nullable String shopifyProductId,
                          @Nullable String shopifyVariantId, @Nullable Boolean pushEnabled,
                          boolean abandonCartStatus, String launchUrl, LoadCallback callback) {
        this.callback = callback;
        appContext = context;
        Locale defLocale;
        // From Android N on, the configuration holds a list of locales and index 0 is the
        // preferred one. Older versions expose only the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            defLocale = BelritoApplication.instance.getResources().getConfiguration().getLocales().get(0);
        } else{
            defLocale = BelritoApplication.instance.getResources().getConfiguration().locale;
        }
        // Saved as language and country joined by a dash, for example "en-US". A locale with no
        // country gives "en-". commit writes synchronously, so the value is stored before the
        // constructor goes on.
        BelritoApplication.instance.preferences.edit().putString("defaultLocale", defLocale.getLanguage() + "-" + defLocale.getCountry()).commit();

        System.currentTimeMillis();


        this.shopDomain = shopDomain;
        if (!TextUtils.isEmpty(launchUrl)) {
            this.launchUrl = launchUrl;
        }
        if (productId != null) {
            this.productId = productId;
        }
        if (shopifyProductId != null) {
            this.shopifyProductId = shopifyProductId;
        }
        if (shopifyVariantId != null) {
            this.shopifyVariantId = shopifyVariantId;
        }
        if (pushEnabled != null) {
            this.pushEnabled = pushEnabled;
            this.abandonCart = abandonCartStatus;
        }


        BelritoApplication.instance.shopDomain = shopDomain;

        prefs = BelritoApplication.instance.preferences;
        prefsEditor = prefs.edit();

        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
        realm = Realm.b0();
        pendingTags = new ArrayList<>();
        collectionIds = new ArrayList<>();
        this.categoryId = categoryId;
        // Seeds the collection list with the launch category, so a category deep link is part of
        // the collection ids from the start.
        if (categoryId != null) {
            collectionIds.add(categoryId);
        }
    }

    /**
     * Passes a failure to the owner's LoadCallback together with a ConfirmCollectionCallback in
     * mode 0. Once onLateLoaded has cleared the callback, the error is dropped silently.
     */
    public static void reportError(AppInitializer appInitializer, Exception e, int code) {
        LoadCallback loadCallback = appInitializer.callback;
        if (loadCallback != null) {
            loadCallback.onLoadFailed(appInitializer, e, code, new ConfirmCollectionCallback(appInitializer, 0));
        }
    }

    /**
     * Requests the initial configuration. With no auth token it sends nothing: it posts an
     * InitialDataLoader to the main thread in mode 0, carrying a fresh ApiException and the given
     * code. This is where authenticate's last failure ends up, because authenticate clears the
     * token first. With a token, a new request id goes into the client's header map and to
     * InitialDataApiCallback, so a failure can be reported under the same id. Any exception while
     * building the call is swallowed.
     */
    public static void loadAppConfig(AppInitializer appInitializer, int code) {

        try {
            if (TextUtils.isEmpty(BelritoApplication.instance.authToken)) {
                ApiException e = new ApiException();
                Handler mainHandler = new Handler(Looper.getMainLooper());
                InitialDataLoader runnable = new InitialDataLoader(appInitializer, e, code, 0);
                mainHandler.post(runnable);
            } else {
                ApplicationConfigEndpointsApi apiInstance = new ApplicationConfigEndpointsApi(BelritoApplication.instance.apiClient);
                BelritoApplication.instance.apiClient.l(BelritoApplication.instance.authToken);
                // Each request gets its own random UUID. It is placed in the request-id header and
                // kept for error reports, so a logged failure can be matched to the request that
                // was sent.
                String key = UUID.randomUUID().toString();
                apiInstance.a.b.put("x-shopney-request-id", key);

                String acceptLanguage = AppUtils.y0();
                apiInstance.d(acceptLanguage, new InitialDataApiCallback(appInitializer, key));
            }

        } catch (Exception e) {

        }
    }

    /** Reloads the owner's collections on the main thread once its request has answered. */
    public static class LoadCollectionTask implements ResultCallback {
        public final AppInitializer owner;

        public LoadCollectionTask(AppInitializer owner) {
            this.owner = owner;
        }

        @Override
        public void onResult(boolean success, Object... results) {
            // The success flag and result values are not passed on; only a RefreshTask that wraps
            // this callback is posted to the main thread.
            new Handler(Looper.getMainLooper()).post(new RefreshTask(this));
        }
    }

    /** Posts the result of the menu translation with the initial data to the main thread. */
    public static class ConfigCallback implements ResultCallback {
        public final AppInitializer loader;
        public final InitialDataConfigDto initialDataConfigDto;

        public ConfigCallback(AppInitializer loader, InitialDataConfigDto initialDataConfigDto) {
            this.loader = loader;
            this.initialDataConfigDto = initialDataConfigDto;
        }

        @Override
        public void onResult(boolean isSuccess, @Nullable Object... responso) {
            // The response values are dropped. Only the success flag and the DTO captured at
            // construction reach CallbackRunnable, which runs on the main thread.
            new Handler(Looper.getMainLooper()).post(new CallbackRunnable(this, isSuccess, initialDataConfigDto));
        }
    }

    /**
     * Static, so callers pass the initializer in. The graph query is built from
     * MultiQueryHandler.INSTANCE_15, and CheckoutCallback gets the answer along with the query
     * itself.
     */
    public static void loadCollection(AppInitializer appInitializer) {
        com.shopify.buy3.b_2.ba_2 query = com.shopify.buy3.b_2.b(androidx.constraintlayout.core.state.MultiQueryHandler.INSTANCE_15);
        ShopifyCall shopifyCall = BelritoApplication.instance.getGraphClient().c(query);
        CheckoutCallback callback = new CheckoutCallback(appInitializer, query);
        shopifyCall.e(callback);
        // The menu step ends here on every path: the showcases and the review sort options load next.
        appInitializer.loadShowcases();
        // With review sort switched off, "reviewSort" never enters loadedSections, so that step
        // cannot keep onLateLoaded waiting.
        if (AppConfig.isReviewSortEnabled()) {
            appInitializer.loadReviewSort();
        }
    }

    /**
     * Asks the integration endpoint to enable one product by id and answers through callback with
     * true or false. On failure it logs the request body with the same id that went into the
     * header. If the call cannot be built at all, the exception is swallowed and callback is never
     * called.
     */
    public static void enableProduct(String productId, BoolCallback callback) {

        try {
            IntegrationEndpointsApi apiInstance = new IntegrationEndpointsApi(BelritoApplication.instance.apiClient);
            ProductToEnableByIdDto dto = new ProductToEnableByIdDto();
            String key = UUID.randomUUID().toString();
            apiInstance.a.b.put("x-shopney-request-id", key);
            dto.a(productId);
            apiInstance.d(dto, new ApiCallback<Void>() {
                @Override
                public void a(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                    ErrorReporter.reportFailedRequest(dto, e, "Quillstore", "/api/integration/mobileZakekeEnableById", key);
                    callback.onResult(false);
                }

                @Override
                public void c(Void result, int statusCode, Map<String, List<String>> responseHeaders) {
                    callback.onResult(true);
                }

                // Upload and download progress reports are ignored, as in every ApiCallback in
                // this class.
                @Override
                public void b(long bytesWritten, long contentLength, boolean done) {

                }

                @Override
                public void d(long bytesRead, long contentLength, boolean done) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Loads a product listing through the graph client. A null sort becomes relevance order, not
     * reversed. The query text may be null. ProductsQuery gets the text, the sort and mode 0, and
     * AllProductsHandler keeps the request, activity, listener, favourites cache and the sort
     * actually used.
     */
    public static void fetchProducts(Activity ctx, @Nullable String query,
                              ProductSortOption sortOption,
                              ProductsLoadListener listener, @Nullable RealmList<Product> favsCache) {
        if (sortOption == null) {
            sortOption = new ProductSortOption();
            sortOption.reverse = false;
            sortOption.sortKey = com.shopify.buy3.b_2.t9_2.RELEVANCE;
        }
        ProductsQuery productFetchLoader = new ProductsQuery(sortOption, query, 0);
        com.shopify.buy3.b_2.ba_2 fetchReq = com.shopify.buy3.b_2.c(AppUtils.Z0(), productFetchLoader);
        ShopifyCall shopifyGraphCall = BelritoApplication.instance.getGraphClient().c(fetchReq);
        AllProductsHandler favoriteProductCallback = new AllProductsHandler(fetchReq, ctx, listener, favsCache, sortOption);
        shopifyGraphCall.e(favoriteProductCallback);
    }
    
    /**
     * Fetches the list of locale codes and always answers on the main thread: ListActionRunnable
     * carries the list on success, and the c_2 runnable gets the exception, request id and
     * callback on failure. Here the id is not put in a request header; it goes only to the failure
     * runnable. An exception while building the call is swallowed, and callback is then never
     * called.
     */
    public static void loadLocales(ResultCallback callback) {
        
        try {
            ApplicationConfigEndpointsApi apiInstance =
                    new ApplicationConfigEndpointsApi(BelritoApplication.instance.apiClient);
            BelritoApplication.instance.apiClient.l(BelritoApplication.instance.authToken);
            String key = UUID.randomUUID().toString();
            apiInstance.c(new ApiCallback<List<String>>() {
                @Override
                public void a(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    com.appsflyer.internal.c_2 runnable = new com.appsflyer.internal.c_2(e, key, callback);
                    mainHandler.post(runnable);
                }

                @Override
                public void c(List<String> result, int statusCode, Map<String, List<String>> responseHeaders) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    ListActionRunnable runnable = new ListActionRunnable(callback, result);
                    mainHandler.post(runnable);
                }

                @Override
                public void b(long bytesWritten, long contentLength, boolean done) {

                }

                @Override
                public void d(long bytesRead, long contentLength, boolean done) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Turns each FilterItem into one Storefront filter input. The key in item.filterId selects which
     * field gets set, and an item whose key matches none of them still adds an empty filter.
     */
    public static void searchWithFilters(Activity ctx, @Nullable String title, @Nullable String query, ProductsLoadListener listener,
                                  ProductSortOption sortOption, @Nullable io.realm.x0_2<Product> favCache,
                                  ArrayList<FilterItem> filters) {
        // One filter input per FilterItem, in the same order. A null list sends no filters at all,
        // not an empty filter.
        ArrayList<com.shopify.buy3.b_2.k9_2> filterOptions = new ArrayList<>();
        if (filters != null) {
            for (FilterItem item : filters) {
                com.shopify.buy3.b_2.k9_2 f = new com.shopify.buy3.b_2.k9_2();
                // Uses equals, not startsWith, so only the exact availability key matches. Its
                // value goes through Boolean.valueOf, so any text other than "true", in any letter
                // case, becomes false.
                if (item.filterId != null && item.filterId.equals("filter.v.availability")) {
                    f.a = FormField.a(Boolean.valueOf(item.value));
                }

                // The value must be "min:max"; for example "10:50" gives 10.0 and 50.0. A value
                // with no colon or with a part that is not a number throws
                // ArrayIndexOutOfBoundsException or NumberFormatException, and nothing in this
                // method catches it.
                if (item.filterId != null && item.filterId.equals("filter.v.price")) {
                    com.shopify.buy3.b_2.a9_2 t = new com.shopify.buy3.b_2.a9_2();
                    String[] range = item.value.split(":");
                    t.a = FormField.a(Double.parseDouble(range[0]));
                    t.i = FormField.a(Double.parseDouble(range[1]));
                    f.l = FormField.a(t);
                }
                // Option filters carry the name in item.key and the value in item.value. Metafield
                // filters also carry the namespace in item.namespace.
                if (item.filterId != null && item.filterId.startsWith("filter.v.option")) {
                    f.i = FormField.a(new com.shopify.buy3.b_2.cd_2(item.key, item.value));
                }
                // Each check is a separate if, so one id sets every field whose prefix it matches.
                // The prefixes used here differ in the text after "filter.p." or "filter.v.", so
                // in practice each id sets only one field.
                if (item.filterId != null && item.filterId.startsWith("filter.p.m")) {
                    f.m = FormField.a(new com.shopify.buy3.b_2.e7_2(item.namespace, item.key, item.value));
                }
                if (item.filterId != null && item.filterId.startsWith("filter.v.m")) {
                    f.n = FormField.a(new com.shopify.buy3.b_2.e7_2(item.namespace, item.key, item.value));
                }
                if (item.filterId != null && item.filterId.startsWith("filter.p.vendor")) {
                    f.k = FormField.a(item.value);
                }
                if (item.filterId != null && item.filterId.startsWith("filter.p.tag")) {
                    f.o = FormField.a(item.value);
                }
                if (item.filterId != null && item.filterId.startsWith("filter.p.product_type")) {
                    f.j = FormField.a(item.value);
                }
                filterOptions.add(f);
            }
        }

        // Default for category-style listings: COLLECTION_DEFAULT order, not reversed, followed by
        // updateSortLabel(true). A sort passed in by the caller is used unchanged.
        if (sortOption == null) {
            sortOption = new ProductSortOption();
            sortOption.sortKey = com.shopify.buy3.b_2.f9_2.COLLECTION_DEFAULT;
            sortOption.reverse = false;
            sortOption.updateSortLabel(true);
        }

        // ProductDetailTabsCallback goes where the other methods pass their query builders, built
        // here from the text, filters, title and sort. ProductsByCategoryHandler keeps the raw
        // FilterItems and favCache so it can handle the answer.
        ProductDetailTabsCallback productSearchCallback = new ProductDetailTabsCallback(query, filterOptions, title, sortOption);
        com.shopify.buy3.b_2.ba_2 request = com.shopify.buy3.b_2.c(AppUtils.Z0(), productSearchCallback);
        ShopifyCall call = BelritoApplication.instance.getGraphClient().c(request);
        ProductsByCategoryHandler callback = new ProductsByCategoryHandler(request, listener, ctx, favCache, query, sortOption, filters);
        call.e(callback);
    }

    /**
     * Loads one product by handle. ShopQuery uses code 5, and ProductsLoaderCallback answers in
     * mode 0. loadProductById uses mode 1 and the single request in loadProductsInBatches uses
     * mode 2, so these callers differ only in the query and the mode they give the shared
     * callback.
     */
    public static void loadProduct(String handle, BoolResultCallback callback) {
        com.shopify.buy3.b_2.ba_2 request = com.shopify.buy3.b_2.c(AppUtils.Z0(), new ShopQuery(handle, 5));
        ShopifyCall call = BelritoApplication.instance.getGraphClient().c(request);
        ProductsLoaderCallback callbackLoader = new ProductsLoaderCallback(request, callback, 0);
        call.e(callbackLoader);
    }

    public static void loadProductById(GlobalId id, BoolResultCallback callback) {
        com.shopify.buy3.b_2.ba_2 request = com.shopify.buy3.b_2.c(AppUtils.Z0(), new com.facebook.login.k_2(id));
        ShopifyCall call = BelritoApplication.instance.getGraphClient().c(request);
        ProductsLoaderCallback callbackLoader = new ProductsLoaderCallback(request, callback, 1);
        call.e(callbackLoader);
    }

    /**
     * The current checkout takes the basket's lines in place of its own (checkoutLineItemsReplace), keeping its codes,
     * gift cards and note; the answer goes through UpdateLineItemsCallback's mode 0.
     */
    public static void updateLineItems(ResultCallback callback) {
        // Requires a current checkout on BelritoApplication.instance; getId() is read without any
        // check.
        String checkoutId = BelritoApplication.instance.checkout.getId().toString();
        com.shopify.buy3.b_2.w7_2 mutation = com.shopify.buy3.b_2.a(AppUtils.getQueryDirectives(), query -> {
            query.b("checkoutLineItemsReplace");
            query.a.append("(checkoutId:");
            p9.g_2.a(query.a, checkoutId);
            query.a.append(",lineItems:[");
            // Each basket entry becomes one line item: the value goes first into j2_2 and the key,
            // wrapped in p9.e_2, goes second. A comma follows every entry, including the last,
            // which GraphQL accepts because it treats commas as whitespace. An empty basket sends
            // lineItems:[].
            for (Map.Entry<String, Integer> line : BelritoApplication.instance.getBasketItems().entrySet()) {
                new com.shopify.buy3.b_2.j2_2(line.getValue(), new p9.e_2(line.getKey())).a(query.a);
                query.a.append(',');
            }
            query.a.append("]){checkout{");
            // CheckoutQueryWriter decides which checkout fields come back. userErrors are
            // requested as well, so field-level rejections return inside the same response.
            new com.shopify.buy3.b_2.p2_2(query.a).d(new CheckoutQueryWriter());
            query.a.append("},userErrors{code,field,message}}");
        });
        BelritoApplication.instance.getGraphClient().b(mutation).d(new UpdateLineItemsCallback(callback, mutation, 0));
    }

    /**
     * Loads products by Storefront id. With no ids given, it falls back to the global pending-id
     * list (instance.f0). With nothing to load at all, it finishes right away with f(true).
     */
    public static void loadProductsInBatches(BoolResultCallback callback, ArrayList<GlobalId> ids) {
        ArrayList<GlobalId> globalIdArrayList = new ArrayList<>();

        // Caller ids take priority. Only when none are given does the global pending list
        // instance.f0 fill in, each entry wrapped as a GlobalId.
        if (ids == null || ids.size() <= 0) {
            if (BelritoApplication.instance.f0 != null && BelritoApplication.instance.f0.size() > 0) {
                for (String id : BelritoApplication.instance.f0) {
                    globalIdArrayList.add(new GlobalId(id));
                }
            }
        } else {
            globalIdArrayList = ids;
        }


        if (globalIdArrayList.size() > 0) {
            // The number of batches i is size/50 rounded up, and the batch length r is size/i,
            // with the last batch running to the end of the list. For 120 ids: i is 2, then 3
            // because 20 remain, r is 40, and the batches are [0,40), [40,80) and [80,120). For
            // 101 ids: i is 3, r is 33, and the last batch runs from 66 to 101, so it holds 35
            // ids.
            if (globalIdArrayList.size() > 50) {
                // Split the ids into batches of about 50 per request
                AtomicInteger a = new AtomicInteger();
                int i = globalIdArrayList.size() / 50;
                if (globalIdArrayList.size() % 50 > 0) {
                    i++;
                }

                int r = globalIdArrayList.size() / i;
                for (int j = 0; j < i; j++) {
                    int end = j == i - 1 ? globalIdArrayList.size() : Math.min(r * (j + 1), globalIdArrayList.size());
                    // subList returns views of the same list, so globalIdArrayList must not change
                    // while the batch queries are being built.
                    List<GlobalId> ids3 = globalIdArrayList.subList(r * j, end);
                    com.shopify.buy3.b_2.ba_2 request = com.shopify.buy3.b_2.c(AppUtils.Z0(), new NodesQueryWriter(ids3, 1));
                    ShopifyCall call = BelritoApplication.instance.getGraphClient().c(request);
                    // Every batch handler gets the same AtomicInteger and the same total i, so
                    // answers that arrive on different threads update one shared counter.
                    CountingMainThreadPoster handler = new CountingMainThreadPoster(request, a, i, callback);
                    call.e(handler);
                }
            } else {
                com.shopify.buy3.b_2.ba_2 request = com.shopify.buy3.b_2.c(AppUtils.Z0(), new GiftCardsQuery(globalIdArrayList, 2));
                ShopifyCall call = BelritoApplication.instance.getGraphClient().c(request);
                ProductsLoaderCallback a = new ProductsLoaderCallback(request, callback, 2);
                call.e(a);
            }
        } else {
            // With nothing to load, the basket is refreshed and the caller gets true right away,
            // on the calling thread, with no network request.
            BelritoApplication.instance.refreshBasket();
            callback.onFinished(true);
        }
    }

    /**
     * Full-text product search that can be narrowed by tags, vendor and filters. When there is no
     * search text but there is a handle, it falls back to searchWithFilters, with handle as the
     * query and vendor as the title.
     */
    public static void searchProducts(Activity ctx, String query, @Nullable String handle,
                               @Nullable List<String> productTypes,
                               @Nullable String vendor, ProductSortOption sortOption, ProductsLoadListener listener, @Nullable RealmList<Product> cachedFavorites, @Nullable ArrayList<FilterItem> filterItems) {
        // Builds filters exactly as searchWithFilters does. A change to either loop needs the same
        // change in the other, or the two searches will filter differently.
        ArrayList<com.shopify.buy3.b_2.k9_2> filterOptions = new ArrayList<>();
        if (filterItems != null) {
            for (FilterItem item : filterItems) {
                com.shopify.buy3.b_2.k9_2 f = new com.shopify.buy3.b_2.k9_2();
                if (item.filterId != null && item.filterId.equals("filter.v.availability")) {
                    f.a = FormField.a(Boolean.valueOf(item.value));
                }

                if (item.filterId != null && item.filterId.equals("filter.v.price")) {
                    com.shopify.buy3.b_2.a9_2 t = new com.shopify.buy3.b_2.a9_2();
                    String[] range = item.value.split(":");
                    t.a = FormField.a(Double.parseDouble(range[0]));
                    t.i = FormField.a(Double.parseDouble(range[1]));
                    f.l = FormField.a(t);
                }
                if (item.filterId != null && item.filterId.startsWith("filter.v.option")) {
                    f.i = FormField.a(new com.shopify.buy3.b_2.cd_2(item.key, item.value));
                }
                if (item.filterId != null && item.filterId.startsWith("filter.p.m")) {
                    f.m = FormField.a(new com.shopify.buy3.b_2.e7_2(item.namespace, item.key, item.value));
                }
                if (item.filterId != null && item.filterId.startsWith("filter.v.m")) {
                    f.n = FormField.a(new com.shopify.buy3.b_2.e7_2(item.namespace, item.key, item.value));
                }
                if (item.filterId != null && item.filterId.startsWith("filter.p.vendor")) {
                    f.k = FormField.a(item.value);
                }
                if (item.filterId != null && item.filterId.startsWith("filter.p.tag")) {
                    f.o = FormField.a(item.value);
                }
                if (item.filterId != null && item.filterId.startsWith("filter.p.product_type")) {
                    f.j = FormField.a(item.value);
                }
                filterOptions.add(f);
            }
        }

        // Product types become tag terms. With an empty query and types "a" and "b", the loop
        // builds "tag:a AND tag:b AND " and the substring removes the last five characters,
        // leaving "tag:a AND tag:b". With the query "shirt", the result is "title:shirt AND tag:a
        // AND tag:b". With text but no types, the query is used unchanged.
        String search = query;
        if (TextUtils.isEmpty(search)) {
            if (productTypes != null && productTypes.size() > 0) {
                for (String productType : productTypes) {
                    search += "tag:" + productType + " AND ";
                }
                search = search.substring(0, search.length() - 5);
            }
        } else {
            if (productTypes != null && productTypes.size() > 0) {
                String query2 = "";
                for (String productType : productTypes) {
                    query2 += " AND tag:" + productType;
                }
                search = "title:";
                search += query;
                search += query2;
            }
        }

        // When there is no search text and no handle, nothing is sent and listener is never
        // called.
        if (!TextUtils.isEmpty(search)) {
            // The default sort here is always relevance, not reversed, so the first branch is the
            // one taken and the label becomes the first entry of search_sort_list. The price
            // branches give the positions used for price ascending and descending.
            if (sortOption == null) {
                sortOption = new ProductSortOption();
                sortOption.sortKey = com.shopify.buy3.b_2.ma_2.RELEVANCE;
                sortOption.reverse = false;

                String[] productSortArray = BelritoApplication.instance.getResources().getStringArray(R.array.search_sort_list);
                if (sortOption.sortKey.toString().equals(com.shopify.buy3.b_2.ma_2.RELEVANCE.toString()) && !sortOption.reverse) {
                    sortOption.label = productSortArray[0];
                } else if (sortOption.sortKey.toString().equals(com.shopify.buy3.b_2.ma_2.PRICE.toString()) && !sortOption.reverse) {
                    sortOption.label = productSortArray[1];
                } else if (sortOption.sortKey.toString().equals(com.shopify.buy3.b_2.ma_2.PRICE.toString()) && sortOption.reverse) {
                    sortOption.label = productSortArray[2];
                }
            }

            // Only PRODUCT results are requested, so other searchable types never appear in the
            // listing.
            ArrayList<com.shopify.buy3.b_2.na_2> searchableTypes = new ArrayList<>();
            searchableTypes.add(com.shopify.buy3.b_2.na_2.PRODUCT);
            ProductSearchCallback productSearchCallback = new ProductSearchCallback(search, sortOption, vendor, searchableTypes, filterOptions);
            com.shopify.buy3.b_2.ba_2 request = com.shopify.buy3.b_2.c(AppUtils.Z0(), productSearchCallback);
            ShopifyCall call = BelritoApplication.instance.getGraphClient().c(request);
            // ProductLoadCallback gets the final search string and the original handle and types,
            // so it can handle the answer, for example when the listing is loaded again with
            // another sort.
            ProductLoadCallback callback = new ProductLoadCallback(request, ctx, listener, cachedFavorites, search, handle, productTypes, sortOption);
            call.e(callback);
        } else if (!TextUtils.isEmpty(handle)) {
            searchWithFilters(ctx, vendor, handle, listener, sortOption, null, null);
        }
    }

    /**
     * Asks for the rate that converts 1.0 of the current app currency into the configured
     * currency. On success the rate is stored as a preference and callback then gets true. On
     * failure the request is logged and callback gets false.
     */
    public static void loadCurrencyRate(BoolCallback callback) {

        try {
            CurrencyRateDto request = new CurrencyRateDto();
            request.a(1.0);
            // Currency codes are upper-cased with a fixed English locale, because default-locale
            // rules such as Turkish would turn "i" into a dotted capital and spoil the code.
            request.b(BelritoApplication.instance.getCurrency().code.toUpperCase(new Locale("en")));
            request.c(AppConfig.getCurrencyCode().toUpperCase(new Locale("en")));
            LocationEndpointsApi locationEndpointsApi = new LocationEndpointsApi(BelritoApplication.instance.apiClient);
            String key = UUID.randomUUID().toString();
            locationEndpointsApi.a.b.put("x-shopney-request-id", key);
            locationEndpointsApi.a.l(BelritoApplication.instance.authToken);
            locationEndpointsApi.a(request, new ApiCallback<CurrencyRateResponseDto>() {
                @Override
                public void a(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                    ErrorReporter.reportFailedRequest(request, e, "Quillstore", "/api/location/currency/rate", key);
                    callback.onResult(false);
                }

                @Override
                public void c(CurrencyRateResponseDto result, int statusCode, Map<String, List<String>> responseHeaders) {
                    Double rate = result.a();
                    // Kept as a float, so the Double rate keeps only about seven significant
                    // digits. commit finishes the write before callback runs.
                    BelritoApplication.instance.preferences.edit().putFloat("shopneyMCCurrencyRate", rate.floatValue()).commit();
                    callback.onResult(true);
                }

                @Override
                public void b(long bytesWritten, long contentLength, boolean done) {

                }

                @Override
                public void d(long bytesRead, long contentLength, boolean done) {

                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Precondition: response must be a ShopifySuccess, since the cast throws ClassCastException
     * for anything else. The result is true only when the first listed error's message contains
     * "Access denied"; later errors are not checked.
     */
    public static boolean isAccessDenied(ShopifyResponse response) {
        ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess) response;
        return success.a.c.size() > 0 && ((ShopifyError) success.a.c.get(0)).a.contains("Access denied");
    }

    /**
     * Loads content by handle with StorefrontQuery code 6. CollectionsLoader gets the caller's
     * cached items and context to handle the answer.
     */
    public static void loadPages(Context context, String handle, BoolCallback callback, ArrayList<CachedItem2> cachedMenuItemsTemp) {
        com.shopify.buy3.b_2.ba_2 request = com.shopify.buy3.b_2.c(AppUtils.Z0(), new StorefrontQuery(handle, 6));
        ShopifyCall call = BelritoApplication.instance.getGraphClient().c(request);
        CollectionsLoader loader = new CollectionsLoader(request, callback, cachedMenuItemsTemp, context);
        call.e(loader);
    }

    /**
     * Fetches credentials for the first loyalty integration, using the saved ShippingAddress's
     * L0() and w9(). With no saved address, or one whose w9() is empty, nothing is sent and
     * callback is never called, and the same is true when an exception occurs while building the
     * call.
     */
    public static void loadLoyaltyLionCredentials(ResultCallback callback) {
        try {
            if (RealmStore.findFirstShippingAddress(Realm.b0()) != null &&
                    !TextUtils.isEmpty(RealmStore.findFirstShippingAddress(Realm.b0()).w9())) {

                LoyaltyIntegrationEndpointsApi apiInstance =
                        new LoyaltyIntegrationEndpointsApi(BelritoApplication.instance.apiClient);
                BelritoApplication.instance.apiClient.l(BelritoApplication.instance.authToken);
                LoyaltyLionInitRequestDTO request = new LoyaltyLionInitRequestDTO();
                request.a(RealmStore.findFirstShippingAddress(Realm.b0()).L0());
                request.b(RealmStore.findFirstShippingAddress(Realm.b0()).w9());
                String key = UUID.randomUUID().toString();
                apiInstance.a.b.put("x-shopney-request-id", key);
                apiInstance.b(request,
                        new ApiCallback<LoyaltyLionCredentialDTO>() {
                            @Override
                            public void a(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                                ErrorReporter.reportFailedRequest(request, e, "Quillstore", "/api/integration/loyalty/loyaltylion/init", key);
                                callback.onResult(false);
                            }

                            @Override
                            public void c(LoyaltyLionCredentialDTO result, int statusCode, Map<String, List<String>> responseHeaders) {
                                // A missing or blank first value counts as a failure, so
                                // instance.V and instance.W are overwritten only when a usable
                                // credential arrives.
                                if (result != null && !TextUtils.isEmpty(result.a())) {
                                    BelritoApplication.instance.V = result.a();
                                    BelritoApplication.instance.W = result.b();
                                    callback.onResult(true);
                                } else {
                                    callback.onResult(false);
                                }
                            }

                            @Override
                            public void b(long bytesWritten, long contentLength, boolean done) {

                            }

                            @Override
                            public void d(long bytesRead, long contentLength, boolean done) {

                            }
                        });

            }
        } catch (Exception e) {

        }
    }

    /**
     * Same guard as loadLoyaltyLionCredentials, for the second loyalty endpoint, which needs only
     * w9(). On success it writes instance.V, which the other call also writes, so whichever
     * answers last decides V. It also passes the value to callback.
     */
    public static void loadSmileCredentials(ResultCallback callback) {
        try {
            if (RealmStore.findFirstShippingAddress(Realm.b0()) != null &&
                    !TextUtils.isEmpty(RealmStore.findFirstShippingAddress(Realm.b0()).w9())) {

                LoyaltyIntegrationEndpointsApi apiInstance =
                        new LoyaltyIntegrationEndpointsApi(BelritoApplication.instance.apiClient);
                BelritoApplication.instance.apiClient.l(BelritoApplication.instance.authToken);
                SmileInitDTO request = new SmileInitDTO();
                request.a(RealmStore.findFirstShippingAddress(Realm.b0()).w9());
                String key = UUID.randomUUID().toString();
                apiInstance.a.b.put("x-shopney-request-id", key);
                apiInstance.a(request,
                        new ApiCallback<SmileCredentialDTO>() {
                            @Override
                            public void a(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                                ErrorReporter.reportFailedRequest(request, e, "Quillstore", "/api/integration/loyalty/smile/init", key);
                                callback.onResult(false);
                            }

                            @Override
                            public void c(SmileCredentialDTO result, int statusCode, Map<String, List<String>> responseHeaders) {
                                if (result != null && !TextUtils.isEmpty(result.a())) {
                                    BelritoApplication.instance.V = result.a();
                                    callback.onResult(true, result.a());
                                } else {
                                    callback.onResult(false);
                                }

                            }

                            @Override
                            public void b(long bytesWritten, long contentLength, boolean done) {

                            }

                            @Override
                            public void d(long bytesRead, long contentLength, boolean done) {

                            }
                        });

            }
        } catch (Exception e) {

        }
    }

    /**
     * Posts a ShopneyCurrencyTask in mode 1 to the main thread, so the work runs there even when
     * notifyLoaded is called from a network thread.
     */
    public final void notifyLoaded() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        ShopneyCurrencyTask runnable = new ShopneyCurrencyTask(this, 1);
        mainHandler.post(runnable);
    }


    /**
     * pushEnabled is a Boolean, and a null value counts as false here.
     */
    @SneakyThrows
    public final void onAppLaunch() {

        // Reports the push open against the most specific id present: shopifyProductId first, then
        // productId, then categoryId, and otherwise the notification id instance.x as TEXT. For
        // example, a push that carries only categoryId is logged as CATEGORY.
        if (Boolean.TRUE.equals(pushEnabled)) {
            if (!TextUtils.isEmpty(shopifyProductId)) {
                AnalyticsManager.getInstance().l(shopifyProductId, "PRODUCT");
            } else if (!TextUtils.isEmpty(productId)) {
                AnalyticsManager.getInstance().l(productId, "PRODUCT");
            } else if (!TextUtils.isEmpty(categoryId)) {
                AnalyticsManager.getInstance().l(categoryId, "CATEGORY");
            } else {
                AnalyticsManager.getInstance().l(BelritoApplication.instance.x, "TEXT");
            }

            NotificationEndpointsApi readApiInstance = new NotificationEndpointsApi(BelritoApplication.instance.apiClient);
            BelritoApplication.instance.apiClient.l(BelritoApplication.instance.authToken);
            String key = UUID.randomUUID().toString();
            readApiInstance.a.b.put("x-shopney-request-id", key);
            String notificationId = BelritoApplication.instance.x;
            // The notification is marked read only when its id is not empty. An exception while
            // building the call is swallowed, so launch goes on.
            if (notificationId != null &&
                    !TextUtils.isEmpty(notificationId)) {
                try {
                    readApiInstance.d(notificationId, new NotificationReadCallback(this, notificationId, key));
                } catch (Exception e) {

                }
            }
        }

        if (AppConfig.isAppsflyerEnabled()) {
            ShippingAddress savedAddress = RealmStore.findFirstShippingAddress(Realm.b0());
            // When tracking is enabled, the numeric part of the saved address's w9() id is sent on
            // every launch, but only if a saved address with that id exists.
            if (savedAddress != null && !TextUtils.isEmpty(savedAddress.w9())) {
                AnalyticsTracker.d(String.valueOf(AppUtils.getNumericId(new GlobalId(savedAddress.w9()))));
            }
        }

        // Runs once per install. The "firstDownload" flag is committed only at the end of this
        // block, so a crash before that point repeats the block on the next launch.
        if (!prefs.getBoolean("firstDownload", false)) {
            AnalyticsManager.getInstance();
            EventTracker tracker = EventTracker.getInstance();
            AnalyticsEvent initialEvent = tracker.event;
            initialEvent.a();
            tracker.sendEvent(initialEvent);
            AnalyticsEvent secondEvent = tracker.event;
            secondEvent.a();
            tracker.o(secondEvent);
            EventTracker.getInstance();
            if (AppConfig.isAppsflyerEnabled()) {
                HashMap eventParams = com.appsflyer.internal.h_2.a("entity", "app");
                AnalyticsTracker.b().a("app_download", eventParams);
            }

            // Track first install
            EventTracker installTracker = EventTracker.getInstance();
            // downloadKey ties the report to the package and version, for example
            // "downloaded:com.example.app:1.2", or the version code when there is no version name.
            // Checking and setting the flag under reporter.b's lock means two threads cannot both
            // report the same version.
            if (installTracker.h()) {
                DownloadEvent downloadEvent = new DownloadEvent(installTracker.pendingRequest);
                DownloadReporter.Options.Empty options = new DownloadReporter.Options.Empty();
                DownloadReporter reporter = new DownloadReporter(installTracker.b);
                String versionName = reporter.f;
                String downloadKey = "downloaded:" + reporter.g.packageName + ":"
                        + (versionName == null ? Integer.toString(reporter.g.versionCode) : versionName);
                synchronized (reporter.b) {
                    if (!reporter.d.getBoolean(downloadKey, false)) {
                        reporter.d.edit().putBoolean(downloadKey, true).apply();
                        reporter.a(downloadEvent.a, options);
                    }
                }
            }

            prefsEditor.putBoolean("firstDownload", true).commit();
            // welcomePush is reset together with the first-download flag. apply writes it in the
            // background, unlike the commit just before.
            BelritoApplication.instance.preferences.edit().putBoolean("welcomePush", false).apply();

        }

        // The app-open event is sent on every launch, after the one-time download events when this
        // is the first launch.
        AnalyticsManager.getInstance();
        EventTracker tracker = EventTracker.getInstance();
        AnalyticsEvent eventParams = tracker.event;
        eventParams.name = AnalyticsEvent.Action.APP_OPEN.toString();
        eventParams.category = AnalyticsEvent.Target.APPLICATION.toString();
        eventParams.platform = "ANDROID";
        eventParams.value = null;
        tracker.sendEvent(eventParams);

        if (AppConfig.isGoogleAnalyticsEnabled()) {
            tracker.firebaseAnalytics.a.zzy("app_open", null);
        }

        // Track app open
        EventTracker.getInstance();
        // The extra parameters describe the client, API and graph versions, plus the graph number
        // from instance.J(), so opens can be grouped by build.
        if (AppConfig.isAppsflyerEnabled()) {
            HashMap eventParams2 = com.appsflyer.internal.i_2.a("entity", "app", "shopneyVersion", "3.3.8");
            eventParams2.put("apiVersion", "2.2");
            eventParams2.put("buyVersion", "16.2.0");
            eventParams2.put("graphVersion", "2023-10");
            eventParams2.put("graphNumber", BelritoApplication.instance.J());
            AnalyticsTracker.b().a("app_open", eventParams2);
        }

        prefsEditor.putBoolean("isFirstEnterSuccess", true).commit();
        Intent intent;
        // When the stored settings' M3() is true, a known email is required: the saved address's
        // L0() comes first, then the "email" preference. With neither, the login screen opens with
        // from=serviceManager. Otherwise AppUtils.J picks the start screen, and in this branch a
        // null class ends onAppLaunch before any intent, showcase replay or finish.
        if (RealmStore.findFirstAppSettings(Realm.b0()).M3()) {
            String email = "";
            ShippingAddress shippingAddress = RealmStore.findFirstShippingAddress(Realm.b0());
            if (shippingAddress != null && shippingAddress.L0() != null) {
                email = shippingAddress.L0();
            } else if (!TextUtils.isEmpty(BelritoApplication.instance.preferences.getString("email", ""))) {
                email = BelritoApplication.instance.preferences.getString("email", "");
            }

            if (TextUtils.isEmpty(email)) {
                intent = new Intent(appContext, CommonLoginActivity.class);
                intent.putExtra("from", "serviceManager");
            } else {
                Class cls = AppUtils.J(AppUtils.g0(), false);
                intent = new Intent(appContext, cls);
            }
        } else {
            Class cls = AppUtils.J(AppUtils.g0(), false);
            if (cls == null) {
                return;
            }
            intent = new Intent(appContext, cls);
        }

        // Every launch parameter is passed on, nulls included, so the next screen can tell an
        // absent id from an empty one.
        intent.putExtra("productId", productId);
        intent.putExtra("launchUrl", launchUrl);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("shopifyProductId", shopifyProductId);
        intent.putExtra("shopifyVariantId", shopifyVariantId);
        intent.putExtra("abandonCart", abandonCart);
        appContext.startActivity(intent);

        // Read cached showcases
        String jsonScreen = prefs.getString("showcaseJson", null);
        // Replays the last saved showcase JSON through saveShowcaseItems with isReview false, so
        // only items after the first instance.t are loaded. buildGson is needed here because the
        // same date adapter wrote that JSON.
        if (!TextUtils.isEmpty(jsonScreen)) {
            Type type2 = new TypeToken<ArrayList<ShowcaseItemDto>>() {}.getType();
            saveShowcaseItems((List) buildGson().fromJson(jsonScreen, type2), false);
        }
        ((Activity) appContext).finish();
    }

    /**
     * One date adapter registered for DateTypeHolder.a. Both the initial data and showcase JSON
     * are written and read through this builder, so their date fields parse back.
     */
    public final Gson buildGson() {
        return new GsonBuilder().registerTypeAdapter(DateTypeHolder.a, new DateTimeConverter()).create();
    }

    /**
     * Takes a fetched configuration, checks whether the store may start, and either continues into
     * storage and menus or shows a blocking alert. A null DTO does nothing, and the caller's
     * callback is not notified.
     */
    public final void applyInitialData(@Nullable InitialDataConfigDto initialDataConfigDto) {
        if (initialDataConfigDto != null) {
            // In preview builds the app can switch stores. When the incoming id differs from the
            // stored "appId", user data is reset, the user is logged out, the new id is stored,
            // and the saved credentials are removed from the encrypted preferences. A failure
            // while opening those preferences is swallowed.
            if (AppUtils.isPreviewBuild()) {
                final String storeId2 = initialDataConfigDto.a().e();
                if (!BelritoApplication.instance.preferences.getString("appId", "").equalsIgnoreCase(storeId2)) {
                    RealmStore.resetUserData(Realm.b0(), appContext, false, false);
                    AppUtils.logout();
                    com.appsflyer.internal.d_2.a(BelritoApplication.instance.preferences, "appId", storeId2);
                    try {
                        MasterKey masterKey = new MasterKey.Builder(appContext)
                                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                                .build();
                        SharedPreferences securedPref = EncryptedSharedPreferences.create(
                                appContext,
                                "shopney_secured_data",
                                masterKey,
                                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);

                        securedPref
                                .edit()
                                .remove("email")
                                .remove("password")
                                .apply();
                    } catch (Exception e) {

                    }
                }
            }

            // The app-name header is added to the shared network headers, so every later request
            // carries it.
            NetworkModule.b().b.a.f("HEADERS").put("x-shopney-app-name", initialDataConfigDto.a().d());
            BelritoApplication.instance.preferences.edit().putBoolean("debugEnabled", initialDataConfigDto.a().p() != null ? initialDataConfigDto.a().p() : false).commit();
            // Login is set to false here, and only the token check further down can set it to true
            // again.
            BelritoApplication.instance.setLoggedIn(false);


            final Gson gson = buildGson();

            // Caches the whole configuration as JSON, written in the background with apply.
            prefs.edit().putString("initialDataJson", gson.toJson(initialDataConfigDto)).apply();

            if (initialDataConfigDto.a() != null && appContext != null) {

                if (AppUtils.isPreviewBuild() && appContext != null) {
                    ImageLoader.i(BelritoApplication.instance).k(initialDataConfigDto.a().w()).r(Integer.MIN_VALUE, Integer.MIN_VALUE);
                }

                ApplicationConfigInitialDataDto application = initialDataConfigDto.a();
                ShopConfigDTO shihopConfigpify = initialDataConfigDto.f();
                ThemeConfigDTO themeConfig = initialDataConfigDto.g();


                // The first branch: a live build whose application.g() is false is stopped, and
                // the alert linking to the shop URL appears only when that URL is not empty. The
                // second: a preview build with U() true and g() false gets an alert whose action
                // is StoreExitTask. Every other case goes on to the version checks.
                if (!AppUtils.isPreviewBuild() && !application.g()) {
                    String shopUrl = shihopConfigpify.h();
                    if (!TextUtils.isEmpty(shopUrl)) {
                        new AlertDialogBuilder(appContext).showAlert(BelritoApplication.instance.getResources().getString(R.string.application_alert_message_disable),
                                BelritoApplication.instance.getResources().getString(R.string.no_connection_shop_web).toUpperCase(),
                                new ToastMessage(shopUrl, 1), false);
                    }
                } else if (AppUtils.isPreviewBuild() && application.U() && !application.g()) {
                    new AlertDialogBuilder(appContext).showAlert(BelritoApplication.instance.getResources().getString(R.string.application_alert_message_shopify_disable), BelritoApplication.instance.getResources().getString(R.string.trial_ended_upgrade).toUpperCase(), StoreExitTask.INSTANCE, false);
                } else {
                    // Setup continues when this is a preview build, or when there is no
                    // force-update info, or when the current version e() is not in the
                    // force-update list. Otherwise, or when the API age check below fails,
                    // execution falls through to the force-update alert.
                    if (AppUtils.isPreviewBuild() || application.r() == null || !application.r().c().contains(BelritoApplication.instance.e())) {
                        // The supported API version may be at most a year old
                        int year = Integer.parseInt("2023-10".split("-")[0]);
                        // Calendar months start at zero, so the parsed month is reduced by one.
                        // The day of the month and the time stay those of now, so the day count
                        // measures from the same day in the version's month.
                        int month = Integer.parseInt("2023-10".split("-")[1]) - 1;
                        Calendar copy = Calendar.getInstance();
                        copy.set(Calendar.YEAR, year);
                        copy.set(Calendar.MONTH, month);
                        final Date api_version = copy.getTime();
                        // 86400000 milliseconds make a day, and the division drops partial days. A
                        // device clock 400 days past that point gives 400, which skips setup.
                        int days = (int) ((new Date().getTime() - api_version.getTime()) / 86400000L);
                        if (days <= 365) {

                            // When the tags list k() contains the current version, an extra reset
                            // with (true, false) runs before the reset with (true, true) that
                            // always happens.
                            if (application.k() != null && application.k().a().contains(BelritoApplication.instance.e())) {
                                RealmStore.resetUserData(Realm.b0(), appContext, true, false);
                            }

                            RealmStore.resetUserData(Realm.b0(), appContext, true, true);

                            com.appsflyer.internal.e_2.a(BelritoApplication.instance.preferences, "responseObject");

                            // FLAVOR is read by reflection, so builds without that field give null
                            // and keep the theme sent by the server. The "preview" flavor also
                            // keeps the server theme.
                            String flavor = null;
                            try {
                                flavor = (String) BuildConfig.class.getField("FLAVOR").get(null);
                            } catch (Exception e) {
                            }
                            if (flavor != null && !"preview".equals(flavor)) {
                                themeConfig.O(flavor);
                            }
                            Log.i("theme", themeConfig.L());

                            // Storage must finish before AppReadyEvent is posted and before
                            // loadLogo, which reads the logo URL from the settings stored here.
                            AppSettings settings = storeInitialData(initialDataConfigDto);

                            EventBus.getDefault().post(new AppReadyEvent());

                            loadLogo();

                            String token = prefs.getString("shopifyToken", "");

                            if (!(token.equals(""))) {
                                if (RealmStore.findFirstShippingAddress(Realm.b0()) != null &&
                                        RealmStore.findFirstShippingAddress(Realm.b0()).oe() != null) {
                                    // 1800000 milliseconds is 30 minutes. The saved session is
                                    // refreshed only when oe() is at least that far in the future;
                                    // a closer or past time logs out. With a token but no saved
                                    // address or oe(), nothing happens on this path.
                                    if (RealmStore.findFirstShippingAddress(Realm.b0()).oe().getTime() >= System.currentTimeMillis() + 1800000L) {
                                        CheckoutRequests.fetchByHandle(token, (success, responses) -> {
                                            if (success) {
                                                // After a successful fetch, a customer query is sent
                                                // and login is set to true. Either way, customer
                                                // info is sent with the current auth token.
                                                com.shopify.buy3.b_2.ba_2 request = com.shopify.buy3.b_2.c(AppUtils.Z0(), CallbackDispatcher.KIND_11);
                                                ShopifyCall call = BelritoApplication.instance.getGraphClient().c(request);
                                                ShopifyRequestTask requestTask = new ShopifyRequestTask(request);
                                                call.e(requestTask);
                                                BelritoApplication.instance.setLoggedIn(true);
                                                AppUtils.sendCustomerInfo(BelritoApplication.instance.authToken, CallbackDispatcher.KIND_13);
                                            } else {
                                                AppUtils.logout();
                                                AppUtils.sendCustomerInfo(BelritoApplication.instance.authToken, CallbackDispatcher.KIND_13);
                                            }
                                        });
                                    } else {
                                        AppUtils.logout();
                                    }
                                }
                            } else {
                                AppUtils.sendCustomerInfo(BelritoApplication.instance.authToken, CallbackDispatcher.KIND_13);
                            }

                            // applyMenus runs right away when the SDK is disabled, when
                            // SdkCore.j() is true, or when no app id is configured. Otherwise the
                            // SDK is set up and initSdks continues the flow through its completion
                            // handler, so applyMenus is not called here.
                            if (!AppConfig.isFacebookEnabled() || SdkCore.j()) {
                                applyMenus(initialDataConfigDto, themeConfig, settings);
                            } else {
                                if (!TextUtils.isEmpty(AppConfig.getFacebookAppId())) {
                                    SdkCore.o(AppConfig.getFacebookAppId());
                                    SdkCore.m(BelritoApplication.instance);
                                    WidgetRegistry.a(BelritoApplication.instance);
                                    initSdks(initialDataConfigDto, themeConfig, settings);
                                    return;
                                } else {
                                    applyMenus(initialDataConfigDto, themeConfig, settings);
                                }
                            }
                            return;
                        }
                    }

                    // Force-update alert. Preview builds link to a fixed store page. Live builds
                    // link to the URL from r().a() and also call callback.onLoadFinished.
                    if (AppUtils.isPreviewBuild()) {
                        new AlertDialogBuilder(appContext).showAlert(BelritoApplication.instance.getResources().getString(R.string.application_alert_message_current_version),
                                BelritoApplication.instance.getResources().getString(R.string.application_alert_button_title_force_update),
                                new ToastMessage("https://play.google.com/store/apps/details?id=co.quillstore.preview", 0), false);
                    } else {
                        String forceUrl = application.r().a();
                        new AlertDialogBuilder(appContext).showAlert(BelritoApplication.instance.getResources().getString(R.string.application_alert_message_current_version), BelritoApplication.instance.getResources().getString(R.string.application_alert_button_title_force_update), new ToastMessage(forceUrl, 0), false);
                        callback.onLoadFinished();
                    }
                }
            }
        }
    }

    /**
     * Stores what the start keeps once the gates are passed: the settings, theme and shop records,
     * categories and integrations of the initial configuration, in the initializer's Realm. Returns
     * the stored settings.
     */
    public final AppSettings storeInitialData(InitialDataConfigDto initialDataConfigDto) {
        ApplicationConfigInitialDataDto application = initialDataConfigDto.a();
        AppSettings settings = new AppSettings();
        settings.a = application.e();
        settings.i = application.d();
        // Each tag string becomes a Shipping record with only name set. Without a tag list,
        // settings.j stays unset.
        if (application.k() != null && application.k().a() != null) {
            TagList tags = new TagList();
            List<String> tagsList = application.k().a();
            RealmList<Shipping> tagsItems = new RealmList<>();
            for (String a : tagsList) {
                Shipping tag = new Shipping();
                tag.name = a;
                tagsItems.add(tag);
            }
            tags.a = tagsItems;
            settings.j = tags;
        }

        ForceUpdate forceUpdate = application.r();
        ForceUpdateInfo updateInfo = new ForceUpdateInfo();
        RealmList<Shipping> updateTags = new RealmList<>();
        // Version strings from the force-update info become Shipping records. Without that info,
        // settings.k stays unset and updateInfo is discarded.
        if (forceUpdate != null) {
            for (String a : forceUpdate.c()) {
                Shipping tag = new Shipping();
                tag.name = a;
                updateTags.add(tag);
            }
            updateInfo.a = updateTags;
            updateInfo.i = forceUpdate.a();
            updateInfo.j = forceUpdate.b();
            settings.k = updateInfo;
        }

        List<ApplicationMessage> messages = application.B();
        RealmList<AlertInfo> alertInfos = new RealmList<>();
        // Every server message becomes a new AlertInfo. The read flag is taken from the stored
        // alert with the same id, so a message already read stays read after a reload, and a new
        // id starts unread.
        for (ApplicationMessage applicationMessage : messages) {
            AlertInfo alertInfo = new AlertInfo();
            if (applicationMessage.a() != null) {
                alertInfo.createDate = applicationMessage.a().toString();
            }
            alertInfo.id = applicationMessage.b();
            alertInfo.message = applicationMessage.c();
            alertInfo.type = applicationMessage.d() != null ? applicationMessage.d().getValue() : "";

            Realm r = Realm.b0();
            AlertInfo prev = (AlertInfo) RealmQueryHelper.queryFirst(r, r, AlertInfo.class, "id", applicationMessage.b());
            if (prev != null) {
                alertInfo.read = prev.V2();
            } else {
                alertInfo.read = false;
            }
            alertInfos.add(alertInfo);
        }

        settings.l = alertInfos;


        // Missing booleans default to false, but some fields use other defaults: x falls back to
        // 20, z to 0, Y7 to true, pa to 2 and I4 to 500. A value sent by the server always wins
        // over the default.
        settings.m = application.c();
        settings.o = application.q() != null ? application.q() : false;
        settings.p = application.o() != null ? application.o() : false;
        settings.u = application.C() != null ? application.C() : false;

        if (!TextUtils.isEmpty(application.z())) {
            settings.n = application.z();
        }

        if (application.h() != null) {
            settings.q = application.h();
        }

        if (application.w() != null) {
            settings.r = application.w();
        }

        settings.t = application.j() != null ? application.j() : false;
        if (application.H() != null) {
            settings.v = application.H();
        }
        if (!TextUtils.isEmpty(application.S())) {
            settings.w = application.S();
        }
        settings.x = application.F() != null ? application.F() : 20;

        settings.y = application.s() != null ? application.s() : false;
        settings.z = application.b() != null ? application.b() : 0L;
        if (application.l() != null) {
            settings.A = application.l();
        } else {
            settings.A = false;
        }
        if (!TextUtils.isEmpty(application.M())) {
            settings.B = application.M();
        }
        settings.C = application.N() != null ? application.N() : false;
        settings.G = application.g() != null ? application.g() : false;
        settings.Y7(application.U() != null ? application.U() : true);
        settings.rb(application.E() != null ? application.E() : false);
        settings.Vc(application.T() != null ? application.T() : false);
        settings.jb(application.p() != null ? application.p() : false);
        settings.B3(application.O() != null ? application.O() : false);
        settings.pa(application.Q() != null ? application.Q() : 2);
        settings.n6(application.m() != null ? application.m() : false);

        List<PaymentOptionDTO> paymentOptionDTOList = application.G();
        RealmList<ShowcaseBlock> paymentOptions = new RealmList<>();
        if (paymentOptionDTOList != null && paymentOptionDTOList.size() > 0) {
            for (PaymentOptionDTO item : paymentOptionDTOList) {
                // Payment options for the "IOS" platform are skipped. Every other entry becomes a
                // ShowcaseBlock, and only its non-empty fields are copied.
                if (!"IOS".equals(item.b())) {
                    ShowcaseBlock block = new ShowcaseBlock();
                    if (!TextUtils.isEmpty(item.a())) {
                        block.y1(item.a());
                    }
                    if (!TextUtils.isEmpty(item.d())) {
                        // The payment option's image is requested from ImageLoader at its natural
                        // size while the option is stored.
                        ImageLoader.i(BelritoApplication.instance).k(item.d()).r(Integer.MIN_VALUE, Integer.MIN_VALUE);
                        block.h1(item.d());
                    }
                    if (!TextUtils.isEmpty(item.g())) {
                        block.pc(item.g());
                    }
                    if (!TextUtils.isEmpty(item.f().toString())) {
                        block.e(item.f().toString());
                    }
                    if (!TextUtils.isEmpty(item.b())) {
                        block.X9(item.b());
                    }
                    if (item.h() != null) {
                        block.B(item.h());
                    }
                    if (item.c() != null) {
                        block.B5(item.c());
                    }
                    if (item.e() != null) {
                        block.a6(item.e());
                    }
                    if (item.i() != null) {
                        block.o1(item.i());
                    }
                    if (item.j() != null) {
                        block.Ud(item.j());
                    }
                    paymentOptions.add(block);
                }
            }

        }

        settings.yc(paymentOptions);
        settings.I4(application.u() != null ? application.u() : 500);
        settings.x9(application.x());
        settings.G4(application.P());
        settings.T4(application.V() != null ? application.V() : false);

        MarketingPermission permission = application.A();

        MarketingPermissionSetting permissionSetting = new MarketingPermissionSetting();
        // Null permission flags become false, and a null text becomes an empty string.
        permissionSetting.ya(permission.a() != null ? permission.a() : false);
        permissionSetting.F0(permission.b() != null ? permission.b() : false);
        permissionSetting.d(permission.c() != null ? permission.c() : "");

        settings.t4(permissionSetting);

        List<NotificationOfflineDTO> offlineNotifications = application.D();
        RealmList<NotificationSetting> notifications = new RealmList<>();
        if (offlineNotifications != null && offlineNotifications.size() > 0) {
            for (NotificationOfflineDTO item : offlineNotifications) {
                final NotificationSetting setting = new NotificationSetting();
                if (item.e() != null) {
                    setting.d(item.e() != null ? item.e() : "");
                }
                if (item.b() != null) {
                    setting.F(item.b() != null ? item.b() : "");
                }
                if (item.d() != null) {
                    setting.W7(String.valueOf(item.d().getValue()));
                }
                // g always gets a value, an empty string when f() is null, while the other fields
                // are set only when present.
                setting.g(item.f() != null ? item.f().getValue() : "");
                if (item.c() != null) {
                    setting.N9(item.c());
                }
                if (item.a() != null) {
                    RealmList<AppMetaEntry> meta = new RealmList<>();
                    try {
                        // The metadata is expected as a Gson LinkedTreeMap. Keys have the
                        // byte-order-mark character removed. String, Boolean, Double and Integer
                        // values are stored with String.valueOf, and any other value as JSON. If
                        // the cast fails, the ClassCastException is ignored and an empty meta list
                        // is stored.
                        com.google.gson.internal.LinkedTreeMap metaMap = (com.google.gson.internal.LinkedTreeMap) item.a();
                        for (Object keyObject : metaMap.keySet()) {
                            String key1 = (String) keyObject;

                            AppMetaEntry entry = new AppMetaEntry();
                            entry.z(key1.replace("\uFEFF", ""));

                            Object value = metaMap.get(key1);
                            if (value instanceof String || value instanceof Boolean || value instanceof Double || value instanceof Integer) {
                                entry.w(String.valueOf(metaMap.get(key1)));
                            } else {
                                Gson g = new Gson();
                                entry.w(g.toJson(metaMap.get(key1)));
                            }

                            meta.add(entry);
                        }
                    } catch (ClassCastException ignored) {
                    }
                    setting.V(meta);
                }
                notifications.add(setting);
            }

        }

        settings.y5(notifications);
        settings.T8(application.t() != null ? application.t() : false);
        settings.C6(application.y() != null ? application.y() : false);

        settings.N4(application.R() != null ? application.R() : false);
        settings.i4(application.J() != null ? application.J() : false);

        // Instalment settings are stored only when present. Null flags become false and null texts
        // become empty strings, and the metadata goes through the same key cleanup and value rules
        // as the notification metadata.
        if (application.v() != null) {
            InstalmentConfigDto instalmentConfigDto = application.v();
            InstalmentConfig config = new InstalmentConfig();
            config.F0(instalmentConfigDto.c() != null ? instalmentConfigDto.c() : false);
            config.d(instalmentConfigDto.d() != null ? instalmentConfigDto.d() : "");
            config.h1(instalmentConfigDto.b() != null ? instalmentConfigDto.b() : "");
            config.p(instalmentConfigDto.e());
            if (instalmentConfigDto.a() != null) {
                RealmList<AppMetaEntry> meta = new RealmList<>();
                try {
                    com.google.gson.internal.LinkedTreeMap metaMap = (com.google.gson.internal.LinkedTreeMap) instalmentConfigDto.a();
                    for (Object keyObject : metaMap.keySet()) {
                        String key1 = (String) keyObject;
                        AppMetaEntry entry = new AppMetaEntry();
                        entry.z(key1.replace("\uFEFF", ""));

                        Object value = metaMap.get(key1);

                        if (value instanceof String || value instanceof Boolean || value instanceof Double || value instanceof Integer) {
                            entry.w(String.valueOf(metaMap.get(key1)));
                        } else {
                            Gson g = new Gson();
                            entry.w(g.toJson(metaMap.get(key1)));
                        }

                        meta.add(entry);
                    }
                } catch (ClassCastException ignored) {

                }
                config.V(meta);

            }

            settings.E1(config);

        }

        settings.S8(application.f() != null ? application.f() : false);

        if (application.I() != null) {
            settings.K8(application.I());
        }

        // The cart widget config is created only when the DTO has one. Null sections are skipped,
        // and an empty or missing section list stores null rather than an empty list.
        if (application.i() != null) {
            CartWidgetDto a2 = application.i();
            CartWidget cartWidget = null;
            if (a2 != null) {
                cartWidget = new CartWidget();
                cartWidget.I0(a2.b());
                CartWidgetConfigDto config = a2.a();
                CartWidgetConfig cartWidgetConfig = null;
                if (config != null) {
                    cartWidgetConfig = new CartWidgetConfig();
                    cartWidgetConfig.y8(config.a() != null ? config.a() : false);
                }

                cartWidget.Cb(cartWidgetConfig);

                List<CartWidgetSectionDto> aList = a2.c();
                RealmList<CartWidgetSection> realmList = null;
                if (aList != null && !aList.isEmpty()) {
                    realmList = new RealmList<>();
                    for (CartWidgetSectionDto a : aList) {
                        if (a != null) {
                            CartWidgetSection section = new CartWidgetSection();
                            section.I3(a.a());
                            section.g(a.c());
                            section.X2(a.b());
                            realmList.add(section);
                        }
                    }
                }


                cartWidget.a8(realmList);
            }

            settings.W9(cartWidget);
        }

        if (application.K() != null) {
            settings.e9(LineItemMapper.e(application.K()));
        }

        if (application.n() != null) {
            settings.x5(application.n());
        }

        if (application.L() != null) {
            RealmList<String> instagramPhotos = new RealmList<>();
            instagramPhotos.addAll(application.L());
            settings.v1(instagramPhotos);
        }

        if (application.K() != null) {
            settings.e9(LineItemMapper.e(application.K()));
        }

        if (application.a() != null) {
            settings.b5(application.a());
        }

        AppMeta meta = LineItemMapper.q(initialDataConfigDto.g(), initialDataConfigDto.a().e());
        ShopMeta shopMeta = LineItemMapper.f(initialDataConfigDto.f(), initialDataConfigDto.a().e());

        try {
            // Settings and meta are each written in their own beginTransaction block. A failure in
            // one is printed and does not stop the other or the writes that follow.
            if (realm.K()) {
                realm.h();
            }
            realm.beginTransaction();
            realm.Y(settings);
            realm.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (realm.K()) {
                realm.h();
            }
            realm.beginTransaction();
            realm.Y(meta);
            realm.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RealmStore.c0(shopMeta, realm);
        // instance.N and instance.U are cleared after the new shop record and pages are stored, so
        // they are rebuilt from fresh data.
        BelritoApplication.instance.N = null;

        RealmStore.saveCategories(LineItemMapper.c(initialDataConfigDto.c()));
        RealmStore.savePages(initialDataConfigDto.getApps());
        BelritoApplication.instance.U = null;
        // The theme name is taken from the stored meta record, which already includes any flavor
        // override set in applyInitialData.
        BelritoApplication.instance.setThemeName(meta.ne());
        return settings;
    }

    /**
     * Records a process sample through ProcessMetrics unless CrashGuard.b reports that class as
     * blocked, and any Throwable goes to CrashGuard.a. It then starts the SDK settings fetch on
     * SdkCore's executor, with a completion handler that holds this initializer, the
     * configuration, the theme and the settings so the flow can continue.
     */
    public final void initSdks(@NotNull final InitialDataConfigDto initialDataConfigDto, ThemeConfigDTO themeConfig, AppSettings settings) {
        ProcessMetrics sharedInstance =  ProcessMetrics.a;

        if(!CrashGuard.b(ProcessMetrics.class)) {
            try {
                ProcessMetrics.Sample sample = ProcessMetrics.e;
                sample.c = true;
                sample.d = System.currentTimeMillis();
                if (ProcessMetrics.c.get()) {
                    sharedInstance.j(sample);
                } else {
                    sharedInstance.d();
                }
            } catch (Throwable t) {
                CrashGuard.a(t, ProcessMetrics.class);
            }
        }

        SdkCore.u = true;
        SdkCore.u = true;

        BelritoApplication application = BelritoApplication.instance;
        String applicationId = AppConfig.getFacebookAppId();
        ProductDetailTabsCallback completionHandler = new ProductDetailTabsCallback(this, initialDataConfigDto, themeConfig, settings);
        Checks.f(application, "context");
        Checks.f(completionHandler, "completionHandler");
        // With no configured app id, one is read from the application through SdkUtils.s before it
        // is checked.
        if (applicationId == null) {
            applicationId = SdkUtils.s(application);
        }
        Checks.f(applicationId, "applicationId");
        Context applicationContext = application.getApplicationContext();
        SdkCore.e().execute(new SdkConfig.FetchTask(applicationContext, applicationId, completionHandler));
    }

    /**
     * Sets instance.s from the stored settings, then keeps only the menu types listed below. A
     * theme whose value is LEFT_MENU also drops MORE_TAB. Each kept entry is converted by
     * LineItemMapper.a, in server order.
     */
    public final void applyMenus(@NotNull InitialDataConfigDto initialDataConfigDto, ThemeConfigDTO themeConfig, AppSettings settings) {

        BelritoApplication.instance.s = settings.Y9();
        if (initialDataConfigDto.d() != null && (initialDataConfigDto.d() != null || initialDataConfigDto.d().size() != 0)) {
            final ArrayList<MenuItem> menus = new ArrayList<>();
            for (MenuDtoV2 menuDtoV2 : initialDataConfigDto.d()) {
                final MenuDtoV2.TypeEnum typeEnum = menuDtoV2.y();
                boolean flag = false;

                if (typeEnum != null) {
                    // The switch has no breaks, so every listed case falls through to flag = true.
                    // An unlisted or null type leaves flag false and the menu is left out.
                    switch (typeEnum.getValue()) {
                        case "RECENTLY_VIEWED":
                        case "NOTIFICATION":
                        case "BASKET":
                        case "SEARCH":
                        case "ALL_PRODUCT":
                        case "URL":
                        case "BLOG":
                        case "PAGE":
                        case "ABOUT":
                        case "GROUP":
                        case "PRODUCT":
                        case "SHOWCASE":
                        case "MORE_TAB":
                        case "CATEGORY":
                        case "FAVORITES":
                        case "LOYALTY":
                        case "MY_ORDER":
                        case "SHOPNEY_MESSAGE":
                        case "ALL_COLLECTION":
                        case "MY_ACCOUNT":
                            flag = true;
                    }
                }

                if (flag) {
                    if (themeConfig.t() != null &&
                            "LEFT_MENU".equals(themeConfig.t().getValue())) {
                        if (!"MORE_TAB".equals(menuDtoV2.y().getValue())) {
                            menus.add(LineItemMapper.a(menuDtoV2));
                        }
                    } else {
                        menus.add(LineItemMapper.a(menuDtoV2));
                    }
                }
            }

            // With multiple languages, the language list comes from the stored settings items when
            // the locale feature is on. Otherwise it is requested from the language URL, and a
            // missing URL reports failure to MenuLoadCallback. Every multi-language path returns
            // before translateMenus.
            if (AppConfig.isMultiLanguageEnabled()) {
                MenuLoadCallback callback = new MenuLoadCallback(this, menus, initialDataConfigDto);
                if (AppConfig.isShopifyLocaleEnabled()) {
                    RealmList<SettingsItem> settingsItems = RealmStore.findFirstSettingsRecord(Realm.b0()).je();
                    ArrayList<String> languages = new ArrayList<>();

                    String defLang = "";
                    for (SettingsItem item : settingsItems) {
                        // Only items whose f0() is true become languages. The one whose Da() is
                        // also true becomes the default, and if several match, the last one wins;
                        // with none, the default is an empty string.
                        if (item.f0()) {
                            if (item.Da()) {
                                defLang = item.h2();
                            }
                            languages.add(item.h2());
                        }
                    }
                    RealmStore.setSettingsString(defLang);
                    callback.onResult(true, languages);
                    return;
                }

                if (TextUtils.isEmpty(TranslationApi.languagesUrl())) {
                    callback.onResult(false);
                    return;
                }
                String langshopUrl = TranslationApi.languagesUrl();
                LanguageListCallback languageListCallback = new LanguageListCallback(callback);
                JsonContentRequest languageRequest = new JsonContentRequest(
                        0,
                        langshopUrl,
                        null,
                        new ResponseListener(languageListCallback),
                        new SearchResponseHandler(langshopUrl, languageListCallback, 8));
                TranslationApi.requestQueue().add(languageRequest);
                return;
            }
            RealmStore.setSettingsFlag(false);
            translateMenus(menus, initialDataConfigDto);
        }
    }

    // Allows a single retry per request type
    public final boolean canRetry(String requestName) {
        // The six known names start at zero. The first call for a name returns true and raises its
        // count to 1, and later calls return false until reloadAppData discards the map. Any other
        // name always gets false, so a new request type needs both an entry here and a branch
        // below.
        if (requestCounts == null) {
            requestCounts = new HashMap<>();
            requestCounts.put("authenticate", 0);
            requestCounts.put("initialData", 0);
            requestCounts.put("page", 0);
            requestCounts.put("showcase", 0);
            requestCounts.put("reviewSort", 0);
            requestCounts.put("footer", 0);
        }
        if (requestName.equals("authenticate")) {
            if (requestCounts.get("authenticate") < 1) {
                requestCounts.put("authenticate", requestCounts.get("authenticate") + 1);
                return true;
            }
        } else if (requestName.equals("initialData")) {
            if (requestCounts.get("initialData") < 1) {
                requestCounts.put("initialData", requestCounts.get("initialData") + 1);
                return true;
            }
        } else if (requestName.equals("page")) {
            if (requestCounts.get("page") < 1) {
                requestCounts.put("page", requestCounts.get("page") + 1);
                return true;
            }
        } else if (requestName.equals("showcase")) {
            if (requestCounts.get("showcase") < 1) {
                requestCounts.put("showcase", requestCounts.get("showcase") + 1);
                return true;
            }
        } else if (requestName.equals("reviewSort")) {
            if (requestCounts.get("reviewSort") < 1) {
                requestCounts.put("reviewSort", requestCounts.get("reviewSort") + 1);
                return true;
            }
        } else if (requestName.equals("footer")) {
            if (requestCounts.get("footer") < 1) {
                requestCounts.put("footer", requestCounts.get("footer") + 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Posts the event for every finished step. When loadedSections is empty, appContext and
     * callback are set to null, so later failures through reportError are dropped and the
     * launching context can be garbage-collected.
     */
    public final void onLateLoaded(int requestCode) {
        EventBus.getDefault().post(new LateLoadedEvent(requestCode));
        Log.i("LateLoadedEvent", loadedSections.toString());
        if (loadedSections != null && loadedSections.size() < 1) {
            Log.i("LateLoadedEvent", "sended");
            appContext = null;
            callback = null;
        }
    }

    /**
     * Loads the stored logo URL into a BitmapTarget using appContext, which must still be set. A
     * missing settings record or URL skips loading, and loader exceptions are swallowed.
     */
    public final void loadLogo() {
        if (RealmStore.findFirstAppSettings(Realm.b0()) != null &&
                RealmStore.findFirstAppSettings(Realm.b0()).Oc() != null) {
            Context context = appContext;
            final String url = RealmStore.findFirstAppSettings(Realm.b0()).Oc();
            try {
                ImageRequest req = ImageLoader.i(context).l(String.class);
                req.o = url;
                req.q = true;
                BitmapTarget bitmapTarget = new BitmapTarget(context, null);
                req.q().f(bitmapTarget);
            } catch (Exception e) {
            }
        }
    }

    public final void loadShowcases() {
        try {
            System.currentTimeMillis();
            // The section is marked before the token check, so a missing token still leaves
            // "showcase" pending until InitialDataLoader's path deals with it.
            if (!loadedSections.contains("showcase")) {
                loadedSections.add("showcase");
            }
            // Without a token, InitialDataLoader is posted in mode 1 with code 0 instead of
            // sending the request.
            if (TextUtils.isEmpty(BelritoApplication.instance.authToken)) {
                ApiException e = new ApiException();
                Handler mainHandler = new Handler(Looper.getMainLooper());
                InitialDataLoader runnable = new InitialDataLoader(this, e, 0, 1);
                mainHandler.post(runnable);

                return;
            }
            final ShowcaseEndpointsApi apiInstance = new ShowcaseEndpointsApi(BelritoApplication.instance.apiClient);
            BelritoApplication.instance.apiClient.l(BelritoApplication.instance.authToken);
            String key = UUID.randomUUID().toString();
            apiInstance.a.b.put("x-shopney-request-id", key);
            apiInstance.a(AppUtils.y0(),
                    new ShowcaseCallback(this) {
                        @Override
                        public void a(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                            ErrorReporter.reportFailedRequest("lang:" + null + ", menuId:" + null + ", updateDate:" + null, e, "Quillstore", "/api/showcasesV3", key);

                            // The first failure retries once by calling loadShowcases again, which
                            // does not add "showcase" a second time. After that, the section is
                            // removed and the error goes to InitialDataLoader in mode 1 with the
                            // real status code.
                            if (canRetry("showcase")) {
                                loadShowcases();
                            } else {
                                loadedSections.remove("showcase");
                                new Handler(Looper.getMainLooper()).post(new InitialDataLoader(AppInitializer.this, e, statusCode, 1));
                            }
                        }

                        @Override
                        public void c(List<ShowcaseItemDto> result, int statusCode, Map<String, List<String>> responseHeaders) {
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            // Results go to the main thread through MultiTaskRunnable, which is
                            // given this callback and the list.
                            MultiTaskRunnable runnable = new MultiTaskRunnable(this, result);
                            mainHandler.post(runnable);
                        }

                        @Override
                        public void b(long bytesWritten, long contentLength, boolean done) {

                        }

                        @Override
                        public void d(long bytesRead, long contentLength, boolean done) {

                        }
                    });

        } catch (ApiException e) {
            e.printStackTrace();
        }

    }

    /**
     * Caches and stores showcases, then loads their content. firstSave = min(instance.t, size). A
     * non-review call with size at or below instance.t returns early. For example, with instance.t=3 and 10
     * items, the review pass loads items 0-2 and the normal pass loads items 3-9.
     */
    public final void saveShowcaseItems(List<ShowcaseItemDto> result, boolean isReview) {

        // The cut-off is read from instance.t and capped at the list size. Both the review and
        // normal passes use this same firstSave, so together they cover every item exactly once.
        int firstSave = BelritoApplication.instance.t;
        if (result != null && result.size() < firstSave + 1) {
            firstSave = result.size();
        }

        if (!(firstSave != result.size() || isReview)) {
            return;
        }

        final Gson gson = buildGson();
        // The raw list is cached as JSON before any filtering, including inactive items, so a
        // replay in onAppLaunch sees the same input.
        prefs.edit().putString("showcaseJson", gson.toJson(result)).apply();
        RealmList<ShowcaseItem> showcaseItems = new RealmList<>();
        if (result.size() > 0) {
            for (ShowcaseItemDto showcaseItemV3 : result) {
                // Only an explicit false marks an item inactive; null counts as active. The stored
                // copy with the same id is deleted, and the item is neither rebuilt nor loaded.
                if (Boolean.FALSE.equals(showcaseItemV3.a())) {
                    // Inactive showcase: remove the stored copy
                    Realm r = Realm.b0();
                    if (RealmQueryHelper.queryFirst(r, r, ShowcaseItem.class, "id", showcaseItemV3.m()) != null) {
                        Realm deleteRealm = Realm.b0();
                        String showcaseId = showcaseItemV3.m();
                        try {
                            deleteRealm.d();
                            RealmQuery query = new RealmQuery<>(deleteRealm, ShowcaseItem.class);
                            query.b("id", showcaseId);
                            ShowcaseItem storedItem = (ShowcaseItem) query.d();
                            if (deleteRealm.K()) {
                                deleteRealm.h();
                            }
                            deleteRealm.beginTransaction();
                            storedItem.ke();
                            deleteRealm.h();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }
                ShowcaseItem showcaseItem = new ShowcaseItem();
                showcaseItem.id = showcaseItemV3.m();
                if (showcaseItemV3.a() != null) {
                    showcaseItem.active = showcaseItemV3.a();
                }

                if (showcaseItemV3.g() != null) {
                    showcaseItem.createDate = showcaseItemV3.g().toDate();
                }

                if (showcaseItemV3.o() != null) {
                    showcaseItem.menuId = showcaseItemV3.o();
                }

                if (showcaseItemV3.u() != null) {
                    showcaseItem.sequence = showcaseItemV3.u();
                }

                if (showcaseItemV3.B() != null) {
                    showcaseItem.title = "" + showcaseItemV3.B();
                }

                if (showcaseItemV3.E() != null) {
                    ShowcaseItemDto.TypeEnum type = showcaseItemV3.E();
                    if (type != null) {
                        showcaseItem.type = type.toString();
                    } else {
                        showcaseItem.type = "";
                    }
                }

                if (showcaseItemV3.F() != null) {
                    showcaseItem.updateDate = showcaseItemV3.F().toDate();
                }

                if (showcaseItemV3.n() != null) {
                    List<ShowcaseItemDetailDto> details = showcaseItemV3.n();
                    RealmList<ShowcaseEntry> entries = new RealmList<>();
                    for (ShowcaseItemDetailDto detail : details) {
                        ShowcaseEntry entry = new ShowcaseEntry();
                        entry.a = detail.c();
                        if (detail.d() != null) {
                            entry.i = LineItemMapper.d(detail.d());
                        }
                        if (detail.e() != null) {
                            entry.j = detail.e();
                        }
                        if (detail.f() != null) {
                            entry.k = detail.f();
                        }
                        if (detail.g() != null) {
                            entry.l = AppUtils.toProductId(detail.g());
                        }
                        if (detail.l() != null) {
                            ShowcaseItemDetailDto.TypeEnum type = detail.l();
                            if (type != null) {
                                entry.m = type.toString();
                            } else {
                                entry.m = "";
                            }
                        }
                        if (detail.m() != null) {
                            entry.n = detail.m();
                        }
                        if (detail.k() != null && !TextUtils.isEmpty(detail.k().toString())) {
                            entry.o = detail.k().toString();
                        }
                        entry.p = detail.a();
                        entry.q = detail.b();

                        // For DISCOUNT entries with both a code and a key, the code goes into
                        // instance.X under that key. An existing key is kept, so the first
                        // showcase that names a key wins.
                        if (!TextUtils.isEmpty(entry.pe()) &&
                                entry.pe().equals("DISCOUNT")) {
                            BelritoApplication application = BelritoApplication.instance;
                            String discountCode = entry.p;
                            String discountKey = entry.q;
                            if (!TextUtils.isEmpty(discountCode) && !TextUtils.isEmpty(discountKey)) {
                                if (application.X == null) {
                                    application.X = new HashMap<>();
                                }
                                if (!application.X.containsKey(discountKey)) {
                                    application.X.put(discountKey, discountCode);
                                }
                            }
                        }

                        entry.r = detail.h() != null ? detail.h() : false;

                        // Entries without an s() value get "1".
                        entry.s = !TextUtils.isEmpty(detail.s()) ? detail.s() : "1";

                        if (detail.n() != null) {
                            entry.t = detail.n();
                        }

                        if (detail.q() != null) {
                            entry.u = detail.q();
                        }

                        if (detail.r() != null) {
                            entry.v = detail.r();
                        }

                        if (detail.t() != null) {
                            entry.w = detail.t();
                        }

                        if (detail.o() != null) {
                            entry.x = detail.o();
                        }

                        if (detail.p() != null) {
                            entry.y = detail.p();
                        }

                        entries.add(entry);
                    }

                    showcaseItem.items = entries;
                }

                if (showcaseItemV3.w() != null) {
                    showcaseItem.description = showcaseItemV3.w();
                }

                if (showcaseItemV3.j() != null) {
                    showcaseItem.subtitle = showcaseItemV3.j();
                }

                if (showcaseItemV3.f() != null) {
                    showcaseItem.iconUrl = showcaseItemV3.f();
                }

                if (showcaseItemV3.x() != null) {
                    showcaseItem.linkText = showcaseItemV3.x();
                }

                if (showcaseItemV3.t() != null) {
                    showcaseItem.hint = showcaseItemV3.t().toString();
                } else {
                    showcaseItem.hint = "";
                }

                if (showcaseItemV3.s() != null && !TextUtils.isEmpty(showcaseItemV3.s().e())) {
                    showcaseItem.media = LineItemMapper.d(showcaseItemV3.s());
                }

                showcaseItem.fullWidth = showcaseItemV3.i() != null ? showcaseItemV3.i() : false;

                if (showcaseItemV3.G() != null) {
                    showcaseItem.iconName = showcaseItemV3.G().toString();
                } else {
                    showcaseItem.iconName = "";
                }

                if (showcaseItemV3.r() != null) {
                    showcaseItem.extra = showcaseItemV3.r().toString();
                } else {
                    showcaseItem.extra = "";
                }

                if (showcaseItemV3.C() != null) {
                    showcaseItem.footer = showcaseItemV3.C().toString();
                } else {
                    showcaseItem.footer = "";
                }

                showcaseItem.textAlign = showcaseItemV3.A() != null ? showcaseItemV3.A().getValue() : null;
                showcaseItem.imageAlign = showcaseItemV3.D() != null ? showcaseItemV3.D().getValue() : null;

                if (!TextUtils.isEmpty(showcaseItemV3.c())) {
                    showcaseItem.caption = showcaseItemV3.c();
                }

                showcaseItem.showFooter = showcaseItemV3.z() != null ? showcaseItemV3.z() : false;

                if (!TextUtils.isEmpty(showcaseItemV3.v())) {
                    showcaseItem.buttonLabel = AppUtils.toProductId(showcaseItemV3.v());
                }

                if (!TextUtils.isEmpty(showcaseItemV3.d())) {
                    showcaseItem.footerText = showcaseItemV3.d();
                }

                if (showcaseItemV3.e() != null) {
                    showcaseItem.showHeader = showcaseItemV3.e();
                } else {
                    showcaseItem.showHeader = false;
                }

                if (showcaseItemV3.p() != null) {
                    showcaseItem.priority = showcaseItemV3.p();
                }

                showcaseItem.hidden = showcaseItemV3.k() != null ? showcaseItemV3.k() : false;


                // Countdown color and end date come only from the first detail entry, even when
                // there are several.
                if (showcaseItemV3.n() != null && showcaseItemV3.n().size() > 0) {
                    if (showcaseItemV3.n().get(0).j() != null) {
                        showcaseItem.countdownColor = showcaseItemV3.n().get(0).j();
                    }
                }

                if (showcaseItemV3.n() != null && showcaseItemV3.n().size() > 0) {
                    if (showcaseItemV3.n().get(0).i() != null) {
                        showcaseItem.countdownEndDate = showcaseItemV3.n().get(0).i().toString();
                    }
                }

                if (showcaseItemV3.h() != null) {
                    showcaseItem.buttonText = showcaseItemV3.h().toString();
                }

                if (showcaseItemV3.q() != null) {
                    showcaseItem.headerText = showcaseItemV3.q().toString();
                }

                if (showcaseItemV3.b() != null) {
                    showcaseItem.featured = showcaseItemV3.b();
                }

                if (showcaseItemV3.l() != null) {
                    showcaseItem.countdownEnabled = showcaseItemV3.l();
                }

                showcaseItems.add(showcaseItem);

                // Countdown showcases register one CountdownTimer for each CATEGORY detail, but
                // only when y() is true. The end date and color come from the first detail, with
                // fixed fallbacks when they are missing, and the product id comes from that
                // detail's g().
                if (showcaseItemV3.E() != null &&
                        showcaseItemV3.E().toString().equals("SHOWCASE_COUNTDOWNTIMER")) {
                    for (ShowcaseItemDetailDto showcaseItemDetailV3 : showcaseItemV3.n()) {
                        if (showcaseItemDetailV3.l() != null &&
                                showcaseItemDetailV3.l().toString().equals("CATEGORY") &&
                                showcaseItemV3.y() &&
                                showcaseItemV3.n() != null) {
                            BelritoApplication application = BelritoApplication.instance;
                            CountdownTimer countdownTimer = new CountdownTimer(
                                    (showcaseItemV3.n().get(0).i() != null ? showcaseItemV3.n().get(0).i().toString() : "2020-01-15T18:23:00.707+03:00"),
                                    (showcaseItemV3.n().get(0).j() != null ? showcaseItemV3.n().get(0).j() : "#404040"),
                                    AppUtils.toProductId(showcaseItemDetailV3.g()),
                                    Boolean.valueOf(showcaseItemV3.l() != null ? showcaseItemV3.l().booleanValue() : false));
                            if (application.a0 == null) {
                                application.a0 = new ArrayList<>();
                            }
                            application.a0.add(countdownTimer);
                        }
                    }
                }

            }

            // The review pass loads indexes 0 up to firstSave, and the normal pass loads from
            // firstSave to the end. Indexes count only the active items built above, not the raw
            // list.
            if (showcaseItems.size() > 0) {
                if (isReview) {
                    for (int i = 0; i < firstSave && i < showcaseItems.size(); i++) {
                        loadShowcaseItem(isReview, showcaseItems, i);
                    }
                } else {
                    for (int i = firstSave; i < showcaseItems.size(); i++) {
                        loadShowcaseItem(isReview, showcaseItems, i);
                    }
                }
            }

        } else {
            // An empty list still caches "[]", then clears the "showcase" section and calls
            // notifyLoaded, so loading does not wait on showcases that do not exist.
            loadedSections.remove("showcase");
            notifyLoaded();
        }
    }

    /**
     * Sends one page request for a showcase's sorted content: NodeQuery gets the id, type, paging
     * cursor (null for the first page), reverse flag and sort key. ProductLoadCallback gets the
     * shared flag, lists and map so results from later pages build up in the same places.
     */
    public final void fetchShowcaseDetail(final AtomicBoolean isLoaded, final List<Product> selectedEntries,
                                      final HashMap<ShowcaseItem, RealmList<ShowcaseEntry>> hashMap,
                                      final BoolCallback boolCallback, ShowcaseDetailRequest request, RealmList<Product> showcaseItems,
                                     String cursor) {
        String id = request.a;
        int type = request.i;
        SortSelection sortSelection = request.j;
        boolean reverse = sortSelection.i;
        com.shopify.buy3.b_2.f9_2 sortOption = sortSelection.a;
        NodeQuery showcaseNodeQuery = new NodeQuery(id, type, cursor, reverse, sortOption);

        com.shopify.buy3.b_2.ba_2 getBlockDetailReq = com.shopify.buy3.b_2.c(AppUtils.Z0(), showcaseNodeQuery);
        ShopifyCall call = BelritoApplication.instance.getGraphClient().c(getBlockDetailReq);
        ProductLoadCallback nodeQueryCallback = new ProductLoadCallback(this, getBlockDetailReq, isLoaded, boolCallback, showcaseItems, request, selectedEntries, hashMap);
        call.e(nodeQueryCallback);

    }

    public final void loadShowcaseItem(boolean isReview, RealmList<ShowcaseItem> showcaseItems, int i) {
        // A showcase with a collection id always loads that collection. It also fetches sorted
        // detail when Pc() is set and is not "TITLE"; otherwise, including when there is no
        // collection id, the entries themselves are read.
        if (!TextUtils.isEmpty(showcaseItems.get(i).Nc())) {
            ArrayList<String> collectionIds = new ArrayList<>();
            collectionIds.add(showcaseItems.get(i).Nc());
            loadCollections(isReview, collectionIds, i);
        }
        if (!TextUtils.isEmpty(showcaseItems.get(i).Nc()) && showcaseItems.get(i).Pc() != null && !showcaseItems.get(i).Pc().equals("TITLE")) {
            ShowcaseDetailRequest request = new ShowcaseDetailRequest();
            request.a = showcaseItems.get(i).Nc();
            request.i = showcaseItems.get(i).uc();
            request.j = new SortSelection(com.shopify.buy3.b_2.f9_2.fromGraphQl(showcaseItems.get(i).Pc()), showcaseItems.get(i).o5());

            request.key = showcaseItems.get(i);
            ShowcaseBoolCallback boolCallback = new ShowcaseBoolCallback(this, i);
            AtomicBoolean isLoaded = new AtomicBoolean(false);
            List<Product> syncList1 = Collections.synchronizedList(new ArrayList<Product>());
            HashMap<ShowcaseItem, RealmList<ShowcaseEntry>> hashMap = new HashMap<>();
            CallbackResult callbackResult = new CallbackResult(syncList1, (HashMap) hashMap, boolCallback);
            // isLoaded, the synchronized product list and the map are created for each showcase
            // and shared with CallbackResult, so answers from other threads add to them without
            // losing products.
            fetchShowcaseDetail(isLoaded, syncList1, hashMap, callbackResult, request, null, null);
        } else {
            ArrayList<GlobalId> productIds = new ArrayList<>();
            ArrayList<String> collectionIds = new ArrayList<>();
            // PRODUCT entries become product ids and CATEGORY entries become collection ids.
            // Products go out through loadProductsInBatches, and collections through
            // loadCollections for this index.
            for (ShowcaseEntry b : showcaseItems.get(i).Sd()) {
                if (b.pe().equals("PRODUCT")) {
                    if (!productIds.contains(b.V0())) {
                        productIds.add(new GlobalId(b.V0()));
                    }
                } else if (b.pe().equals("CATEGORY")) {
                    if (!collectionIds.contains(b.V0())) {
                        collectionIds.add(b.V0());
                    }
                }
            }
            if (!productIds.isEmpty()) {
                loadProductsInBatches(new ShowcaseProductCallback(i, 2), productIds);
            }
            if (!collectionIds.isEmpty()) {
                loadCollections(isReview, collectionIds, i);
            }
        }

        // The showcase id is added to loadedSections so onLateLoaded waits for it.
        if (!loadedSections.contains(showcaseItems.get(i).a())) {
            loadedSections.add(showcaseItems.get(i).a());
        }

        final ShowcaseItem hashMapHandler = showcaseItems.get(i);
        MainThreadResultListener mainThreadResultListener = new MainThreadResultListener(AppInitializer.this, showcaseItems, i, isReview);

        final ArrayList<ShowcaseItem> showcaseItemList = new ArrayList<>();
        showcaseItemList.add(hashMapHandler);
        try {
            // With translation enabled, the single item goes to whichever service is configured,
            // and the result goes through ForwardingCallback to mainThreadResultListener. With no
            // service configured, the listener gets false. With translation disabled,
            // MultiTaskRunnable is posted to the main thread, and an exception here also reports
            // false.
            if (TranslationApi.isEnabled()) {
                if (hashMapHandler == null) {
                    mainThreadResultListener.onResult(false);
                } else {
                    ForwardingCallback translateItemsWrapper = new ForwardingCallback(mainThreadResultListener, showcaseItemList);
                    if (AppConfig.isLangshopEnabled()) {
                        ArrayList<ItemInfo> itemInfoList = TranslationApi.showcaseItems(showcaseItemList);
                        TranslationApi.requestTranslations("https://api.langshop.app/translate", itemInfoList, new JsonListCallback(itemInfoList, showcaseItemList, translateItemsWrapper, 0));
                    } else if (AppConfig.isWeglotEnabled()) {
                        ArrayList<ItemInfo> itemInfoList = TranslationApi.showcaseItems(showcaseItemList);
                        TranslationApi.requestWordTranslations(TranslationApi.translateUrl(), itemInfoList, new ArrayTranslateCallback(itemInfoList, showcaseItemList, translateItemsWrapper));
                    } else {
                        translateItemsWrapper.onResult(false);
                    }
                }
            } else {
                MultiTaskRunnable task = new MultiTaskRunnable(showcaseItemList, mainThreadResultListener);
                new Handler(Looper.getMainLooper()).post(task);
            }
        } catch (Exception e) {
            mainThreadResultListener.onResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Marks "reviewSort" as pending. Without a token it posts InitialDataLoader in mode 2 and
     * returns. Otherwise SortOptionsCallback gets the request id and a ReviewSortCallback for this
     * initializer. An exception while building the call is swallowed.
     */
    public final void loadReviewSort() {
        if (!loadedSections.contains("reviewSort")) {
            loadedSections.add("reviewSort");
        }

        if (TextUtils.isEmpty(BelritoApplication.instance.authToken)) {
            ApiException e = new ApiException();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            InitialDataLoader runnable = new InitialDataLoader(this, e, 0, 2);
            mainHandler.post(runnable);
            return;
        }
        ReviewSortCallback appInitializerCallback = new ReviewSortCallback(this);
        try {
            IntegrationEndpointsApi apiInstance = new IntegrationEndpointsApi(BelritoApplication.instance.apiClient);
            BelritoApplication.instance.apiClient.l(BelritoApplication.instance.authToken);
            String key = UUID.randomUUID().toString();
            apiInstance.a.b.put("x-shopney-request-id", key);
            apiInstance.f(new SortOptionsCallback(key, appInitializerCallback));

        } catch (Exception e) {

        }
    }

    /**
     * Marks "collection" as pending, then fetches the given collections in batches.
     * KindedBooleanDispatch carries the review flag and the showcase index so the answer can be
     * matched to its showcase.
     */
    public final void loadCollections(boolean isReview, ArrayList<String> collentionIds, int i) {
        if (!loadedSections.contains("collection")) {
            loadedSections.add("collection");
        }
        CheckoutRequests.fetchProductsInBatches(collentionIds, new KindedBooleanDispatch(this, isReview, i));
    }

    /**
     * Authenticates the shop, as LIVE or PREVIEW depending on the build, together with the device
     * id. On success it stores the token and instance.G, then either cancels for store selection
     * or goes on to loadAppConfig.
     */
    public void authenticate(String shopName) {
        try {
            AuthenticationEndpointsApi authenticationApi = new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient);
            AuthenticateDto request = LineItemMapper.b(shopName,
                    AppUtils.isLiveBuild() ? AuthenticateDto.EnvironmentEnum.LIVE : AuthenticateDto.EnvironmentEnum.PREVIEW,
                    AppUtils.getDeviceId());
            String key = UUID.randomUUID().toString();
            authenticationApi.a.b.put("x-shopney-request-id", key);
            authenticationApi.b(request,
                    new ApiCallback<AuthenticateResponseDto>() {
                        @Override
                        public void a(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                            ErrorReporter.reportFailedRequest(request, e, "Quillstore", "/authenticate", key);
                            // A 500 reports an error and stops. A 400 also forgets the selected
                            // store. Every other failure clears the token, retries once, and then
                            // calls loadAppConfig, which, finding no token, sends the error
                            // through InitialDataLoader.
                            if (statusCode == 500) {
                                reportError(AppInitializer.this, new Exception(), 500);
                            } else {
                                if (statusCode == 400) {
                                    BelritoApplication.instance.preferences.edit().remove("multiStoreSelectedStore").commit();
                                }
                                BelritoApplication.instance.authToken = null;

                                if (canRetry("authenticate")) {
                                    authenticate(shopName);
                                } else {
                                    loadAppConfig(AppInitializer.this, statusCode);
                                }
                            }

                        }

                        @Override
                        public void c(AuthenticateResponseDto result, int statusCode, Map<String, List<String>> responseHeaders) {
                            BelritoApplication.instance.authToken = result.b();
                            BelritoApplication.instance.G = result.a() != null ? result.a() : false;
                            // When the response flags a multi-store account and no store has been
                            // chosen yet, loading is cancelled on appContext, which must implement
                            // LoadCallback for this cast.
                            if (result.a() != null && result.a() && TextUtils.isEmpty(BelritoApplication.instance.preferences.getString("multiStoreSelectedStore", ""))) {
                                ((LoadCallback) appContext).onLoadCancelled();
                            } else {
                                loadAppConfig(AppInitializer.this, statusCode);
                            }
                        }

                        @Override
                        public void b(long bytesWritten, long contentLength, boolean done) {

                        }

                        @Override
                        public void d(long bytesRead, long contentLength, boolean done) {

                        }
                    });
        } catch (ApiException e) {

            e.printStackTrace();
        }
    }

    /**
     * Starts a full load: it resets the retry counters and loadedSections, rebuilds the pending
     * product ids from favourites, the basket and the launch parameters, then authenticates when
     * online or shows an error dialog with a ShopneyCurrencyTask in mode 0.
     */
    public void reloadAppData() {
        requestCounts = null;
        loadedSections = new ArrayList<>();
        BelritoApplication.instance.f0.clear();
        ArrayList<String> favIds = new ArrayList<>();

        Set<String> favoritesIdsSet = BelritoApplication.instance.preferences.getStringSet("favoriteteList", null);
        RealmResults<Product> fadvCache = RealmStore.getFavouriteProducts(Realm.b0());

        // When there is no favourites set in preferences but Realm holds favourite products, the
        // set is rebuilt from their ids and committed, so later launches read it from preferences.
        if (favoritesIdsSet == null && !fadvCache.isEmpty()) {
            favoritesIdsSet = new HashSet<>();

            for (Product favProduct : fadvCache) {
                favoritesIdsSet.add(AppUtils.toProductId(favProduct.a()));
            }

            BelritoApplication.instance.preferences.edit().putStringSet("favoriteteList", favoritesIdsSet).commit();
        }

        if (favoritesIdsSet != null) {
            Object[] objArr = favoritesIdsSet.toArray();
            // Each favourite's position in the array becomes its order in favoriteSequences, and
            // ids that already have an order keep it. The array comes from a HashSet, so the order
            // is not guaranteed to match the order in which favourites were added.
            for (int i = 0; i < objArr.length; i++) {
                if (!favIds.contains(AppUtils.toProductId((String) objArr[i]))) {
                    favIds.add(AppUtils.toProductId((String) objArr[i]));
                }

                if (!BelritoApplication.instance.getFavoriteSequences().containsKey(AppUtils.toProductId((String) objArr[i]))) {
                    BelritoApplication application = BelritoApplication.instance;
                    String favoriteId = AppUtils.toProductId((String) objArr[i]);
                    if (application.favoriteSequences == null) {
                        application.favoriteSequences = new LinkedHashMap<>();
                    }
                    application.favoriteSequences.put(favoriteId, i);
                }
            }
        }

        if (BelritoApplication.instance.k == null) {
            BelritoApplication.instance.k = new ArrayList<>();
        }

        // Products found for basket keys are added to instance.k and favIds, so basket products
        // are fetched along with favourites. Keys without a stored product are skipped.
        for (String token : BelritoApplication.instance.getBasketItems().keySet()) {
            String id = RealmStore.findProductByVariantValue(token) == null ?
                    null : RealmStore.findProductByVariantValue(token).a();
            if (id != null && !favIds.contains(AppUtils.toProductId(id))) {
                BelritoApplication.instance.k.add(AppUtils.toProductId(id));
                favIds.add(AppUtils.toProductId(id));
            }
        }

        LinkedHashMap<String, Integer> pendingProductsMap = BelritoApplication.instance.getBasketItems();
        ArrayList<String> productIds = new ArrayList<>();
        for (String productId : pendingProductsMap.keySet()) {
            if (!productId.contains("gid://")) {
                productIds.add(productId);
            }
        }

        if (!productIds.isEmpty()) {
            for (String productId : productIds) {
                pendingProductsMap.put(AppUtils.toProductId(productId), pendingProductsMap.remove(productId));
            }
        }

        BelritoApplication.instance.saveBasket(pendingProductsMap);

        // Launch ids join instance.f0 and instance.k only when missing, so a deep-linked product
        // already in the favourites is not added twice.
        if (productId != null && !BelritoApplication.instance.f0.contains(productId)) {
            BelritoApplication.instance.f0.add(productId);
        }
        if (shopifyProductId != null && !BelritoApplication.instance.f0.contains(shopifyProductId)) {
            BelritoApplication.instance.f0.add(shopifyProductId);
        }

        if (!TextUtils.isEmpty(productId) ||
                !TextUtils.isEmpty(shopifyProductId)) {
            if (BelritoApplication.instance.k == null) {
                BelritoApplication.instance.k = new ArrayList<>();
            }
            if (!TextUtils.isEmpty(productId) &&
                    !BelritoApplication.instance.k.contains(productId)) {
                BelritoApplication.instance.k.add(productId);
            }
            if (!TextUtils.isEmpty(shopifyProductId) &&
                    !BelritoApplication.instance.k.contains(shopifyProductId)) {
                BelritoApplication.instance.k.add(shopifyProductId);
            }
        }

        // favIds are added to f0 after the launch ids, with no duplicate check against them.
        BelritoApplication.instance.f0.addAll(favIds);
        callback.onLoadStarted();

        if (AppUtils.isOnline(appContext)) {
            authenticate(shopDomain);
        } else {
            new AlertDialogBuilder(appContext).showErrorDialog(
                    new ShopneyCurrencyTask(this, 0), false, null);
        }
    }

    /**
     * Passes menus to ConfigCallback, translated when a translation service is configured. An
     * empty list skips translation and succeeds right away. With translation disabled,
     * ListSaveRunnable is posted through new Handler(), which binds to the calling thread's
     * Looper, so this must be called on a thread that has one. Any exception reports false.
     */
    public final void translateMenus(List<MenuItem> menuItemList, InitialDataConfigDto initialDataConfigDto) {
        Realm.b0();
        ResultCallback callback = new ConfigCallback(this, initialDataConfigDto);
        try {
            if (TranslationApi.isEnabled()) {
                if (menuItemList.isEmpty()) {
                    callback.onResult(true, menuItemList);
                } else {
                    app.callbacks.MainThreadListCallback listener = new app.callbacks.MainThreadListCallback(callback, menuItemList);
                    if (AppConfig.isLangshopEnabled()) {
                        ArrayList<ItemInfo> itemInfoList = TranslationApi.menuItems(menuItemList);
                        TranslationApi.requestTranslations("https://api.langshop.app/translate", itemInfoList, new JsonListCallback(itemInfoList, menuItemList, listener, 1));
                    } else if (AppConfig.isWeglotEnabled()) {
                        ArrayList<ItemInfo> itemInfoList = TranslationApi.menuItems(menuItemList);
                        TranslationApi.requestWordTranslations(TranslationApi.translateUrl(), itemInfoList, new VariantListCallback(itemInfoList, menuItemList, listener));
                    } else {
                        listener.onResult(false);
                    }
                }

            } else {
                ListSaveRunnable task = new ListSaveRunnable(menuItemList, callback);
                final Handler handler = new Handler();
                handler.post(task);
            }
        } catch (Exception e) {
            callback.onResult(false);
            e.printStackTrace();
        }
    }
}
