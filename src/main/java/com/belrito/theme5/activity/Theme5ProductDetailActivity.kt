/*
 * Shows the detail screen for the product whose id arrives in the "productId" intent extra,
 * reading the product from the default Realm instance and finishing the activity when it is not
 * found. onCreate binds the views and fonts, then starts the asynchronous work: review summary,
 * page and article tabs, size chart, recommendations, and the recently viewed row. Price, stock
 * and add-to-cart views are handed to a CommonVariant, which manages the variant-dependent views.
 * While the activity is started it is registered on the EventBus, and its handlers react to
 * variant selection, media selection, quick add and fullscreen video requests. onResume resumes
 * the web view and sends product-view events to each enabled tracking integration. The product,
 * selectedVariant and commonVariant fields hold the state that these later callbacks read.
 */
package com.belrito.theme5.activity

import app.actions.ProductSearchCallback
import actions.RecommendedProductsCallback
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.bootstrap.ArticleFetchFunction
import app.bootstrap.CheckoutRequests
import app.bootstrap.ProductRecommendationsFunction
import app.bootstrap.RecommendationsQuery
import app.bootstrap.ReviewSummaryCallback
import app.bootstrap.StorefrontQuery
import callbacks.AddToCartAnimatorListener
import app.callbacks.RealmStore
import app.callbacks.TaggedCallback
import cartevents.QuickAddToCartEvent
import com.airbnb.lottie.LottieAnimationView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.appsflyer.AppsFlyerLib
import com.fatboyindustrial.gsonjodatime.DateTimeConverter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.belrito.BelritoApplication
import com.belrito.base.CommonVariant
import com.belrito.base.activity.BaseProductDetailActivity
import com.belrito.base.activity.VideoFullscreenActivity
import com.belrito.base.adapter.ProductDetailImagePagerAdapter
import com.belrito.base.adapter.RecommendedProductsAdapter
import com.belrito.base.model.FontStyle
import com.belrito.base.util.ActivityFunction
import com.belrito.base.util.AnalyticsManager
import com.belrito.base.util.AppUtils
import com.belrito.base.util.EventTracker as TrackingHelper
import com.belrito.base.view.BelritoTextView
import com.belrito.base.view.ShopneyChatButton
import com.belrito.base.view.ShopneyFavoriteView
import com.belrito.theme5.R
import com.viewpagerindicator.CirclePageIndicator
import common.SizeChartClickListener
import converters.DateTimeTypes
import data.IntegrationConfig
import app.data.Product
import data.ProductDetailInfo
import app.data.Collection3 as ProductVariant
import data.VariantsInfo
import app.product.detail.ProductDetailTabsCallback
import app.klaviyo.CustomerProperties
import app.klaviyo.KlaviyoTracker as EventTracker
import eventlog.ProductProperties
import events.CartUpdatedEvent
import events.MediaSelectedEvent
import events.VariantDeselectEvent
import events.VariantSelectEvent
import events.VideoFullscreenEvent
import graphcall.RealGraphCall
import ids.GlobalId
import imageloading.ImageLoader
import imageoptions.ImageOptions
import insights.InsightsClient
import insightstracking.ProductTracker
import io.realm.Realm
import io.swagger.client.api.IntegrationEndpointsApi
import io.swagger.client.model.ThemeConfigDTO
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.state.CompletionFlag as Flag
import refs.Holder
import responses.SizeChartResponseListener
import share.FeedbackClickListener
import app.ui.handler.ShareClickListener
import sizechart.SizeChart
import app.belrito.callback.CallbackResult
import tasks.ImagePagerPositionTask
import app.listeners.AddToCartClickListener as CustomizeClickListener
import ui.FontHelper
import app.listeners.MultiActionClickListener
import app.listeners.ProductDetailClickListener
import app.listeners.ProductLayoutListener
import app.listeners.QuantityDecrementListener
import app.listeners.QuantityIncrementListener
import app.listeners.ScrollAlphaListener
import app.signature.BackgroundTask
import com.belrito.base.R as BaseR

@ActivityFunction
open class Theme5ProductDetailActivity : BaseProductDetailActivity() {

    // Product fields
    @JvmField
    var product: Product? = null
    /**
     * Holds the variant from the most recent VariantSelectEvent. It is cleared by
     * VariantDeselectEvent, and onStart compares it with the variant CommonVariant holds to decide
     * whether to replay a selection.
     */
    @JvmField
    var selectedVariant: ProductVariant? = null
    /**
     * May be null when the intent has no "productId" extra. In that case the Realm lookup finds no
     * product and the activity finishes.
     */
    @JvmField
    var productId: String? = null
    /**
     * onActivityResult compares incoming results against this code. An OK result carrying it
     * restores the image pager to the "lastPosition" extra.
     */
    @JvmField
    var productRequestCode = 1
    @JvmField
    var productDetailInfo: ProductDetailInfo? = null

    //common fields
    @JvmField
    var hideQuantity = RealmStore.getThemeConfig(Realm.getDefaultInstance()).isQuantitySelectorHidden()
    /**
     * Passed to recommendedAdapter in onCreate as the data list for the horizontal recommendations
     * row.
     */
    @JvmField
    var recommendedProducts = ArrayList<Product>()
    lateinit var relatedProductsRecycler: RecyclerView
    /**
     * Created in code only when the product is found. onPause and onResume forward to it, and
     * onDestroy destroys it and resets the field so it is not used again.
     */
    @JvmField
    var webView: WebView? = null
    lateinit var detailScroll: NestedScrollView

    //Toolbar fields
    lateinit var toolbarAlphaView: View
    /**
     * These labels and feedbackLy only receive fonts and visibility here. Whether feedbackLy shows
     * is decided by the app config's feedback flag.
     */
    lateinit var shareLabel: BelritoTextView
    lateinit var feedbackLabel: BelritoTextView
    lateinit var feedbackLy: LinearLayout

    //Image Pager fields
    lateinit var imagePager: ViewPager
    lateinit var titleIndicator: CirclePageIndicator
    /**
     * Not assigned in this class. The MediaSelectedEvent handler does nothing while it is null.
     */
    @JvmField
    var imagePagerAdapter: ProductDetailImagePagerAdapter? = null
    /**
     * Shows the product image during the entry animation when the "animation" extra is true.
     * Otherwise it is hidden.
     */
    lateinit var animationImage: ImageView

    //Basic Information fields
    lateinit var productNameTv: BelritoTextView
    /**
     * onActivityResult resets this text to "1" when an OK result arrives with request code 700.
     */
    lateinit var amountTv: BelritoTextView
    lateinit var priceTv: BelritoTextView
    /**
     * The three instalment views go to openSplitPaymentsForProduct, first with the product price
     * in onCreate and again with each selected variant's price.
     */
    lateinit var instalmentLayout:LinearLayout
    lateinit var instalmentTitleTv:BelritoTextView
    lateinit var instalmentImage:ImageView
    lateinit var summaryLayout: ViewGroup

