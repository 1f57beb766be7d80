/*
 * Serves as one callback object for several separate asynchronous flows: app start-up, shipping
 * results, page-service completion, favorites, collection queries and product detail tabs. Each
 * secondary constructor stores its four arguments in the generic slots target, primary, secondary
 * and holder and records a kind code. Each interface method casts those slots back to the types
 * its own flow stored, so a method only works on an instance built by the matching constructor.
 * Only the two-argument onResult looks at kind; the other methods have a single else branch and
 * ignore it. Most results are passed to a runnable on the UI or main thread rather than handled in
 * place, while the tab callback inflates its rows directly into the given container.
 */
package app.product.detail

import android.app.Activity
import android.app.AlertDialog
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import app.bootstrap.AppInitializer
import app.bootstrap.FilteredCollectionQuery
import app.bootstrap.ResultCallback2
import app.callbacks.BoolCallback
import app.callbacks.BoolResultCallback
import app.callbacks.RealmStore
import app.data.DescriptionTab
import app.data.Product
import app.data.AppSettings as ProductInfo
import app.data.ProductSortOption
import app.data.ShippingAddress
import app.deeplink.DeepLinkData as LoadTask
import metrics.ClientMetrics as MetricsReport
import app.belrito.callback.CallbackResult as MetricsCursorReader
import app.actions.ProductTabClickListener
import app.actions.TaskRunnable as ServicesCompletionTask
import app.query.QueryText
import app.checkout.callbacks.ListUpdateTask as ShippingResultTask
import app.signature.BackgroundTask
import app.product.detail.EventStoreHolder as EventStore
import hb.t_2 as CompletionFlag
import app.tasks.TaskRunnable
import com.belrito.base.R
import com.belrito.base.activity.BaseProductDetailActivity
import com.belrito.base.activity.BelritoBaseActivity
import com.belrito.base.fragment.CommonShippingFragment
import com.belrito.base.model.FontStyle
import com.belrito.base.util.AppUtils
import com.belrito.base.view.BelritoTextView
import com.belrito.base.view.ShopneyFavoriteView
import com.belrito.theme5.adapter.Theme5ItemListAdapter
import io.realm.n0_2
import io.swagger.client.model.InitialDataConfigDto
import io.swagger.client.model.ThemeConfigDTO
import java.util.ArrayList
import java.util.Locale

