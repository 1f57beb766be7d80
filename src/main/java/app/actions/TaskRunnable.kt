/*
 * Carries the result of an asynchronous request back to the object that started it and runs the
 * matching follow-up. Each public constructor fixes its own kind number from 0 to 19 and stores
 * its three non-flag arguments in target, payload and callback in a set order. run() switches on
 * that kind and casts the three values back to the types that constructor accepted. Because the
 * primary constructor is private, a kind can only be paired with its own argument types. Depending
 * on the kind, the follow-up updates a screen or adapter, opens a product or category screen,
 * stores data through RealmStore, or notifies a callback.
 */
package app.actions

import android.app.AlertDialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.R
import app.bootstrap.ResultCallback
import app.callbacks.AlertDialogBuilder
import app.callbacks.BoolCallback
import app.callbacks.ProductsLoadListener
import app.callbacks.RealmStore
import app.checkout.callbacks.FragmentAlertTask as CheckoutRunnable
import app.checkout.callbacks.OrderResultCallback
import org.greenrobot.eventbus.EventBus
import sizechart.SizeChart
import app.data.AppConfig
import app.data.CachedItem
import app.data.Product
import app.events.SearchTermEvent
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonCategoryActivity
import com.belrito.base.activity.CommonFiltersActivity
import com.belrito.base.activity.IntegrationSearchFilterActivity
import com.belrito.base.activity.chat.ProductCheckCallback
import com.belrito.base.adapter.AllCollectionsType1Adapter
import com.belrito.base.adapter.AllCollectionsType2Adapter
import com.belrito.base.adapter.AllCollectionsType2SubAdapter
import com.belrito.base.adapter.AllCollectionsType3Adapter
import com.belrito.base.adapter.AllCollectionsType4Adapter
import com.belrito.base.adapter.BasketWidgetAdapter
import com.belrito.base.adapter.NotificationAdapter
import com.belrito.base.adapter.OrderShopifyAdapter
import com.belrito.base.fragment.AllCollectionType1Fragment
import com.belrito.base.fragment.AllCollectionType2Fragment
import com.belrito.base.fragment.AllCollectionType2SubFragment
import com.belrito.base.fragment.AllCollectionType3Fragment
import com.belrito.base.fragment.AllCollectionType4Fragment
import com.belrito.base.fragment.CommonShippingFragment
import com.belrito.base.fragment.ReviewResultCallback
import com.belrito.base.util.AppUtils
import com.belrito.base.util.DataHolder
import com.belrito.theme5.activity.Theme5ProductDetailActivity
import org.json.JSONObject
import search.result.SearchParser

/**
 * Follow-up of an asynchronous request for the screen, adapter or tracker that
 * started it; [kind] selects which action runs.
 */