    //Variant fields
    lateinit var variantLayout : FrameLayout
    /**
     * Only hasAvailabilityNote is set here. It is true when at least one variant has a non-empty
     * availability note, and it is copied into CommonVariant.
     */
    lateinit var variantsInfo: VariantsInfo
    /**
     * Bound from whichever stock layout the single-variant check picks, either the no-variant
     * stock layout or the variant quantity layout. The same view is then handed to CommonVariant.
     */
    lateinit var variantQuantityTv: BelritoTextView
    lateinit var variantQuantityIv: ImageView
    lateinit var variantBg: ViewGroup

    //Customize fields
    lateinit var customizeLy: LinearLayout
    lateinit var customizeTv: BelritoTextView
    lateinit var customizeIv: ImageView

    //Quantity fields
    lateinit var quantityTv: BelritoTextView
    lateinit var plusBtn: ImageView
    lateinit var minusBtn: ImageView
    lateinit var vendorTv: BelritoTextView

    //Add To Cart fields
    @JvmField
    var commonVariant: CommonVariant? = null
    lateinit var addToCartTv: BelritoTextView
    /**
     * Nullable because findViewById may not find it. onCreate only sets the animation file and
     * listener when the view exists.
     */
    @JvmField
    var addToCartAnimation: LottieAnimationView? = null
    lateinit var salePriceTv: BelritoTextView
    lateinit var unitPriceTv: BelritoTextView
    lateinit var addToCartRootLy: View
    /**
     * Nullable so onDestroy can drop the reference. onCreate dereferences it with !!, so the
     * layout must contain favoriteLv.
     */
    @JvmField
    var favoriteView: ShopneyFavoriteView? = null

    // Product Info fields
    lateinit var productInfoTabs:LinearLayout