// One callback type shared by several screens; kind tells which constructor built it.
class ProductDetailTabsCallback private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val primary: Any,
    @JvmField val secondary: Any?,
    @JvmField val holder: Any,
) : EventStore.Function<SQLiteDatabase, MetricsReport>, BoolCallback, ResultCallback2,
    com.shopify.buy3.b_2.ca_2, LoadTask.Listener, BoolResultCallback {

    /**
     * Kind 5 is read by onLoaded, with the initializer in target, initial data in primary, theme
     * config in secondary and the settings object in holder.
     */
    constructor(
        initializer: AppInitializer,
        initialData: InitialDataConfigDto,
        themeConfig: ThemeConfigDTO,
        productInfo: ProductInfo,
    ) : this(5, initializer, initialData, themeConfig, productInfo)

    /**
     * Kind 3 stores the shipping key in primary and the checkout in secondary, the reverse of the
     * parameter order; the else branch of the two-argument onResult casts them back in that same
     * swapped order.
     */
    constructor(
        fragment: CommonShippingFragment,
        checkout: com.shopify.buy3.b_2.j6_2,
        shippingKey: String,
        address: ShippingAddress,
    ) : this(3, fragment, shippingKey, checkout, address)

    /**
     * Kind 4 stores the product args list, not the id, in target; j reads the collection id from
     * primary and the list from target.
     */
    constructor(collectionId: String, productArgs: ArrayList<*>, sortKey: String?, sortOption: ProductSortOption) : this(
        4,
        productArgs,
        collectionId,
        sortKey,
        sortOption,
    )

    /**
     * Kind 7 is read by onFinished, which needs the adapter's context to be a BelritoBaseActivity
     * for its cast to succeed.
     */
    constructor(adapter: Theme5ItemListAdapter, dialog: AlertDialog, product: Product, favoriteView: ShopneyFavoriteView) : this(
        7,
        adapter,
        dialog,
        product,
        favoriteView,
    )

    /**
     * Kind 1 is read by the single-argument onResult, which builds the detail tab rows into
     * collection.
     */
    constructor(activity: BaseProductDetailActivity, product: Product, webView: WebView, collection: ViewGroup) : this(
        1,
        activity,
        product,
        webView,
        collection,
    )

    /**
     * Kind 2 is the only kind that the two-argument onResult picks out explicitly; any other kind
     * goes to its shipping branch.
     */
    constructor(
        activity: BaseProductDetailActivity,
        idServiceComplete: CompletionFlag,
        handleServiceComplete: CompletionFlag,
        pageServicesOnComplete: BoolCallback,
    ) : this(
        2,
        activity,
        idServiceComplete,
        handleServiceComplete,
        pageServicesOnComplete,
    )

    /**
     * Kind 2 forwards the two completion flags and the page callback, and every other kind is
     * handled as the shipping callback, so an instance whose slots hold other types fails there
     * with a ClassCastException.
     */
    override fun onResult(success: Boolean, results: Array<Any?>?) {
        when (kind) {
            2 -> {
                val activity: Activity = target as BaseProductDetailActivity
                val idServiceComplete = primary as CompletionFlag
                val handleServiceComplete = secondary as CompletionFlag
                val pageServicesOnComplete = holder as BoolCallback
                // The flags and callback are passed to a runnable on the activity's UI thread, so
                // they are used there and not on the thread that delivered the result.
                activity.runOnUiThread(
                    ServicesCompletionTask(success, idServiceComplete, handleServiceComplete, pageServicesOnComplete),
                )
            }
            else -> {
                val fragment = target as CommonShippingFragment
                val checkout = secondary as com.shopify.buy3.b_2.j6_2
                // The slots are read in the kind 3 layout: the shipping key from primary and the
                // checkout from secondary.
                val shippingKey = primary as String
                val address = holder as ShippingAddress
                // The result is dropped if the fragment is no longer attached, because its activity
                // is then null.
                fragment.activity?.runOnUiThread(
                    ShippingResultTask(fragment, shippingKey, success, checkout, shippingKey, address, results),
                )
            }
        }
    }

    /**
     * Runs primary as raw SQL with no bind arguments and lets tryWithCursor drive the cursor
     * through a MetricsCursorReader built from the event store, the map in secondary and the
     * report builder in holder; the value returned is cast to MetricsReport.
     */
    override fun apply(database: SQLiteDatabase): MetricsReport {
        return when (kind) {
            else -> {
                EventStore.tryWithCursor(
                    database.rawQuery(primary as String, arrayOf<String>()),
                    MetricsCursorReader(target as EventStore, secondary as Map<Any?, Any?>, holder as MetricsReport.Builder),
                ) as MetricsReport
            }
        }
    }

    override fun onLoaded(task: LoadTask) {
        when (kind) {
            else -> {
                // Posts the BackgroundTask onto the main looper with the loaded task and the four
                // start-up values, so it runs on the main thread whichever thread reports the
                // load.
                Handler(Looper.getMainLooper())
                    .post(
                        BackgroundTask(
                            target as AppInitializer,
                            task,
                            primary as InitialDataConfigDto,
                            secondary as ThemeConfigDTO,
                            holder as ProductInfo,
                        ),
                    )
            }
        }
    }

    /**
     * For kind 1. If success is false, or if there is no product detail config, only
     * loadDescription is called on the passed web view. Otherwise tabs are collected in order: the
     * description tab, the configured detail tabs, then pages placed by tags. A row is inflated
     * for each tab that has both a title and a description.
     */
    override fun onResult(success: Boolean) {
        when (kind) {
            else -> {
                val activity: BaseProductDetailActivity = target as BaseProductDetailActivity
                val product: Product = primary as Product
                val webView: WebView = secondary as WebView
                val collection: ViewGroup = holder as ViewGroup

                if (success) {
                    val arrayList = ArrayList<DescriptionTab>()
                    // The config record is looked up here and again for each rendered tab. A null
                    // productDetailConfig skips every configured tab and every tag tab, so the
                    // list stays empty.
                    val customerConfig = RealmStore.findFirstConfigRecord(n0_2.b0()).productDetailConfig
                    if (customerConfig != null) {
                        // settings is asserted non-null, so a config without settings throws a
                        // NullPointerException. When the description sits outside the tabs, it
                        // goes to the web view instead of into the list.
                        if (!customerConfig.settings!!.isDescriptionOutsideTabs) {
                            if (!TextUtils.isEmpty(product.htmlDescription)) {
                                val descriptionTab = DescriptionTab()
                                // Locale.ROOT keeps the uppercased title independent of the device
                                // language. The null check on settings repeats the assertion made
                                // above.
                                if (customerConfig.settings != null && customerConfig.settings!!.isUppercaseTitles) {
                                    descriptionTab.title =
                                        activity.getString(R.string.product_detail_tab_description).uppercase(Locale.ROOT)
                                } else {
                                    descriptionTab.title =
                                        AppUtils.toCapitalize(activity.getString(R.string.product_detail_tab_description))
                                }
                                descriptionTab.description = product.htmlDescription
                                arrayList.add(descriptionTab)
                            }
                        } else {
                            activity.loadDescription(product, webView, collection)
                        }
                    } else {
                        activity.loadDescription(product, webView, collection)
                    }
                    var temp: DescriptionTab?
                    if (customerConfig != null) {
                        // detailTabs is asserted non-null, and its order is the order in which
                        // tabs are appended after the description tab.
                        for (detailTab in customerConfig.detailTabs!!) {
                            temp = DescriptionTab()

                            // register title
                            temp.title = activity.getDetailTabValue(product, detailTab, "title")
                            // register description (default is as url)
                            temp.description = activity.getDetailTabValue(product, detailTab, "link")
                            // A non-empty link takes priority over the description text and makes
                            // this a url tab; the type is passed on to ProductTabClickListener.
                            temp.type = "url"

                            // Falling back to the description text sets the type to the empty
                            // string.
                            if (TextUtils.isEmpty(temp.description)) {
                                temp.description = activity.getDetailTabValue(product, detailTab, "description")
                                temp.type = ""
                            }

                            // metafield tabs take the value of the product's matching metafield
                            if ("METAFIELD" == detailTab.type) {
                                // A METAFIELD tab replaces any link or description found above.
                                // Its description stays empty when the namespace or key is empty
                                // or when no metafield matches. The type set above is kept.
                                var metafieldValue = ""
                                val namespace: String? = detailTab.metafield!!.namespace
                                val key: String? = detailTab.metafield!!.key
                                if (!TextUtils.isEmpty(namespace) && !TextUtils.isEmpty(key)) {
                                    for (metafield in product.metafields) {
                                        // Only the first metafield with the same namespace and key
                                        // and a non-null value is used.
                                        if (namespace == metafield.namespace && key == metafield.key && metafield.value != null) {
                                            metafieldValue = metafield.value.toString()
                                            break
                                        }
                                    }
                                }
                                temp.description = metafieldValue
                            }
                            arrayList.add(temp)
                        }
                        // settings is asserted non-null again, and each tag is asserted non-null
                        // inside the loop.
                        if (customerConfig.settings!!.isTagTabsEnabled) {
                            for (tag in product.tags) {
                                // tags of the form "__tab<number>:<page>" place a page at that tab position
                                if (tag!!.contains("__tab") && tag.contains(":")) {
                                    // For the tag "__tab2:size-guide", the handle is "size-guide"
                                    // and the position is 2, and any text after a second colon is
                                    // dropped. If the prefix is not a whole number once "__tab" is
                                    // removed, toInt throws a NumberFormatException that leaves
                                    // this method.
                                    val pageHandle: String = tag.split(":")[1]
                                    val evenIntegerSplit = tag.split(":")[0].replace("__tab", "").toInt()

                                    // without a description tab in the list the positions shift down by one
                                    val index: Int = if (customerConfig.settings!!.isDescriptionOutsideTabs || TextUtils.isEmpty(product.htmlDescription)) {
                                        // Example with detail tabs A and B: with the description
                                        // tab the list is [Description, A, B] and "__tab1" gives
                                        // index 1, replacing A. Without it, the list is [A, B] and
                                        // "__tab1" gives index 0, again replacing A. "__tab0" is
                                        // not lowered, so it replaces the first entry in both
                                        // cases.
                                        if (evenIntegerSplit > 0) evenIntegerSplit - 1 else evenIntegerSplit
                                    } else evenIntegerSplit
                                    val page = RealmStore.findCachedItemByHandle(pageHandle)
                                    temp = DescriptionTab()
                                    // If the handle has no cached page, the tag is skipped and no
                                    // tab is added.
                                    if (page == null) continue

                                    temp.title = page.title
                                    temp.description = page.value
                                    // A page with no value text falls back to its link and becomes
                                    // a url tab; otherwise no type is set on it.
                                    if (TextUtils.isEmpty(temp.description)) {
                                        temp.description = page.link
                                        temp.type = "url"
                                    }

                                    // An index inside the list overwrites that entry rather than
                                    // inserting. An index at or past the end appends instead, so
                                    // "__tab9" on a three-entry list lands at position 3.
                                    if (arrayList.size > index) {
                                        arrayList[index] = temp
                                    }
                                    else {
                                        arrayList.add(temp)
                                    }
                                }
                            }
                        }
                    }

                    // Tabs with an empty title or description are skipped, which also drops
                    // METAFIELD tabs that found no matching value.
                    for (detailPageDescription in arrayList) {
                        if (!TextUtils.isEmpty(detailPageDescription.title) && !TextUtils.isEmpty(detailPageDescription.description)) {
                            // On theme4, a tab whose trimmed title equals the localized
                            // description title, ignoring case, gets the description row with its
                            // own web view. The case-insensitive match also catches the uppercased
                            // title set above.
                            if (RealmStore.findFirstConfigRecord(n0_2.b0()).themeName == "theme4" &&
                                detailPageDescription.title.trim()
                                    .equals(activity.getString(R.string.product_detail_tab_description), true)
                            ) {
                                val settings = RealmStore.findFirstConfigRecord(n0_2.b0()).productDetailConfig?.settings
                                // If the description is outside the tabs, this tab falls through
                                // to the plain row below; settings is asserted non-null here as
                                // well.
                                if (!settings!!.isDescriptionOutsideTabs) {
                                    val tempTitle = detailPageDescription.title
                                    val tempDescription = detailPageDescription.description
                                    val tabType = detailPageDescription.type
                                    val tabFrameLayout = LayoutInflater.from(activity)
                                        .inflate(
                                            R.layout.item_detail_tab_description_present_product_desc_theme4,
                                            collection,
                                            false,
                                        ) as LinearLayout

                                    val descriptionLayout: LinearLayout = tabFrameLayout.findViewById(R.id.product_description_ly)
                                    val titleView: BelritoTextView = tabFrameLayout.findViewById(R.id.tabTitleTv)
                                    val moreButton: BelritoTextView = tabFrameLayout.findViewById(R.id.view_more_tv)
                                    val descWebView: WebView = tabFrameLayout.findViewById(R.id.desc_webview)
                                    val fontStyle = FontStyle.DEFAULT
                                    moreButton.applyFont(activity, AppUtils.getFontPath(activity, fontStyle.toString()))
                                    titleView.applyFont(activity, AppUtils.getFontPath(activity, fontStyle.toString()))

                                    if (!TextUtils.isEmpty(tempTitle)) {
                                        titleView.setText(tempTitle)
                                    }
                                    if (!TextUtils.isEmpty(tempDescription)) {
                                        // This row passes 1 as the listener's last argument, while
                                        // plain rows pass 0.
                                        descriptionLayout.setOnClickListener(ProductTabClickListener(activity, tempTitle, tempDescription, tabType, 1))
                                    }
                                    // The description loads into this row's own web view with no
                                    // container, and continue stops a second, plain row being
                                    // added for the same tab.
                                    activity.loadDescription(product, descWebView, null)
                                    collection.addView(tabFrameLayout)
                                    continue
                                }
                            }
                            val tempTitle = detailPageDescription.title
                            val tempDescription = detailPageDescription.description
                            val tabType = detailPageDescription.type
                            val tabFrameLayout: LinearLayout
                            // theme4 only changes which row layout is inflated; both font branches
                            // below apply the same default font.
                            if (RealmStore.findFirstConfigRecord(n0_2.b0()).themeName == "theme4") {
                                tabFrameLayout = LayoutInflater.from(activity)
                                    .inflate(R.layout.item_detail_tab_description_present_theme4, collection, false) as LinearLayout
                            } else {
                                tabFrameLayout = LayoutInflater.from(activity)
                                    .inflate(R.layout.item_detail_tab_description_present, collection, false) as LinearLayout
                            }

                            val titleView: BelritoTextView = tabFrameLayout.findViewById(R.id.tabTitleTv)
                            // Titles are kept to one line and cut off with an ellipsis at the end.
                            titleView.setSingleLine(true)
                            titleView.setEllipsize(TextUtils.TruncateAt.END)
                            if (RealmStore.findFirstConfigRecord(n0_2.b0()).themeName == "theme4") {
                                titleView.applyFont(activity, AppUtils.getFontPath(activity, FontStyle.DEFAULT.toString()))
                            } else {
                                titleView.applyFont(activity, AppUtils.getFontPath(activity, FontStyle.DEFAULT.toString()))
                            }

                            if (!TextUtils.isEmpty(tempTitle)) {
                                titleView.setText(tempTitle)
                            }
                            if (!TextUtils.isEmpty(tempDescription)) {
                                tabFrameLayout.setOnClickListener(ProductTabClickListener(activity, tempTitle, tempDescription, tabType, 0))
                            }
                            collection.addView(tabFrameLayout)
                        }
                    }
                } else {
                    // On failure, no tabs are built and the description goes straight into the
                    // passed web view.
                    activity.loadDescription(product, webView, collection)
                }
            }
        }
    }

    override fun onFinished(success: Boolean) {
        when (kind) {
            else -> {
                // For kind 7, the adapter, dialog, result flag, product and favorite view are
                // passed to a TaskRunnable on the UI thread of the activity behind the adapter's
                // context.
                val adapter: Theme5ItemListAdapter = target as Theme5ItemListAdapter
                val dialog: AlertDialog = primary as AlertDialog
                val product: Product = secondary as Product
                val favoriteView: ShopneyFavoriteView = holder as ShopneyFavoriteView
                (adapter.context as BelritoBaseActivity).runOnUiThread(TaskRunnable(adapter, dialog, success, product, favoriteView))
            }
        }
    }

    override fun j(query: com.shopify.buy3.b_2.ba_2) {
        when (kind) {
            else -> {
                // For kind 4, the node lookup for the collection id in primary is written into the
                // query text, with a nested part built from the product args, sort key and sort
                // option.
                val collectionId = primary as String
                val productArgs = target as ArrayList<*>
                val sortKey = secondary as String?
                val sortOption = holder as ProductSortOption
                query.b("node")
                query.a.append("(id:")
                QueryText.appendString(query.a, collectionId)
                query.a.append(')')
                query.a.append('{')
                // builder is the same object as query.a, so the helper calls and the braces below
                // all append to one text, in call order.
                val builder = query.a
                com.shopify.buy3.b_2.z7_2(builder).c("Collection")
                com.shopify.buy3.b_2.y2_2(builder).d(
                    FilteredCollectionQuery(productArgs, sortKey, sortOption, 2),
                    app.options.ConnectionOptions.DEFAULT,
                )
                // The appends must keep this order: the helpers write between the opening brace
                // above and the two closing braces here.
                builder.append('}')
                query.a.append('}')
            }
        }
    }
}