class TaskRunnable private constructor(
    val kind: Int,
    val success: Boolean,
    val target: Any?,
    val payload: Any?,
    val callback: Any?,
) : Runnable {

    /**
     * Kind 4 stores the dialog in target, the basket holder in payload and the adapter in
     * callback, and run() reads them back in that order.
     */
    constructor(dialog: AlertDialog?, success: Boolean, holder: BasketWidgetAdapter.BasketWidgetHolder?, adapter: BasketWidgetAdapter?)
        : this(4, success, dialog, holder, adapter)

    /**
     * Kind 1 puts the request's response array in payload. run() only reads element 0 of that
     * array.
     */
    constructor(activity: CommonFiltersActivity?, success: Boolean, responses: Array<out Any?>?, callback: BoolCallback?)
        : this(1, success, activity, responses, callback)

    /**
     * Kind 2 is built like kind 1, but with a ProductsLoadListener in place of the BoolCallback.
     */
    constructor(activity: IntegrationSearchFilterActivity?, success: Boolean, responses: Array<out Any?>?, listener: ProductsLoadListener?)
        : this(2, success, activity, responses, listener)

    /**
     * For kind 3, success comes third rather than second. The dialog goes to payload and the
     * product id goes to callback, where run() reads it as a String.
     */
    constructor(productCheck: ProductCheckCallback?, dialog: AlertDialog?, success: Boolean, productId: String?)
        : this(3, success, productCheck, dialog, productId)

    /**
     * Kinds 6 to 10 each pair one collection fragment with its own adapter type. run() handles all
     * five with the same steps, apart from the refresh call.
     */
    constructor(fragment: AllCollectionType1Fragment?, success: Boolean, links: List<*>?, adapter: AllCollectionsType1Adapter?)
        : this(6, success, fragment, links, adapter)

    constructor(fragment: AllCollectionType2Fragment?, success: Boolean, links: List<*>?, adapter: AllCollectionsType2Adapter?)
        : this(7, success, fragment, links, adapter)

    constructor(fragment: AllCollectionType2SubFragment?, success: Boolean, links: List<*>?, adapter: AllCollectionsType2SubAdapter?)
        : this(8, success, fragment, links, adapter)

    constructor(fragment: AllCollectionType3Fragment?, success: Boolean, links: List<*>?, adapter: AllCollectionsType3Adapter?)
        : this(9, success, fragment, links, adapter)

    constructor(fragment: AllCollectionType4Fragment?, success: Boolean, links: List<*>?, adapter: AllCollectionsType4Adapter?)
        : this(10, success, fragment, links, adapter)

    /**
     * Kind 13 stores the addresses in payload and customerTypeObjArr in callback. On failure,
     * run() passes customerTypeObjArr on to the checkout runnable.
     */
    constructor(fragment: CommonShippingFragment?, success: Boolean, addresses: Array<Any?>?, customerTypeObjArr: Array<Any?>?)
        : this(13, success, fragment, addresses, customerTypeObjArr)

    constructor(reviewCallback: ReviewResultCallback?, success: Boolean, response: Array<Any?>?, localOrders: ArrayList<*>?)
        : this(12, success, reviewCallback, response, localOrders)

    constructor(activity: Theme5ProductDetailActivity?, success: Boolean, sizeChartContainer: ViewGroup?, sizeChart: SizeChart?)
        : this(18, success, activity, sizeChartContainer, sizeChart)

    /**
     * Kind 11 keeps the connection so run() can build the order list from it when the request
     * fails.
     */
    constructor(orderCallback: OrderResultCallback?, success: Boolean, response: Array<Any?>?, connection: com.shopify.buy3.b_2.d8_2?)
        : this(11, success, orderCallback, response, connection)

    /**
     * Kind 19 is the only kind that falls to the else branch of run(), because every other kind
     * from 0 to 18 has its own branch.
     */
    constructor(downloadTracker: ve.c_2?, success: Boolean, customTracker: te.c_2?, extra: ve.c_2.a_2?)
        : this(19, success, downloadTracker, customTracker, extra)

    /**
     * From this constructor on, success is the first argument.
     */
    constructor(success: Boolean, adapter: NotificationAdapter?, categoryId: hb.v_2?, dialog: AlertDialog?)
        : this(5, success, adapter, categoryId, dialog)

    /**
     * Kind 0 holds two hb.t_2 objects. run() sets a field on the first one and checks the same
     * field on the second.
     */
    constructor(success: Boolean, idServiceComplete: hb.t_2?, handleServiceComplete: hb.t_2?, callback: BoolCallback?)
        : this(0, success, idServiceComplete, handleServiceComplete, callback)

    constructor(success: Boolean, categories: List<*>?, params: HashMap<*, *>?, callback: BoolCallback?)
        : this(14, success, categories, params, callback)

    /**
     * The constructors for kinds 16, 15 and 17 differ only in the static type of the fallback, so
     * overload resolution picks the kind. A bare null fallback would be ambiguous between them.
     */
    constructor(success: Boolean, items: Array<Any?>?, resultCallback: ResultCallback?, fallback: ArrayList<*>?)
        : this(16, success, items, resultCallback, fallback)

    constructor(success: Boolean, items: Array<Any?>?, resultCallback: ResultCallback?, fallback: CachedItem?)
        : this(15, success, items, resultCallback, fallback)

    constructor(success: Boolean, items: Array<Any?>?, resultCallback: ResultCallback?, fallback: Product?)
        : this(17, success, items, resultCallback, fallback)

    /**
     * Each branch casts the stored values back with as. A cast to a non-null type throws if the
     * constructor received null there, so callers must supply every value the chosen branch casts
     * as non-null.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0: the callback is never called on failure.
                val productLiveData = target as hb.t_2
                val productLiveData2 = payload as hb.t_2
                val onComplete = callback as BoolCallback
                if (success) {
                    // On success the first object's a is set to true. The callback then fires with
                    // true only if the second object's a is already true.
                    productLiveData.a = true
                    if (productLiveData2.a)
                        onComplete.onResult(true)
                }
            }
            1 -> {
                val self = target as CommonFiltersActivity
                val responses = payload as Array<Any?>?
                val onComplete = callback as BoolCallback
                try {
                    // Only a successful response with at least one element updates the activity.
                    // Any other outcome reports false.
                    if (success && responses != null && responses.size > 0) {
                        // The activity's filter JSON is replaced first, because the filter list on
                        // the next line is parsed from it.
                        self.filtersJson = responses[0] as JSONObject?
                        self.filterList = SearchParser.parseFilters(self.filtersJson)
                        // failed is cleared before the callback, so the callback sees the activity
                        // in its loaded state.
                        self.failed = false
                        onComplete.onResult(true)
                    } else {
                        onComplete.onResult(false)
                    }
                } catch (e: Exception) {
                    // An exception thrown anywhere in the branch, including a failed cast of
                    // element 0, is caught here.
                    e.printStackTrace()
                }
            }
            2 -> {
                val self = target as IntegrationSearchFilterActivity
                val responses = payload as Array<Any?>?
                val productsLoader = callback as ProductsLoadListener?
                if (!success)
                    return
                try {
                    // A null or empty response array throws at this point. The catch at the end of
                    // the branch handles it, so nothing is loaded.
                    self.json = responses!![0] as JSONObject?
                    val products =
                        SearchParser.parseSearchResults(self.json)
                    // isLoading comes from the paging data when Searchanise is off. When it is on,
                    // isLoading is set from hasMoreResults on the next check, and only if products
                    // were parsed.
                    if (!AppConfig.isSearchaniseEnabled()) {
                        val pair = SearchParser.parsePaging(
                            self.json,
                            self.params
                        )
                        self.isLoading = pair.hasNextPage
                    }
                    // When parsing yields a list, that list, the params text, the list's size and
                    // isLoading go to the listener. For example, 20 products with no next page
                    // gives count 20 and false.
                    if (products != null) {
                        if (AppConfig.isSearchaniseEnabled()) {
                            self.isLoading = SearchParser.hasMoreResults(self.json)
                        }
                        productsLoader!!.onProductsLoaded(
                            products, self.params.toString(), products.size, self.isLoading,
                            null, 0
                        )
                        // Searchspring and Searchanise post the parsed did-you-mean text as the
                        // search term, while Boost posts the activity's own query. With none of
                        // these enabled, no event is posted.
                        if (AppConfig.isSearchspringEnabled() || AppConfig.isSearchaniseEnabled()) {
                            val event = SearchTermEvent()
                            event.term = SearchParser.parseDidYouMean(self.json)
                            EventBus.getDefault().post(event)
                        } else if (AppConfig.isBoostSearchEnabled()) {
                            val event = SearchTermEvent()
                            event.term = self.query
                            EventBus.getDefault().post(event)
                        }
                        // The activity is told the search completed only after the listener and
                        // the event bus have been notified.
                        self.onSearchCompleted()
                    } else {
                        // A null product list is reported as an empty page: no products, params
                        // "0", count 0 and no further loading.
                        productsLoader!!.onProductsLoaded(
                            null, "0", 0, false, null, 0
                        )
                    }
                } catch (ex: Exception) {
                    // Any exception in the branch is only logged, and the listener is not
                    // notified.
                    Log.d("test event", ex.localizedMessage)
                }
            }
            3 -> {
                val self = target as ProductCheckCallback
                val dialog = payload as AlertDialog
                // The waiting dialog is dismissed before branching, so it closes whatever the
                // outcome.
                dialog.dismiss()
                if (!success) {
                    // On failure, the user gets the no-product alert from the chat screen's
                    // strings instead of a navigation.
                    AlertDialogBuilder(self.adapter.context).showAlert(
                        self.adapter.chatScreen.getString(R.string.chat_application_alert_message_no_product),
                        self.adapter.chatScreen.getString(R.string.button_title_ok),
                        null,
                        false
                    )
                } else {
                    // The product detail activity class is resolved through AppUtils with the key
                    // "productDetail".
                    val i = Intent(
                        self.adapter.context,
                        AppUtils.getActivityClass(
                            "productDetail",
                            true
                        )
                    )
                    // The product id is sent both on its own and as a one-element id list, so the
                    // detail screen receives both extras.
                    val productId = callback as String?
                    val productList = mutableListOf(
                        productId
                    ).toTypedArray()
                    i.putExtra("productId", productId)
                    i.putExtra("productIdList", productList)
                    self.adapter.chatScreen.startActivity(i)
                }
            }
            4 -> {
                val dialog = target as AlertDialog

                val response = payload as BasketWidgetAdapter.BasketWidgetHolder
                val self = callback as BasketWidgetAdapter

                // The dialog closes before the success check, so it is dismissed even when the
                // request failed.
                dialog.dismiss()
                if (!success)
                    return
                // The product goes into DataHolder under "basketWidget" before the activity
                // starts.
                DataHolder.getInstance().put(
                    "basketWidget",
                    response.getProduct()
                )
                val i = Intent(self.context, AppUtils.getActivityClass("productDetail", true))
                i.putExtra("productId", response.getProduct().getId())
                // position is always 0 for a product opened from the basket widget.
                i.putExtra("position", 0)
                self.context.startActivity(i)
            }
            5 -> {
                val self = target as NotificationAdapter
                val alertDialog = callback as AlertDialog
                val result = payload as hb.v_2
                // Kind 5: failure returns without opening the category or touching the dialog.
                if (!success)
                    return
                // The payload's a is read as the category id. If it is null, the extra is still
                // put, with a null value.
                val categoryId = result.a as String?
                val intent = Intent(self.context, CommonCategoryActivity::class.java)
                intent.putExtra("categoryId", categoryId)
                self.context.startActivity(intent)
                // The dialog is hidden after the category screen has been started.
                alertDialog.hide()
            }
            6 -> {
                val self = target as AllCollectionType1Fragment
                val allProductCategoryLinks = payload as List<*>
                val adapter = callback as AllCollectionsType1Adapter
                // Kinds 6 to 10 hide the loading layout and, on page 0, call a() on the skeleton
                // screen. Both happen whether or not the request succeeded.
                if (self.loadingLayout != null) {
                    self.loadingLayout!!.visibility = View.GONE
                }
                if (self.page == 0 && self.skeletonScreen != null) {
                    (self.skeletonScreen as l1.c_2).a()
                }
                if (success) {
                    // On success, the category links are stored through RealmStore before the
                    // adapter refreshes with the fragment's current categories, id and page.
                    RealmStore.updateProductCategoryLinks(com.google.gson.internal.a_2.b(allProductCategoryLinks) as ArrayList<String>)
                    adapter.refresh(self.categories, self.categoryId, self.page)
                }
            }
            7 -> {
                val self = target as AllCollectionType2Fragment
                val allProductCategoryLinks = payload as List<*>
                val adapter = callback as AllCollectionsType2Adapter
                if (self.loadingLayout != null) {
                    self.loadingLayout!!.visibility = View.GONE
                }
                if (self.page == 0 && self.skeletonScreen != null) {
                    (self.skeletonScreen as l1.c_2).a()
                }
                if (success) {
                    RealmStore.updateProductCategoryLinks(com.google.gson.internal.a_2.b(allProductCategoryLinks) as ArrayList<String>)
                    // The type 2 adapter refreshes with only the category id and page, unlike the
                    // other collection kinds.
                    adapter.refresh(self.categoryId, self.page)
                }
            }
            8 -> {
                val self = target as AllCollectionType2SubFragment
                val allProductCategoryLinks = payload as List<*>
                val adapter = callback as AllCollectionsType2SubAdapter
                if (self.loadingLayout != null) {
                    self.loadingLayout!!.visibility = View.GONE
                }
                if (self.page == 0 && self.skeletonScreen != null) {
                    (self.skeletonScreen as l1.c_2).a()
                }
                if (success) {
                    RealmStore.updateProductCategoryLinks(com.google.gson.internal.a_2.b(allProductCategoryLinks) as ArrayList<String>)
                    adapter.refresh(self.categories, self.categoryId, self.page)
                }
            }
            9 -> {
                val self = target as AllCollectionType3Fragment
                val allProductCategoryLinks = payload as List<*>
                val adapter = callback as AllCollectionsType3Adapter
                if (self.loadingLayout != null) {
                    self.loadingLayout!!.visibility = View.GONE
                }
                if (self.page == 0 && self.skeletonScreen != null) {
                    (self.skeletonScreen as l1.c_2).a()
                }
                if (success) {
                    RealmStore.updateProductCategoryLinks(com.google.gson.internal.a_2.b(allProductCategoryLinks) as ArrayList<String>)
                    adapter.refresh(self.categories, self.categoryId, self.page)
                }
            }
            10 -> {
                val self = target as AllCollectionType4Fragment
                val allProductCategoryLinks = payload as List<*>
                val adapter = callback as AllCollectionsType4Adapter
                if (self.loadingLayout != null) {
                    self.loadingLayout!!.visibility = View.GONE
                }
                if (self.page == 0 && self.skeletonScreen != null) {
                    (self.skeletonScreen as l1.c_2).a()
                }
                if (success) {
                    RealmStore.updateProductCategoryLinks(com.google.gson.internal.a_2.b(allProductCategoryLinks) as ArrayList<String>)
                    adapter.refresh(self.categories, self.categoryId, self.page)
                }
            }
            11 -> {
                val self = target as OrderResultCallback
                val response = payload as Array<Any?>
                val connection = callback as com.shopify.buy3.b_2.d8_2?
                if (success) {
                    // Kind 11: on success, the orders list is rebuilt from element 0 of the
                    // response, which must be a List.
                    self.fragment.recyclerView.adapter =
                        OrderShopifyAdapter(
                            response[0] as List<*>,
                            self.fragment.activity,
                            self.fragment.listener
                        )
                } else {
                    // On failure, the list is built from the connection's n() result instead. This
                    // throws if no connection was given.
                    self.fragment.recyclerView.adapter = OrderShopifyAdapter(
                        connection!!.n(),
                        self.fragment.activity,
                        self.fragment.listener
                    )
                }
            }
            12 -> {
                val self = target as ReviewResultCallback
                val response = payload as Array<Any?>
                val localOrders = callback as ArrayList<*>?
                if (success) {
                    // Kind 12 swaps the review adapter in the same way: the fetched list on
                    // success, the local orders otherwise.
                    self.fragment.recyclerView.adapter =
                        self.fragment.ReviewAdapter(response[0] as List<*>)
                } else {
                    self.fragment.recyclerView.adapter = self.fragment.ReviewAdapter(localOrders)
                }
            }
            13 -> {
                val self = target as CommonShippingFragment
                val addresses = payload as Array<Any?>
                val customerTypeObjArr = callback as Array<Any?>?
                if (success) {
                    // Kind 13: on success, element 0 becomes the application-wide shipping
                    // address, and the screen then navigates back.
                    BelritoApplication.instance.shippingAddress = addresses[0] as com.shopify.buy3.b_2.g6_2?
                    self.parentActivity.onBackPressed()
                } else if (self.activity != null) {
                    // On failure, the checkout runnable with kind 11 is posted to the UI thread,
                    // but only while the fragment is still attached to an activity.
                    self.activity!!.runOnUiThread(
                        CheckoutRunnable(
                            self,
                            customerTypeObjArr,
                            11
                        )
                    )
                }
            }
            14 -> {
                val categories = target as List<*>
                val params = payload as HashMap<*, *>
                val onComplete = callback as BoolCallback
                if (success) {
                    // Kind 14: on success, io.realm.n0_2.b0() is called before the categories are
                    // fetched asynchronously.
                    io.realm.n0_2.b0()
                    // CallbackAdapter receives the params and the original callback, so the result
                    // is reported once the fetch finishes rather than here.
                    RealmStore.fetchCategoriesAsync(
                        categories,
                        CallbackAdapter(
                            params,
                            onComplete
                        )
                    )
                } else {
                    // A failed request reports false at once without touching RealmStore.
                    onComplete.onResult(false)
                }
            }
            15 -> {
                val _1CachedItem = target as Array<Any?>
                val resultCallback = payload as ResultCallback
                val _2CachedItem = callback as CachedItem?
                if (success) {
                    RealmStore.saveCachedItem(_1CachedItem[0] as CachedItem?)
                    resultCallback.onResult(true, _1CachedItem[0])
                } else {
                    RealmStore.saveCachedItem(_2CachedItem)
                    resultCallback.onResult(true, _2CachedItem)
                }
            }
            16 -> {
                val _1CachedItem = target as Array<Any?>
                val resultCallback = payload as ResultCallback
                val _2CachedItem = callback as ArrayList<*>?

                if (success) {
                    // Element 0 is cast to a list of ShowcaseItem before saving. The fallback list
                    // on failure gets the same cast.
                    RealmStore.saveSequenceItems(_1CachedItem[0] as List<app.data.ShowcaseItem>?)
                    resultCallback.onResult(true, _1CachedItem[0])
                } else {
                    RealmStore.saveSequenceItems(_2CachedItem as List<app.data.ShowcaseItem>?)
                    resultCallback.onResult(true, _2CachedItem)
                }
            }
            17 -> {
                val _1Product = target as Array<Any?>
                val resultCallback = payload as ResultCallback
                val _2Product = callback as Product?
                if (success) {
                    // This kind saves through saveProductPreservingState rather than a plain save.
                    RealmStore.saveProductPreservingState(_1Product[0] as Product?)
                    resultCallback.onResult(true, _1Product[0])
                } else {
                    RealmStore.saveProductPreservingState(_2Product)
                    resultCallback.onResult(true, _2Product)
                }
            }
            18 -> {
                val self = target as Theme5ProductDetailActivity
                val sizeChartContainer = payload as ViewGroup
                val post = callback as SizeChart
                if (success) {
                    // Kind 18: on success, the activity binds the size chart into the given
                    // container.
                    self.bindSizeChart(sizeChartContainer, post)
                } else {
                    // On failure, the container is hidden and its click listener removed, so a tap
                    // on the empty chart does nothing.
                    sizeChartContainer.visibility = View.GONE
                    sizeChartContainer.setOnClickListener(null)
                }
            }
            else -> {
                val self = target as ve.c_2
                val customTracker = payload as te.c_2
                val post = callback as ve.c_2.a_2
                if (success) {
                    try {
                        // Kind 19: on success, the thread running this pauses for 3000 ms before
                        // tracking, and whichever thread calls run() is blocked during that time.
                        // An interruption is logged and tracking goes on.
                        Thread.sleep(3000)
                    } catch (e: Exception) {
                        ye.a_2.a("ContentValues").d(e)
                    }
                }
                ye.a_2.a(ve.c_2.h).a("Tracking app download...")
                val p2 =
                    "http://" + self.g.packageName + ":" + (self.f ?: self.g.versionCode)
                var referrer: String? = self.c.getInstallerPackageName(self.g.packageName)
                // The installer package name is cut to its first 200 characters.
                if (referrer != null && referrer.length > 200) {
                    referrer = referrer.substring(0, 200)
                }
                // Only when the installer is com.android.vending are the stored referrer extras
                // appended. For example, extras a=1 give com.android.vending/?a=1.
                if (referrer != null && referrer.equals("com.android.vending")) {
                    val referralParams =
                        self.a.a.c.getString("referrer.extras", null)
                    if (referralParams != null) {
                        referrer += "/?$referralParams"
                    }
                }
                if (referrer != null) {
                    referrer = "http://$referrer"
                }
                val builder = self.a
                // Six fields are set on the tracker before self.a's d() is called with it.
                customTracker.c(te.b_2.EVENT_CATEGORY, "Application")
                customTracker.c(te.b_2.EVENT_ACTION, "downloaded")
                customTracker.c(te.b_2.ACTION_NAME, "application/downloaded")
                customTracker.c(te.b_2.URL_PATH, "/application/downloaded")
                customTracker.c(te.b_2.DOWNLOAD, p2)
                customTracker.c(te.b_2.REFERRER, referrer)
                builder.d(customTracker)
                ye.a_2.a(ve.c_2.h).a("... app download tracked.")
            }
        }
    }
}