    // Size Chart
    fun bindSizeChart(sizeChartRl: ViewGroup, sizeChartLink: SizeChart) {
        // Fills the size chart row from an already resolved SizeChart. It is called directly for a
        // locally matched chart and, by its public visibility, can also be used from a response
        // callback.
        val sizeChartTv = findViewById<BelritoTextView>(R.id.sizeChartTv)
        val sizeChartIv = findViewById<ImageView>(R.id.sizeChartIv)
        // If the chart has no image URL, the icon is hidden rather than left empty. The title text
        // below keeps its layout default when the chart has no title.
        if (!TextUtils.isEmpty(sizeChartLink.getImageUrl())) {
            ImageLoader.with(this).load(sizeChartLink.getImageUrl()).into(sizeChartIv)
        } else {
            sizeChartIv.visibility = View.GONE
        }
        sizeChartTv.setCustomFont(this, AppUtils.getTypeface(this, FontStyle.DEFAULT.toString()))
        // The bitwise OR adds the underline flag and keeps whatever paint flags the view already
        // had.
        sizeChartTv.paintFlags = sizeChartTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        sizeChartRl.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(sizeChartLink.getTitle())) {
            sizeChartTv.text = sizeChartLink.getTitle()
        }
        // The row is made visible before the click listener is attached. Tapping it hands the
        // chart to SizeChartClickListener.
        sizeChartRl.setOnClickListener(SizeChartClickListener(this, sizeChartLink))
    }

    //Share fields
    @JvmField
    var likeAnimationActive = false

    // Recommendation fields
    lateinit var relatedLayoutManager: LinearLayoutManager
    /**
     * Built in onCreate over recommendedProducts and attached to relatedProductsRecycler with a
     * horizontal layout manager.
     */
    lateinit var recommendedAdapter: RecommendedProductsAdapter
    lateinit var recommendedTitleTv: BelritoTextView
    lateinit var noRecommendedView:View

    /**
     * Registered at the end of onCreate. AndroidX requires registerForActivityResult before the
     * activity reaches STARTED, and registering in onStart or later would throw. The launcher is
     * used to open fullscreen video.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Handles two request codes. For productRequestCode, an OK result must carry an Intent,
     * because data is dereferenced with !!, and the position it carries is applied 100 ms later on
     * this thread's looper. For example, lastPosition 3 posts an ImagePagerPositionTask for page
     * 3. For 700, an OK result only resets the amount text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == productRequestCode && resultCode == RESULT_OK) {
            val position = data!!.getIntExtra("lastPosition", 0)
            Handler().postDelayed(ImagePagerPositionTask(this, position), 100)
        } else if (requestCode == 700 && resultCode == RESULT_OK) {
            amountTv.setText("1")
        }
    }

    /**
     * The status bar colour is read as a string from a color resource, which is why the
     * ResourceType lint check is suppressed. The transition is set before super.onCreate, so the
     * slide-in animation applies to this screen's entry.
     */
    @SuppressLint("ResourceType")
    public override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(BaseR.anim.slide_in_right, BaseR.anim.slide_out_left)
        super.onCreate(savedInstanceState)
        AppUtils.setStatusBarColor(this, resources.getString(R.color.base_white))

        setContentView(R.layout.activity_product_detail_theme5)
        productId = intent.getStringExtra("productId")

        // common setup
        relatedProductsRecycler = findViewById(R.id.relatedProductsRecycler)
        // The recommendations title, layout manager and adapter are set up before the product is
        // known, so the row exists even if the later recommendations request is never sent.
        recommendedTitleTv = findViewById(R.id.recommendedProductsRecyclerTitle)
        FontHelper.applyFont(FontStyle.DEFAULT, this, recommendedTitleTv, this)
        recommendedTitleTv.text = AppUtils.formatTitle(resources.getString(R.string.recommended_products_title))

        relatedLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recommendedAdapter = RecommendedProductsAdapter(this, recommendedProducts)

        relatedProductsRecycler.layoutManager = relatedLayoutManager
        relatedProductsRecycler.adapter = recommendedAdapter
        noRecommendedView = findViewById<View>(R.id.noRecommendedView)

        // vendorTv only gets a font here. Its content is handed to CommonVariant later.
        vendorTv = findViewById(R.id.vendorTv)
        FontHelper.applyFont(FontStyle.DEFAULT, this, vendorTv, this)

        addToCartRootLy = findViewById(R.id.addToCartRootLy)
        val toolbar = findViewById<ViewGroup>(R.id.toolbarLy)

        shareLabel = findViewById(R.id.shareLbl)
        feedbackLabel = findViewById(R.id.feedbackLbl)
        feedbackLy = findViewById(R.id.feedbackLy)
        FontHelper.applyFont(FontStyle.DEFAULT, this, shareLabel, this)
        FontHelper.applyFont(FontStyle.DEFAULT, this, feedbackLabel, this)

        addToCartAnimation = findViewById(R.id.addToCartAnimation)
        favoriteView = findViewById(R.id.favoriteLv)
        priceTv = findViewById(R.id.price)
        instalmentLayout = findViewById(R.id.instalment_layout)
        instalmentTitleTv = findViewById(R.id.instalment_title)
        instalmentImage = findViewById(R.id.instalment_image)

        // Loads the favourite animation from the assets file named here. setFavorite later sets
        // the starting state from the product.
        favoriteView!!.setAnimation("favorite.json")// favorite animation

        salePriceTv = findViewById(R.id.salePrice)
        unitPriceTv = findViewById(R.id.unitPrice)
        summaryLayout = findViewById(R.id.summaryLy)

        val quantityRoot = findViewById<ViewGroup>(R.id.quantityRoot)
        // Both the quantity selector and its divider are hidden, so no empty separator is left
        // behind.
        if (hideQuantity) {
            quantityRoot.visibility = View.GONE
            findViewById<View>(R.id.quantityDivider).visibility = View.GONE
        }

        productNameTv = findViewById(R.id.product_name)
        val share = findViewById<ImageView>(R.id.share)
        animationImage = findViewById(R.id.animationImage)
        val backBtn = findViewById<FrameLayout>(R.id.backBtn)
        val menuButton = findViewById<FrameLayout>(R.id.menu_button)
        imagePager = findViewById(R.id.image_pager)
        titleIndicator = findViewById(R.id.titles)
        addToCartTv = findViewById(R.id.addtoCart)
        val feedbackIv = findViewById<ImageView>(R.id.feedback)
        // The chat button helper chooses the feedback icon drawable. The click handling is
        // attached separately below.
        ShopneyChatButton.setImageDrawableByType(this, feedbackIv)
        quantityTv = findViewById(R.id.quantity_tv)
        amountTv = findViewById(R.id.amount)
        FontHelper.applyFont(FontStyle.MEDIUM, this, amountTv, this)
        plusBtn = findViewById(R.id.plus)
        minusBtn = findViewById(R.id.minus)
        val cartButton = findViewById<FrameLayout>(R.id.cart_button)
        productInfoTabs = findViewById(R.id.product_info_tabs)
        variantLayout= findViewById(R.id.variant_layout)
        variantBg = findViewById(R.id.variant_bg)
        detailScroll = findViewById(R.id.detail_scroll)

        FontHelper.applyFont(FontStyle.MEDIUM, this, productNameTv, this)
        FontHelper.applyFont(FontStyle.DEFAULT, this, quantityTv, this)
        FontHelper.applyFont(FontStyle.DEFAULT, this, salePriceTv, this)
        FontHelper.applyFont(FontStyle.DEFAULT, this, unitPriceTv, this)
        FontHelper.applyFont(FontStyle.DEFAULT, this, priceTv, this)

        // The add-to-cart label uses the configured button text colour and medium font, with a
        // letter spacing of 0.125.
        addToCartTv.setTextColor(AppUtils.getButtonTextColor())
        addToCartTv.setCustomFont(this, AppUtils.getTypeface(this, FontStyle.MEDIUM.toString()))
        addToCartTv.setSpacing(0.125f)

        favoriteView!!.setOnClickListener(MultiActionClickListener(this))
        share.setOnClickListener(ShareClickListener(this))

        backBtn.visibility = View.VISIBLE
        // The feedback block's visibility follows the app config flag. The icon's listener is
        // attached either way.
        if(RealmStore.getAppConfig(Realm.getDefaultInstance()).isFeedbackEnabled()){
            feedbackLy.visibility = View.VISIBLE
        } else {
            feedbackLy.visibility = View.GONE
        }

        feedbackIv.setOnClickListener(FeedbackClickListener(this))
        // The same listener class is used with 1 for the back button and with 0 for the
        // add-to-cart button. The int picks the behaviour inside ProductDetailClickListener.
        backBtn.setOnClickListener(ProductDetailClickListener(this, 1))

        toolbarAlphaView = findViewById(R.id.toolbarAlphaView)
        // The toolbar overlay starts fully transparent. ScrollAlphaListener, attached to the
        // scroll view's tree observer, receives every scroll change of detailScroll.
        toolbarAlphaView.alpha = 0f

        detailScroll.viewTreeObserver.addOnScrollChangedListener(ScrollAlphaListener(this))

        val numberComment = findViewById<BelritoTextView>(R.id.comment_number)
        FontHelper.applyFont(FontStyle.DEFAULT, this, numberComment, this)
        val ratingBarLy = findViewById<LinearLayout>(R.id.ratingBarLinearLayoutRB)
        val ratingBar = findViewById<MaterialRatingBar>(R.id.rating)

        // The rating row starts hidden and the bar is display-only with a 0.1 step, so fractional
        // averages such as 4.3 can be drawn. The review callback receives these views to fill in
        // and show.
        ratingBarLy.visibility = View.GONE
        ratingBar.setIsIndicator(true)
        ratingBar.setActivated(false)
        ratingBar.setStepSize(0.1f)
        ratingBar.rating = 0f
        // Only sent when the review integration is active. A random UUID goes into the request
        // headers and is also given to ReviewSummaryCallback, so both sides carry the same request
        // id.
        if (IntegrationConfig.isActive("review")) {
            val reviewProductId = productId
            val reviewCallback = TaggedCallback(this, ratingBarLy, numberComment, ratingBar)
            // Any exception while building or sending the request is swallowed. The rating row
            // then stays hidden, and the rest of onCreate continues.
            try {
                val application = BelritoApplication.instance
                val apiClient = application.apiClient
                val api = IntegrationEndpointsApi(apiClient)
                apiClient.l(application.authToken)
                val requestId = UUID.randomUUID().toString()
                api.a.b.put("x-shopney-request-id", requestId)
                api.c(reviewProductId, ReviewSummaryCallback(reviewProductId, requestId, reviewCallback))
            } catch (e: Exception) {
            }
        }

        // Implement product detail
        product = RealmStore.findProductById(Realm.getDefaultInstance(), productId)
        // finish() does not end onCreate. The code after this if/else still runs with a null
        // product, which is why the later blocks check product again.
        val selectedProduct = product
        if (selectedProduct == null) {
            finish()
        } else {
            val tabsLayout = productInfoTabs
            // The web view is created in code and passed to both tab builders. It is stored in the
            // field so lifecycle calls reach it.
            val detailWebView = WebView(this)
            webView = detailWebView
            // With page services enabled, tabs are built from pages and tagged articles fetched in
            // this block. Otherwise addWebProductDetailView renders the details into the web view.
            if (RealmStore.getThemeConfig(Realm.getDefaultInstance()).isPageServicesEnabled()) {
                tabsLayout.setPadding(0, 0, 0, AppUtils.dpToPx(this, 8))
                val pageServicesOnComplete = ProductDetailTabsCallback(this, selectedProduct, detailWebView, tabsLayout)
                // The tabs are completed once both the pages and the articles are loaded
                val pagesLoaded = Flag()
                // Each side sets its own flag when it finishes and calls onResult(true) only if
                // the other flag is already set, so whichever side finishes second completes the
                // tabs. If neither side needs a request, the articles branch fires onResult.
                val articlesLoaded = Flag()

                val pageRequestList: MutableList<String> = ArrayList()
                val pageConfig = RealmStore.getThemeConfig(Realm.getDefaultInstance()).getPageConfig()
                // Builds the list of page ids still missing from the cache. Pages already cached
                // are not requested again, but they are still expected to appear in the tabs.
                if (pageConfig?.getPageServices() != null && !pageConfig.getPageServices()!!.isEmpty()) {
                    val pageServices = RealmStore.getThemeConfig(Realm.getDefaultInstance()).getPageConfig()?.getPageServices()
                    if (pageServices != null) {
                        for (metaField in pageServices) {
                            if ("PAGEID" == metaField.getType()) {
                                val pageId = "gid://shopify/Page/" + metaField.getSource()!!.getPageId().toString()

                                if (RealmStore.findCachedItemById(pageId) == null) {
                                    pageRequestList.add(pageId)
                                }
                            } else if ("PAGEREF_METAFIELD" == metaField.getType()) {
                                // The page id comes from a product metafield selected by the
                                // configured namespace and key. If that metafield gives an empty
                                // id, the entry is skipped.
                                val pageId = getMetafieldPageId(
                                    selectedProduct,
                                    metaField.getSource()!!.getNamespace()!!,
                                    metaField.getSource()!!.getKey()!!
                                )
                                if (!TextUtils.isEmpty(
                                        pageId
                                    ) && RealmStore.findCachedItemById(pageId) == null
                                ) {
                                    pageRequestList.add(pageId)
                                }
                            }
                        }
                    }
                }

                // Fetched pages are reported through a callback that holds both flags and the
                // completion callback, so it can apply the same second-finisher rule.
                if (!pageRequestList.isEmpty()) {
                    CheckoutRequests.fetchPages(pageRequestList, ProductDetailTabsCallback(this, pagesLoaded, articlesLoaded, pageServicesOnComplete))
                } else {
                    pagesLoaded.value = true
                    if (articlesLoaded.value) {
                        pageServicesOnComplete.onResult(true)
                    }
                }

                val blogPostRequestList: MutableList<String> = ArrayList()
                // A tag counts only if it contains both "__tab" and ":". The part after the first
                // colon is used as an article handle: "__tab:shipping" gives "shipping", and
                // "__tab:a:b" gives "a".
                for (tag in selectedProduct.getTags()) {
                    if (tag.contains("__tab") && tag.contains(":")) {
                        val blogPostId = tag.split(":")[1]
                        if (RealmStore.findCachedItemByHandle(blogPostId) == null) {
                            blogPostRequestList.add(blogPostId)
                        }
                    }
                }

                if (!blogPostRequestList.isEmpty()) {
                    // One counter is shared by every article request and starts at the number of
                    // handles to fetch, for example 3 for three handles. Each
                    // ProductSearchCallback receives the same counter and both flags.
                    val remainingRequests = Holder<AtomicInteger>()
                    remainingRequests.value = AtomicInteger(blogPostRequestList.size)
                    for (blogPostId in blogPostRequestList) {
                        val articleCallback = ProductSearchCallback(this, remainingRequests, articlesLoaded, pagesLoaded, pageServicesOnComplete)
                        // Each handle gets its own storefront query and asynchronous graph call.
                        // The call is cast to RealGraphCall to enqueue the article callback.
                        val query = com.shopify.buy3.b_2.c(AppUtils.getQueryArguments(), StorefrontQuery(blogPostId, 3))
                        val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
                        (call as RealGraphCall).enqueue(ArticleFetchFunction(articleCallback, 2))
                    }
                } else {
                    articlesLoaded.value = true
                    if (pagesLoaded.value) {
                        pageServicesOnComplete.onResult(true)
                    }
                }
            } else {
                addWebProductDetailView(selectedProduct, detailWebView, tabsLayout)
            }

            //Instalment
            openSplitPaymentsForProduct(instalmentLayout, selectedProduct.getPriceAmount(), selectedProduct.getCurrencyCode(), instalmentTitleTv, instalmentImage)

            // Scans the variants only to find out whether any has an availability note.
            val productVariantList = selectedProduct.getVariants()
            val productVariantsInfo = VariantsInfo()

            RealmStore.getThemeConfig(Realm.getDefaultInstance()).getStockConfig()
            for (productVariant in productVariantList) {
                if (productVariant.getQuantityAvailable() != null) {
                    val variantStock = productVariant.getQuantityAvailable().toInt()
                }
                if (!TextUtils.isEmpty(productVariant.getAvailabilityNote())) {
                    productVariantsInfo.hasAvailabilityNote = true
                }
            }

            variantsInfo = productVariantsInfo

            val variantQuantityLayout = findViewById<ViewGroup>(R.id.variant_quantity_layout)
            val noVariantStockLayout = findViewById<ViewGroup>(R.id.no_variant_stock_layout)
            (variantQuantityLayout.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER
            (noVariantStockLayout.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER
            // This single-variant check repeats three times in onCreate and must stay in sync. It
            // holds for one variant whose first selected option value is empty, or when
            // AppUtils.hasNoVariantOptions is true. Here it picks the stock layout whose quantity
            // views are used.
            if ((selectedProduct.getVariants().size == 1 && selectedProduct.getVariants()[0].getSelectedOptions() != null && selectedProduct.getVariants()[0].getSelectedOptions().size > 0 && TextUtils.isEmpty(selectedProduct.getVariants()[0].getSelectedOptions()[0].getValue())) || AppUtils.hasNoVariantOptions(selectedProduct)) {
                noVariantStockLayout.visibility = View.VISIBLE
                variantQuantityTv = noVariantStockLayout.findViewById(R.id.variantQuantityTv)
                variantQuantityIv = noVariantStockLayout.findViewById(R.id.variantQuantityIv)
            } else {
                variantQuantityLayout.visibility = View.VISIBLE
                variantQuantityTv = variantQuantityLayout.findViewById(R.id.variantQuantityTv)
                variantQuantityIv = variantQuantityLayout.findViewById(R.id.variantQuantityIv)
            }

            FontHelper.applyFont(FontStyle.DEFAULT, this, variantQuantityTv, this)

            if (!TextUtils.isEmpty(selectedProduct.getTitle())) {
                productNameTv.text = selectedProduct.getTitle()
            }

            // With a compare price, priceTv shows it struck through and the sale price turns pink.
            // Without one, priceTv is hidden and the sale price is start-aligned in the standard
            // colour.
            if (!TextUtils.isEmpty(selectedProduct.getFormattedComparePrice())) {
                priceTv.visibility = View.VISIBLE
                priceTv.text = selectedProduct.getFormattedComparePrice()
                priceTv.paintFlags = priceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                salePriceTv.setTextColor(resources.getColor(R.color.base_dark_pink))
            } else {
                priceTv.visibility = View.GONE
                salePriceTv.setGravity(Gravity.START)
                salePriceTv.setTextColor(resources.getColor(R.color.color_69))
            }

            if (!TextUtils.isEmpty(selectedProduct.getFormattedPrice())) {
                salePriceTv.visibility = View.VISIBLE
                salePriceTv.text = selectedProduct.getFormattedPrice()
            } else {
                salePriceTv.visibility = View.GONE
            }

            favoriteView!!.setFavorite(selectedProduct.isFavorite())

            // A 10 dp gap between pages is added only when there are at least two media items.
            if (selectedProduct.getMediaList() != null && selectedProduct.getMediaList().size > 1) {
                imagePager.pageMargin = AppUtils.dpToPx(this, 10)
            }

            AppUtils.tintDrawable(resources.getDrawable(R.drawable.login_button_bg), AppUtils.getThemeColor())
            AppUtils.tintDrawable(resources.getDrawable(R.drawable.notify_me_button_bg), AppUtils.getButtonTextColor())

            // CommonVariant gets the product and, below, the price, stock and add-to-cart views it
            // will update when variants change. These assignments must come before
            // refreshVariantViews or addDefaultVariantLayout run.
            commonVariant = CommonVariant(getActivityContext(), selectedProduct)
            // set all views in CommonVariant
            commonVariant!!.addToCartTv = addToCartTv
            commonVariant!!.salePriceTv = salePriceTv
            commonVariant!!.unitPriceTv = unitPriceTv
            commonVariant!!.priceTv = priceTv

            // Two drawables are loaded and tinted here, one with the theme colour and one with the
            // button text colour. CommonVariant stores them as the add-to-cart and notify-me
            // backgrounds.
            val buyButtonBg = resources.getDrawable(R.drawable.login_button_bg)
            AppUtils.tintDrawable(buyButtonBg, AppUtils.getThemeColor())

            val notifyButtonBg = resources.getDrawable(R.drawable.notify_me_button_bg)
            AppUtils.tintDrawable(notifyButtonBg, AppUtils.getButtonTextColor())

            commonVariant!!.addToCartBackground = buyButtonBg
            commonVariant!!.notifyMeBackground = notifyButtonBg
            commonVariant!!.variantQuantityTv = variantQuantityTv
            commonVariant!!.variantQuantityIv = variantQuantityIv
            commonVariant!!.vendorTv = vendorTv
            commonVariant!!.hasAvailabilityNote = variantsInfo.hasAvailabilityNote
            // Same single-variant check as above. It gives CommonVariant the stock layout that was
            // made visible.
            if ((selectedProduct.getVariants().size == 1 && selectedProduct.getVariants()[0].getSelectedOptions() != null && selectedProduct.getVariants()[0].getSelectedOptions().size > 0 && TextUtils.isEmpty(selectedProduct.getVariants()[0].getSelectedOptions()[0].getValue())) || AppUtils.hasNoVariantOptions(selectedProduct)) {
                commonVariant!!.stockLayout = findViewById<View>(R.id.no_variant_stock_layout)
            } else {
                commonVariant!!.stockLayout = findViewById<View>(R.id.variant_quantity_layout)
            }

            val variantAdapter = commonVariant!!
            val variantLayoutContainer = variantLayout
            // The !! throws if the theme config has no selector type. BLOCK selects the "type1"
            // layout, and any other value uses the default variant layout.
            val variantSelectorType = RealmStore.getThemeConfig(Realm.getDefaultInstance()).getVariantSelectorType()!!
            if (variantSelectorType == ThemeConfigDTO.VariantSelectorTypeEnum.BLOCK.value) {
                variantAdapter.selectorType = "type1"
                val rootView = LinearLayout(variantAdapter.context)
                rootView.orientation = LinearLayout.VERTICAL
                rootView.gravity = Gravity.CENTER
                val dividerView =
                    LayoutInflater.from(variantAdapter.context).inflate(BaseR.layout.layout_divider, rootView, false)
                variantLayoutContainer.addView(rootView)
                rootView.addView(dividerView)

                // Adds one row per variant type: a name label plus a horizontal RecyclerView. The
                // RecyclerView's contents are filled by a BackgroundTask posted 200 ms later on
                // the main looper.
                for (variantTypeInfo in variantAdapter.product.getVariantTypes()) {
                    val inflate = LayoutInflater.from(variantAdapter.context)
                        .inflate(BaseR.layout.item_variant_type_1, rootView, false)
                    val option = inflate as LinearLayout
                    val textView = option.findViewById(BaseR.id.variantTypeTv) as BelritoTextView
                    textView.setCustomFont(
                        variantAdapter.context,
                        AppUtils.getTypeface(
                            variantAdapter.context,
                            FontStyle.DEFAULT.toString()
                        )
                    )
                    textView.text = variantTypeInfo.getName()
                    val recyclerView =
                        option.findViewById(BaseR.id.variantInfoRv) as RecyclerView
                    val layoutManager =
                        LinearLayoutManager(variantAdapter.context, LinearLayoutManager.HORIZONTAL, false)
                    recyclerView.layoutManager = layoutManager
                    Handler(Looper.getMainLooper()).postDelayed(
                        BackgroundTask(
                            recyclerView,
                            variantAdapter,
                            variantTypeInfo,
                            rootView,
                            option
                        ), 200
                    )
                }

                // Runs right away, before the delayed tasks above have filled the option lists.
                variantAdapter.refreshVariantViews()
                // Spacing depends on the stock layout. If it is hidden, the variant container gets
                // 20 dp of bottom padding. If it is shown, the stock layout gets 20 dp of top
                // padding.
                if (variantAdapter.stockLayout != null && variantAdapter.stockLayout!!.visibility != View.VISIBLE) {
                    variantLayoutContainer.setPadding(
                        variantLayoutContainer.paddingLeft,
                        variantLayoutContainer.paddingTop,
                        variantLayoutContainer.paddingRight,
                        AppUtils.dpToPx(variantAdapter.context, 20)
                    )
                } else if (variantAdapter.stockLayout != null && variantAdapter.stockLayout!!.visibility == View.VISIBLE) {
                    (variantAdapter.stockLayout as ViewGroup).setPadding(
                        (variantAdapter.stockLayout as ViewGroup).paddingLeft,
                        AppUtils.dpToPx(variantAdapter.context, 20),
                        (variantAdapter.stockLayout as ViewGroup).paddingRight,
                        (variantAdapter.stockLayout as ViewGroup).paddingBottom
                    )
                }
            } else {
                variantAdapter.addDefaultVariantLayout(variantLayoutContainer)
            }

            // The quantity buttons receive the activity. The amount shown in amountTv is managed
            // by these listeners.
            plusBtn.setOnClickListener(QuantityIncrementListener(this))
            minusBtn.setOnClickListener(QuantityDecrementListener(this))

            // When the product effectively has no variants, the selector and size chart are
            // hidden. Otherwise the size chart is resolved only if that integration is active.
            if ((selectedProduct.getVariants().size == 1 && selectedProduct.getVariants()[0].getSelectedOptions() != null && selectedProduct.getVariants()[0].getSelectedOptions().size > 0 && TextUtils.isEmpty(selectedProduct.getVariants()[0].getSelectedOptions()[0].getValue())) || AppUtils.hasNoVariantOptions(selectedProduct)) {
                variantLayout.visibility = View.GONE
                findViewById<View>(R.id.sizeChartLy).visibility = View.GONE

            } else {
                variantLayout.visibility = View.VISIBLE
                val sizeChartRl = findViewById<ViewGroup>(R.id.sizeChartLy)
                if(!IntegrationConfig.isActive("sizechart")) {
                    sizeChartRl.visibility = View.GONE
                } else {
                    val sizeChartProduct = product
                    // No chart applies when the product is missing or is a single variant with an
                    // empty option value. Otherwise a chart is chosen from the integration's
                    // "sizeCharts" setting.
                    val sizeChartLink = if (sizeChartProduct == null || (sizeChartProduct.getVariants() != null
                                            && sizeChartProduct.getVariants().size == 1 && sizeChartProduct.getVariants()[0].getSelectedOptions() != null && sizeChartProduct.getVariants()[0].getSelectedOptions().size > 0 && TextUtils.isEmpty(sizeChartProduct.getVariants()[0].getSelectedOptions()[0].getValue()))) {
                        null
                    } else  {
                        val config = IntegrationConfig.getSetting("sizechart", "sizeCharts")
                        // An empty setting leaves the list empty. A JSON parse failure sets it to
                        // null. Either way fittedSizeChart stays null and the row is hidden.
                        var sizeChartsData: ArrayList<SizeChart>? = ArrayList()
                        var fittedSizeChart: SizeChart? = null
                        if (!TextUtils.isEmpty(config)) {
                            try {
                                val listType = object : TypeToken<ArrayList<SizeChart>>() {
                                }.type
                                // The setting is a JSON array of SizeChart objects. A DateTime
                                // type adapter is registered so date fields parse.
                                sizeChartsData = GsonBuilder().registerTypeAdapter(
                                    DateTimeTypes.DATE_TIME, DateTimeConverter()).create().fromJson(config, listType)
                            } catch (e: Exception) {
                                sizeChartsData = null
                            }
                            if (sizeChartsData != null && sizeChartsData.size != 0) {
                                // With kiwi sizing active, the first chart is used without
                                // matching. Otherwise the first chart whose target and values
                                // match the product is used, and later matches are ignored.
                                if (IntegrationConfig.isKiwiSizingActive()) {
                                    fittedSizeChart = sizeChartsData[0]
                                } else {
                                    for (sizeChart in sizeChartsData) {
                                        if (IntegrationConfig.matchesProduct(
                                                sizeChartProduct,
                                                null,
                                                sizeChart.getTarget(),
                                                sizeChart.getValues()
                                            )
                                        ) {
                                            fittedSizeChart = sizeChart
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        fittedSizeChart
                    }
                    // Hiding the row also clears its click listener, so no stale chart can be
                    // opened.
                    if (sizeChartLink == null) {
                        sizeChartRl.visibility = View.GONE
                        sizeChartRl.setOnClickListener(null)
                    } else {
                        // Under kiwi sizing, the chart URL is built from the shop domain,
                        // collections, tags, numeric product id, vendor and product type, then
                        // requested with a GET. CallbackResult receives the row and the chart to
                        // handle the response.
                        if(IntegrationConfig.isKiwiSizingActive()) {
                            val kiwiProduct = product!!
                            val shop = RealmStore.getShopConfig(Realm.getDefaultInstance()).getShopDomain()
                            val builder = Uri.Builder().scheme("https").authority("app.kiwisizing.com")
                                .appendPath("size").appendQueryParameter("shop", shop)
                            val kiwiSizeChartUrl = builder
                                .appendQueryParameter("collections", joinForQuery(kiwiProduct.getCollections()))
                                .appendQueryParameter("tags", joinForQuery(kiwiProduct.getTags()))
                                .appendQueryParameter(
                                    "product",
                                    AppUtils.getNumericId(GlobalId(kiwiProduct.getId())).toString()
                                )
                                .appendQueryParameter("vendor", kiwiProduct.getVendor())
                                .appendQueryParameter("type", kiwiProduct.getProductType())
                                .appendQueryParameter("source", "shopney").build().toString()
                            sizeChartLink.setUrl(kiwiSizeChartUrl)
                            val kiwiListener = CallbackResult(this, sizeChartRl, sizeChartLink)
                            val request: Request<String> = StringRequest(
                                Request.Method.GET,
                                sizeChartLink.getUrl(),
                                SizeChartResponseListener(kiwiListener),
                                androidx.core.view.a_2(kiwiListener)
                            )
                            // Uses a 30 s timeout with Volley's default retry count and backoff
                            // multiplier.
                            request.setRetryPolicy(DefaultRetryPolicy(
                                30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                            ))
                            // The request queue is created on first use and reused by later
                            // requests.
                            if (requestQueue == null) {
                                requestQueue = Volley.newRequestQueue(getActivityContext())
                            }
                            requestQueue?.add(request)
                        } else {
                            // A locally matched chart needs no request and is bound at once.
                            bindSizeChart(sizeChartRl, sizeChartLink)
                        }
                    }
                }
            }

            val animationView = addToCartAnimation
            if (animationView != null) {
                // Loads the add-to-cart animation from assets. AddToCartAnimatorListener receives
                // the view to react to the animation's lifecycle.
                animationView.setAnimation("addtocart.json") //Add to cart animation.json path
                animationView.addAnimatorListener(AddToCartAnimatorListener(animationView))
            }
            addToCartTv.setOnClickListener(ProductDetailClickListener(this, 0))
        }

        // Runs on every global layout of the summary block. ProductLayoutListener receives the
        // activity, not the view.
        summaryLayout.viewTreeObserver.addOnGlobalLayoutListener(ProductLayoutListener(this))

        customizeLy = findViewById(R.id.customizeLy)
        customizeTv = findViewById(R.id.customizeTv)
        customizeIv = findViewById(R.id.customizeIv)
        // The customize button takes the theme colour for both text and icon.
        FontHelper.applyFont(FontStyle.MEDIUM, this, customizeTv, this)
        customizeTv.setTextColor(AppUtils.getThemeColor())
        customizeIv.setColorFilter(AppUtils.getThemeColor(), PorterDuff.Mode.SRC_IN)

        // Customization is offered only when the zakeke integration is active, the product has
        // "zakeke-product-tag" but not "zakeke-design-tag", and it is available for sale. The same
        // test is repeated in the variant event handlers.
        if (IntegrationConfig.isZakekeActive() && product != null && product!!.getTagNames()
                .contains("zakeke-product-tag") && !product!!.getTagNames()
                .contains("zakeke-design-tag") && product!!.isAvailableForSale()
        ) {
            // Add-to-cart is hidden only when the "hideAddToCart" value is exactly the string
            // "true".
            if ("true" == IntegrationConfig.getValue("zakeke", "hideAddToCart")) {
                addToCartRootLy.visibility = View.GONE
            }
            // The listener receives the numeric form of the product's global id, as a string.
            val productIds = AppUtils.getNumericId(GlobalId(product!!.getId())).toString()

            customizeLy.setOnClickListener(CustomizeClickListener(this, productIds))
        } else {
            // The else branch also forces add-to-cart visible, undoing nothing here but keeping
            // the root shown for non-customizable products.
            customizeLy.visibility = View.GONE
            addToCartRootLy.visibility = View.VISIBLE
        }

        // This second finish() covers a missing product. Recommendations are requested only when
        // they are enabled and the product has an id. Otherwise the recommendations block is
        // hidden.
        if (product == null) {
            finish()
        } else if (RealmStore.getThemeConfig(Realm.getDefaultInstance()).isRecommendationsEnabled() && product!!.getId() != null) {
            // The request is built from the product's global id and the shared query arguments.
            // RecommendedProductsCallback gets the activity to fill the row.
            val productGid = GlobalId(product!!.getId())
            val callback = RecommendedProductsCallback(this)
            val query = com.shopify.buy3.b_2.c(
                AppUtils.getQueryArguments(),
                RecommendationsQuery(productGid, 1)
            )
            val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
            (call as RealGraphCall).enqueue(
                ProductRecommendationsFunction(
                    query,
                    callback
                )
            )
        } else {
            findViewById<View>(R.id.recommendedLy).visibility = View.GONE
        }

        //Recently Viewed products information
        if (RealmStore.getAppConfig(Realm.getDefaultInstance()).isRecentlyViewedEnabled()) {
            BelritoApplication.instance.getRecentlyViewedProducts()
            // The row is shown whenever the app-level list is non-empty, but the title hides when
            // the only entry is this product. For example, 25 entries that include this product
            // leave 24 after removal, and the first 20 are shown.
            if (BelritoApplication.instance.getRecentlyViewedProducts().size > 0) {
                val recentlyViewedRecycler =
                    findViewById<RecyclerView>(R.id.recentlyViewedRecycler)
                recentlyViewedRecycler.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                val recentlyViewedRecyclerTitle =
                    findViewById<BelritoTextView>(R.id.recentlyViewedRecyclerTitle)
                FontHelper.applyFont(FontStyle.DEFAULT, this, recentlyViewedRecyclerTitle, this)
                findViewById<View>(R.id.recentlyViewedLy).visibility = View.VISIBLE
                findViewById<View>(R.id.recentlyViewedRecycler).visibility = View.VISIBLE

                val recentViewedProductList = ArrayList(BelritoApplication.instance.getRecentlyViewedProducts())

                //remove this product from recentViewed
                recentViewedProductList.remove(product)
                // remove relies on Product equality and removes only the first equal entry.
                if (recentViewedProductList.size > 0) {
                    recentlyViewedRecyclerTitle.visibility = View.VISIBLE
                } else {
                    recentlyViewedRecyclerTitle.visibility = View.GONE
                }

                var products = recentViewedProductList

                // The list is capped at its first 20 entries. The copy keeps the capped list
                // independent of the original.
                if (recentViewedProductList.size > 20) {
                    products = ArrayList(
                        recentViewedProductList.subList(
                            0,
                            20
                        )
                    )
                }
                recentlyViewedRecycler.adapter =
                    RecommendedProductsAdapter(this, products)
            } else {
                findViewById<View>(R.id.recentlyViewedLy).visibility = View.GONE
            }
        } else {
            findViewById<View>(R.id.recentlyViewedLy).visibility = View.GONE
        }

        // Move this product to the end of the recently viewed list
        val application = BelritoApplication.instance
        // Removing before adding keeps one copy of the product at the end of the list, so the most
        // recently viewed product comes last. A null list is left as is.
        val viewedProduct = product
        if (viewedProduct != null) {
            try {
                val recentlyViewed = application.recentlyViewedProducts
                if (recentlyViewed != null) {
                    if (recentlyViewed.contains(viewedProduct)) {
                        application.recentlyViewedProducts.remove(viewedProduct)
                    }
                    application.recentlyViewedProducts.add(viewedProduct)
                }
            } catch (e: Exception) {
                application.recentlyViewedProducts = ArrayList()
                application.recentlyViewedProducts.add(viewedProduct)
            }
        }

        // With the "animation" extra, the product image is loaded into the overlay without disk
        // caching and the pager is dimmed to 0.1 alpha. A task runs 800 ms later.
        if (product != null && intent.getBooleanExtra("animation", false)) {
            val imageRequest = ImageLoader.with(this).load(product!!.getImageUrl())
            imageRequest.diskCacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.NONE
            imageRequest.apply(ImageOptions.defaults)
            imageRequest.into(animationImage)

            imagePager.alpha = 0.1f
            getMainHandler().postDelayed(androidx.core.widget.b_2(this), 800)
        } else {
            animationImage.visibility = View.GONE
        }

        // The result callback is empty, so results from the fullscreen video screen do nothing
        // here.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    }

    // The screen hears the bus (variant choice, quick add, media, video) while it is started; a variant the
    // selector took before (a product's only one, in onCreate) reaches it here.
    override fun onStart() {
        // The isRegistered check keeps repeated onStart calls from registering twice, which
        // EventBus would reject.
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // The check compares with equals, so returning to the screen with the same variant already
        // held does not rerun the selection handler.
        commonVariant?.selectedVariant?.takeIf { it != selectedVariant }?.let { onVariantSelectEvent(VariantSelectEvent().apply { variant = it }) }
    }

    /**
     * Unregistering before super.onStop stops bus events from reaching the activity while it is
     * not visible.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * The web view is destroyed before super.onDestroy, and both it and the favourite view
     * references are dropped.
     */
    public override fun onDestroy() {
        if (webView != null) {
            webView!!.destroy()
            webView = null
        }

        if (favoriteView != null) {
            favoriteView = null
        }
        super.onDestroy()
    }

    /**
     * Matches the event URL against the pager's media by comparing URLs without their query
     * strings. For example, "a.jpg?v=2" matches "a.jpg?v=5". The first match wins, and the pager
     * is left alone if nothing matches. A null event throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: MediaSelectedEvent?) {
        if (!TextUtils.isEmpty(event!!.url)) {
            val adapter = imagePagerAdapter
            if (adapter != null) {
                val medias = adapter.mediaList
                val url = event.url
                var mediaIndex: Int? = null
                if (medias != null && url != null) {
                    val temp = url.split("?")[0]
                    for (media in medias) {
                        if (media.getUrl() != null) {
                            val temp1 = media.getUrl().split("?")
                            if (temp == temp1[0]) {
                                mediaIndex = medias.indexOf(media)
                                break
                            }
                        }
                    }
                }
                if (mediaIndex != null) {
                    imagePager.currentItem = mediaIndex
                }
            }
        }
    }

    /**
     * The web view is paused before super.onPause. The reverse slide transition is set for leaving
     * the screen.
     */
    public override fun onPause() {
        if (webView != null) {
            webView!!.onPause()
        }
        super.onPause()
        overridePendingTransition(BaseR.anim.slide_in_left, BaseR.anim.slide_out_right)
    }

    /**
     * The web view is resumed after super.onResume. Analytics are skipped when there is no
     * product, so a finishing activity sends nothing.
     */
    public override fun onResume() {
        super.onResume()

        if (webView != null) {
            webView!!.onResume()
        }

        val process = AnalyticsManager.getInstance()
        val mProduct = product
        if (mProduct == null) {
            return
        }

        // The screen is tracked as the PRODUCT_DETAIL name plus "/" and the title. The same title
        // is written into the shared screen event.
        val screenName = TrackingHelper.Screen.PRODUCT_DETAIL
        TrackingHelper.getInstance().trackScreen(this, screenName.toString() + "/" + mProduct.getTitle())
        val screenDirective = TrackingHelper.getInstance()
        val screenEvent = screenDirective.screenEvent
        screenEvent.setProductName(mProduct.getTitle())
        screenDirective.updateScreenEvent(screenEvent)

        val facebookDirective = TrackingHelper.getInstance()
        val shopifyId = AppUtils.getNumericId(GlobalId(mProduct.getId())).toString()
        val productName = mProduct.getTitle()
        val currency = mProduct.getCurrencyCode()
        val price = mProduct.getPrice()

        // The content id is the numeric product id, and a null price is logged as 0.0.
        if (facebookDirective.facebookEnabled) {
            val eventBundle = Bundle()
            eventBundle.putString("fb_content_id", shopifyId)
            eventBundle.putString("fb_currency", currency)
            facebookDirective.facebookLogger.loggerImpl.logEvent(
                "fb_mobile_content_view",
                price ?: 0.0,
                eventBundle
            )
        }

        // If building the "Product Viewed" event throws, params becomes null and buildTrackUrl is
        // still called with it.
        if (IntegrationConfig.isEventTrackingActive()) {
            val params: JSONObject? = try {
                val event = EventTracker.createEvent("Product Viewed")
                event.put("properties", EventTracker.toJson(ProductProperties(mProduct)))
                event.put("customer_properties", EventTracker.toJson(CustomerProperties()))
                event
            } catch (e: java.lang.Exception) {
                null
            }
            EventTracker.sendRequest(EventTracker.buildTrackUrl(params))
        }

        TrackingHelper.getInstance()
        // With a compare-at price that is not zero, the compare price is sent as "price" and the
        // current price as "discountedPrice". For example, compareAt 50 and price 40 send price 50
        // and discountedPrice 40. Without one, price 40 is sent and discountedPrice is null.
        if (IntegrationConfig.isProductTrackingActive()) {
            val hasPreviousPrice = mProduct.getCompareAtPrice() != null && mProduct.getCompareAtPrice() as Double != 0.0
            val productTracker = ProductTracker.getInstance()
            val id = "" + AppUtils.getNumericId(GlobalId(mProduct.getId()))
            val trackedPrice: Double = if (hasPreviousPrice) mProduct.getCompareAtPrice() else mProduct.getPrice()
            val pricePrevious: Double? = if (hasPreviousPrice) mProduct.getPrice() else null
            val trackedCurrency = mProduct.getCurrencyCode()
            val trackingValues = HashMap<String, Any?>()
            trackingValues["entity"] = "products"
            trackingValues["id"] = id
            trackingValues["variant"] = null
            trackingValues["price"] = trackedPrice
            trackingValues["discountedPrice"] = pricePrevious
            trackingValues["currency"] = trackedCurrency
            trackingValues["supplierId"] = null
            trackingValues["path"] = null
            (productTracker.client as InsightsClient).track("productDetail", trackingValues)
        }

        TrackingHelper.getInstance()
        // Only non-null product fields are put into the event map before logging.
        if (IntegrationConfig.isAppsFlyerActive()) {
            val eventValues = HashMap<String, Any?>()
            if (mProduct.getId() != null) {
                eventValues["af_content_id"] = mProduct.getTitle()
            }
            if (mProduct.getTitle() != null) {
                eventValues["af_content"] = mProduct.getTitle()
            }
            if (mProduct.getPrice() != null) {
                eventValues["af_price"] = mProduct.getPrice()
            }
            if (mProduct.getCurrencyCode() != null) {
                eventValues["af_currency"] = mProduct.getCurrencyCode()
            }
            if (mProduct.getProductType() != null) {
                eventValues["af_content_type"] = mProduct.getProductType()
            }
            AppsFlyerLib.getInstance().logEvent(
                BelritoApplication.instance.applicationContext, "af_content_view",
                eventValues
            )
        }

        val analyticsDirective = TrackingHelper.getInstance()
        // Sends a view_item bundle with the currency, the price amount as value, and an items
        // bundle for quantity 1 of this product.
        if (IntegrationConfig.isAnalyticsActive()) {
            val itemBundle = Bundle()
            itemBundle.putString("currency", mProduct.getCurrencyCode())
            itemBundle.putDouble("value", mProduct.getPriceAmount())
            itemBundle.putParcelable(
                "items",
                analyticsDirective.createItemsBundle(mProduct.getId(), mProduct.getTitle(), 1, mProduct.getPriceAmount())
            )
            analyticsDirective.firebaseAnalytics.a.zzy("view_item", itemBundle)
        }
    }

    /**
     * Declared without a thread mode, so EventBus runs it on the posting thread. Because it
     * touches views, it must be posted from the main thread. It needs a non-null product and shows
     * the customize button again when the customization test holds.
     */
    @Subscribe
    fun onVariantDeselectEvent(event: VariantDeselectEvent?) {
        selectedVariant = null
        if (IntegrationConfig.isZakekeActive() && product!!.getTagNames()
                .contains("zakeke-product-tag") && !product!!.getTagNames().contains(
                "zakeke-design-tag"
            )
            && product!!.isAvailableForSale()
        ) {
            customizeLy.visibility = View.VISIBLE
        }
    }

    /**
     * Also runs on the posting thread and touches views. The instalment offer is recomputed from
     * the chosen variant's price and currency.
     */
    @Subscribe
    fun onVariantSelectEvent(event: VariantSelectEvent?) {
        val variant = event!!.variant
        selectedVariant = variant

        openSplitPaymentsForProduct(instalmentLayout, variant.getPriceAmount(), selectedVariant!!.getCurrencyCode(), instalmentTitleTv, instalmentImage)

        // An unavailable variant hides customization. An available one shows it only when the
        // product-level customization test holds, and otherwise leaves it unchanged.
        if (!selectedVariant!!.isAvailableForSale()) {
            customizeLy.visibility = View.GONE
        } else if (IntegrationConfig.isZakekeActive() && product!!.getTagNames()
                .contains("zakeke-product-tag") && !product!!.getTagNames()
                .contains("zakeke-design-tag") && product!!.isAvailableForSale()
        ) {
            customizeLy.visibility = View.VISIBLE
        }

        if (selectedVariant!!.getStockInfo() != null) {
            val quantity = BelritoApplication.instance.getBasketItems().get(selectedVariant!!.getId().toString()) as Int?
        }
    }

    /**
     * Adds one unit of the product's first variant to the basket. The product must have at least
     * one variant. CartUpdatedEvent then lets other subscribers refresh their cart views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: QuickAddToCartEvent?) {
        val currentProduct = product
        if (currentProduct != null) {
            BelritoApplication.instance.addToBasket(currentProduct.getVariants()[0].getId().toString(), 1)
            EventBus.getDefault().post(CartUpdatedEvent())
        }
    }

    /**
     * Opens fullscreen video with the tapped media and its position. It goes through
     * activityResultLauncher, whose result callback is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoFullscreenEvent?) {
        val intent = Intent(getActivityContext(), VideoFullscreenActivity::class.java)
        intent.putExtra("media", event!!.media)
        intent.putExtra("media_position", event.position)
        activityResultLauncher.launch(intent)
    }

    companion object {
        const val defaultRequestCode = 0
    }

}
