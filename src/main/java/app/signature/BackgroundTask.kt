/*
 * Packs one of six unrelated jobs into a single Runnable: each constructor stores a type code and
 * five arguments, and run() switches on that code, casts the arguments back and does the job. The
 * jobs fetch a public key by kid and signal a waiting thread, attach a variant attribute adapter,
 * bind a featured product row, hand a product query response on for storage, open a deferred deep
 * link once or else apply menus, and add a page of items to a category screen. The order in which
 * each constructor stores its arguments must match the casts in its branch of run().
 */
package app.signature

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.bootstrap.AppInitializer
import app.bootstrap.CollectionsResultRelay
import app.callbacks.LineItemMapper
import app.callbacks.ProductsLoadListener
import app.callbacks.RealmStore
import app.data.AppConfig
import app.data.Attribute
import app.data.AppSettings as MenuConfig
import app.data.Product
import app.data.ProductSortOption
import app.deeplink.DeepLinkData
import app.loading.ProgressAnimator
import app.refresh.RefreshController
import app.security.PublicKeyResult
import app.network.ShopifyResponse

import com.belrito.BelritoApplication
import com.belrito.base.CommonVariant
import com.belrito.base.adapter.CommonBasketAdapter2
import com.belrito.base.util.AppUtils
import com.belrito.base.view.BelritoTextView
import com.belrito.theme5.adapter.Theme5ItemListAdapter
import com.belrito.theme5.fragment.Theme5CategoryFragment

import com.shopify.buy3.b_2.aa_2
import com.shopify.buy3.b_2.g9_2

import io.realm.x0_2 as RealmList
import io.realm.n0_2
import io.swagger.client.model.InitialDataConfigDto
import io.swagger.client.model.ThemeConfigDTO

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import org.json.JSONObject

/**
 * Callers pick the job by the constructor they use, and run() trusts that taskType and the slot
 * types agree, so a slot holding the wrong type throws ClassCastException when the task runs.
 */
internal class BackgroundTask : Runnable {
    /**
     * Selects the branch in run(): 0 to 4 match the first five constructors, and any other value,
     * which only the last constructor sets as 5, falls to the else branch.
     */
    @JvmField
    val taskType: Int

    /**
     * Untyped slots whose meaning depends on taskType; each constructor's assignment order is the
     * layout its branch in run() casts back.
     */
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val arg3: Any?
    @JvmField
    val arg4: Any?
    @JvmField
    val arg5: Any?

    constructor(
        openIdKeyUrl: URL?,
        result: PublicKeyResult,
        kid: String,
        lock: ReentrantLock,
        condition: Condition
    ) {
        // Key fetch job: when run() finishes, whether it succeeded or failed, it signals condition
        // while holding lock, so a thread waiting on it resumes.
        this.taskType = 0
        this.arg1 = openIdKeyUrl
        this.arg2 = result
        this.arg3 = kid
        this.arg4 = lock
        this.arg5 = condition
    }

    constructor(
        rvAtt: RecyclerView,
        variant: CommonVariant,
        variantType: Attribute,
        rootVariantLayout: ViewGroup,
        rootVariantInfo: LinearLayout
    ) {
        // Variant job: the RecyclerView gets an adapter for one attribute's variant info, and
        // rootVariantInfo is then added to rootVariantLayout.
        this.taskType = 1
        this.arg1 = rvAtt
        this.arg2 = variant
        this.arg3 = variantType
        this.arg4 = rootVariantLayout
        this.arg5 = rootVariantInfo
    }

    constructor(
        adapter: CommonBasketAdapter2,
        rvInitialData: List<Any?>?,
        title: String?,
        tvWidgetHeader: BelritoTextView,
        widgetView: CommonBasketAdapter2.FeaturedProductHolder
    ) {
        // Featured widget job; rvInitialData may be null, and a null or empty title leaves the
        // header unchanged.
        this.taskType = 2
        this.arg1 = adapter
        this.arg2 = rvInitialData
        this.arg3 = title
        this.arg4 = tvWidgetHeader
        this.arg5 = widgetView
    }

    constructor(
        oldItems: RealmList<Product>?,
        complete: ShopifyResponse,
        activity: Activity,
        sortBy: ProductSortOption,
        listener: ProductsLoadListener
    ) {
        // Product load job: complete must be a ShopifySuccess, or the cast in run() fails.
        this.taskType = 3
        this.arg1 = oldItems
        this.arg2 = complete
        this.arg3 = activity
        this.arg4 = sortBy
        this.arg5 = listener
    }

    constructor(
        app: AppInitializer,
        deeplinkData: DeepLinkData?,
        initData: InitialDataConfigDto,
        themeConfigDTO: ThemeConfigDTO,
        menuConfig: MenuConfig
    ) {
        // Startup job that opens a deferred deep link once, or else applies menus from the fetched
        // configuration.
        this.taskType = 4
        this.arg1 = app
        this.arg2 = deeplinkData
        this.arg3 = initData
        this.arg4 = themeConfigDTO
        this.arg5 = menuConfig
    }

    constructor(
        context: Theme5CategoryFragment,
        newItems: List<Any?>?,
        loadedItems: List<Any?>?,
        loadedDataNextPage: Boolean?,
        pageToken: String?
    ) {
        // Paging job: pageToken goes into arg3 and loadedItems into arg4, which is not the
        // parameter order, and run() reads the slots in this stored order.
        this.taskType = 5
        this.arg1 = context
        this.arg2 = newItems
        this.arg3 = pageToken
        this.arg4 = loadedItems
        this.arg5 = loadedDataNextPage
    }

    override fun run() {
        when (taskType) {
            // Reads the whole response body as UTF-8 JSON and stores the string found under kid in
            // result.key; a kid missing from the JSON still overwrites result.key with optString's
            // default.
            0 -> {
                val url = arg1 as URL
                val result = arg2 as PublicKeyResult
                val kid = arg3 as String
                val lock = arg4 as ReentrantLock
                val condition = arg5 as Condition
                val connection = url.openConnection() as HttpURLConnection
                try {
                    val body = connection.inputStream.reader(Charsets.UTF_8).readText()
                    connection.inputStream.close()
                    val response = JSONObject(body)
                    result.key = response.optString(kid)
                } catch (ex: Exception) {
                    // Failures are only logged at debug level, and result.key keeps whatever value
                    // it had before.
                    Log.d(PublicKeyFetcher::class.java.name, ex.message ?: "Error getting public key")
                } finally {
                    connection.disconnect()
                    // signal() requires holding the lock, hence withLock; running it in finally
                    // wakes the waiter on both success and failure.
                    lock.withLock {
                        condition.signal()
                    }
                }
            }
            1 -> {
                try {
                    val recyclerView = arg1 as RecyclerView
                    val variant = arg2 as CommonVariant
                    val variantType = arg3 as Attribute
                    val rootVariantLayout = arg4 as ViewGroup
                    val rootVariantInfo = arg5 as LinearLayout
                    // The new adapter is also recorded in variantInfoAdapters, so the variant
                    // keeps a reference to every adapter it has built.
                    recyclerView.adapter = variant.ItemVariantInfoAdapter(variant.getVariantInfoList(variantType))
                    variant.variantInfoAdapters.add(recyclerView.adapter as CommonVariant.ItemVariantInfoAdapter)
                    // Any exception in this branch is swallowed, including a failed cast or an
                    // IllegalStateException from addView when rootVariantInfo already has a
                    // parent.
                    rootVariantLayout.addView(rootVariantInfo)
                } catch (e: Exception) {
                }
            }
            2 -> {
                val adapter = arg1 as CommonBasketAdapter2
                val rvInitialData = arg2 as List<Any?>?
                val title = arg3 as String?
                val tvWidgetHeader = arg4 as BelritoTextView
                val widgetView = arg5 as CommonBasketAdapter2.FeaturedProductHolder

                // Copying into a fresh list means a null input binds as an empty row, and the
                // adapter never holds the caller's list.
                val initialData = ArrayList<Any?>()
                if (rvInitialData != null) {
                    initialData.addAll(rvInitialData)
                }
                if (!TextUtils.isEmpty(title)) {
                    tvWidgetHeader.text = title
                }
                // The cast to ArrayList<Product> is unchecked, so an element of another type only
                // fails when the adapter reads it.
                adapter.bindWidgetRow(initialData as ArrayList<Product>, widgetView.itemView)
            }
            3 -> {
                val oldItems = arg1 as RealmList<Product>?
                val complete = arg2 as ShopifyResponse.ShopifySuccess
                val activity = arg3 as Activity
                val sortBy = arg4 as ProductSortOption
                val listener = arg5 as ProductsLoadListener
                val nativeArray = io.realm.RealmList<Product>() // the plain RealmList, which the relay hands on as one
                // Earlier results go into the list first, so products from this response end up
                // after them.
                if (oldItems != null) {
                    nativeArray.addAll(oldItems)
                }
                val productResult = (complete.response.data as aa_2).e("products") as g9_2
                val productNodes = productResult.n()
                val itemSize = productNodes.size
                // When there are nodes, they are mapped to Product objects and passed to
                // RealmStore.fetchCategoriesAsync; the CollectionsResultRelay carries the old
                // items, the response, the nodes, the sort and the listener through to the end of
                // the load.
                if (itemSize > 0) {
                    val products = LineItemMapper.toProducts(productNodes)
                    n0_2.b0()
                    RealmStore.fetchCategoriesAsync(
                        products,
                        CollectionsResultRelay(nativeArray, productResult, activity, productNodes, sortBy, listener)
                    )
                } else {
                    // With no nodes, the listener is called at once with an empty list and zero
                    // counts, and storage is not touched.
                    listener.onProductsLoaded(RealmList(), null, 0, productResult.p().n(), null, 0)
                }
            }
            4 -> {
                val app = arg1 as AppInitializer
                val deeplinkData = arg2 as DeepLinkData?
                val initData = arg3 as InitialDataConfigDto
                val themeConfigDTO = arg4 as ThemeConfigDTO
                val menuConfig = arg5 as MenuConfig
                // The link opens only while the preference flag is unset and the data carries a
                // uri; in every other case the menus are applied instead.
                val uri = deeplinkData?.uri

                val appPrefs = BelritoApplication.instance.preferences
                if (!appPrefs.getBoolean("fb_deffered_deeplink", false) && deeplinkData != null && uri != null) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = uri
                        // A failure to start the activity, such as no app to handle the uri, is
                        // ignored, yet the flag is still set, so the link is not tried again.
                        AppInitializer.appContext.startActivity(intent)
                    } catch (ignored: Exception) {
                    }
                    BelritoApplication.instance.preferences.edit().putBoolean("fb_deffered_deeplink", true).apply()
                    // Returning here skips applyMenus for this run.
                    return
                }
                app.applyMenus(initData, themeConfigDTO, menuConfig)
            }
            else -> {
                val theme5CategoryFragment = arg1 as Theme5CategoryFragment
                val newItems = arg2 as List<Any?>?
                val pageToken = arg3 as String?
                val items = arg4 as List<Any?>?
                val loadedDataNextPage = arg5 as Boolean?
                try {
                    // With Shopify filtering on, the fragment caches newItems and reapplies its
                    // current sort label, if it has one.
                    if (AppConfig.isShopifyFilterEnabled()) {
                        theme5CategoryFragment.cachedItems = newItems
                        theme5CategoryFragment.sortLabel?.let { theme5CategoryFragment.applySortLabel(it) }
                    }
                    theme5CategoryFragment.progressBar.visibility = View.GONE
                    if (items != null) {
                        // canLoadMore takes loadedDataNextPage exactly as given, which may be
                        // null.
                        theme5CategoryFragment.canLoadMore = loadedDataNextPage
                        // Only the first page, found by the adapter still being empty, changes the
                        // loading indicator, the root layout and the empty or quick sort views;
                        // later pages just append.
                        if (theme5CategoryFragment.adapter != null && (theme5CategoryFragment.adapter as Theme5ItemListAdapter).items.isEmpty()) {
                            (theme5CategoryFragment.loadingIndicator as ProgressAnimator?)?.stop()
                            theme5CategoryFragment.rootLayout?.visibility = View.VISIBLE
                            // An empty first page shows the empty layout and returns before it
                            // adds items, stores pageToken or clears the refreshing state.
                            if (items.size < 1) {
                                theme5CategoryFragment.emptyLayout.visibility = View.VISIBLE
                                return
                            } else {
                                theme5CategoryFragment.emptyLayout.visibility = View.GONE
                                // The quick sort view appears only for a non-empty userId, an
                                // existing view and a stored config with quick sort enabled.
                                if (!AppUtils.isNullOrEmpty(theme5CategoryFragment.userId) && theme5CategoryFragment.quickSortView != null) {
                                    val config = RealmStore.findFirstConfigRecord(n0_2.b0())
                                    if (config.isQuickSortEnabled) {
                                        theme5CategoryFragment.quickSortView?.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                        (theme5CategoryFragment.adapter as Theme5ItemListAdapter).addItems(items as List<Product>)
                        theme5CategoryFragment.pageToken = pageToken
                        // A numeric token such as "3" also sets pageNumber to 3; any other token
                        // leaves pageNumber as it was.
                        if (pageToken != null && TextUtils.isDigitsOnly(pageToken)) {
                            theme5CategoryFragment.pageNumber = pageToken!!.toInt()
                        }
                        theme5CategoryFragment.adapter?.notifyDataSetChanged()
                    } else {
                        // A null page leaves the list unchanged; the empty layout and the stopped
                        // loader appear only when no page token has been stored yet.
                        theme5CategoryFragment.progressBar.visibility = View.GONE
                        if (theme5CategoryFragment.pageToken == null) {
                            theme5CategoryFragment.emptyLayout.visibility = View.VISIBLE
                            (theme5CategoryFragment.loadingIndicator as ProgressAnimator?)?.stop()
                        }
                    }
                    (theme5CategoryFragment.quickSortListener as RefreshController?)?.setRefreshing(false)
                } catch (e: Exception) {
                }
            }
        }
    }
}
