package app.tasks

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.view.View

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView

import com.facebook.internal.WebDialog
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.belrito.BelritoApplication
import com.belrito.base.activity.BlogArticleDetailActivity
import com.belrito.base.activity.CaptureActivityPortrait
import com.belrito.base.activity.ChooseVariantActivity
import com.belrito.base.activity.CommonCategoryActivity
import com.belrito.base.activity.CommonCheckoutActivity
import com.belrito.base.activity.CommonChooseCurrencyActivity
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity
import com.belrito.base.activity.CommonCreateReviewListActivity
import com.belrito.base.activity.CommonFiltersActivity
import com.belrito.base.activity.CommonForgotPasswordActivity
import com.belrito.base.activity.CommonLoginActivity
import com.belrito.base.activity.CommonOrderDetailActivity
import com.belrito.base.activity.CommonOrderTrackInfoActivity
import com.belrito.base.activity.CommonPolicyInfoActivity
import com.belrito.base.activity.CommonProfileDetailActivity
import com.belrito.base.activity.CommonSearchFilterActivity
import com.belrito.base.activity.CommonShowPhotoActivity
import com.belrito.base.activity.CommonShowcaseUrlActivity
import com.belrito.base.activity.IntegrationSearchFilterActivity
import com.belrito.base.activity.BelritoBaseActivity
import com.belrito.base.activity.ScanActivity
import com.belrito.base.activity.SizeGuideActivity
import com.belrito.base.activity.VideoFullscreenActivity
import com.belrito.base.activity.chat.ChatScreen
import com.belrito.base.adapter.ReviewListAdapter
import com.belrito.base.adapter.ShopifyCurrencyAdapter
import com.belrito.base.fragment.AllCollectionType2Fragment
import com.belrito.base.fragment.CommonShippingFragment
import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment
import com.belrito.base.fragment.filters.FilterCategoriesFragment
import com.belrito.base.fragment.filters.FilterColorTypeFragment
import com.belrito.base.util.AppUtils
import com.belrito.base.util.AppConstants as Constants
import com.belrito.base.util.BelritoAlertDialogBuilder

import io.swagger.client.api.IntegrationEndpointsApi
import io.swagger.client.model.CreateProductReviewRequest
import io.swagger.client.model.ProductReviewPictureDto

import io.realm.n0_2

import app.actions.ReviewDialogCallback
import app.bootstrap.CreateReviewCallback
import app.bootstrap.CheckoutResultCallback as MutationCallback
import app.callbacks.AlertDialogBuilder
import app.callbacks.RealmStore
import app.checkout.callbacks.ShippingUiTask
import app.data.AppConfig
import app.data.LanguageListItem as LanguageOption
import app.data.Product
import app.data.ReviewImage
import app.graph.RealGraphCall
import app.res.Strings
import app.scanner.ScanIntentIntegrator

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import java.util.UUID

/**
 * Click listener shared by many screens: [kind] selects the behaviour and [target] is the
 * object that behaviour acts on.
 */
class ClickDispatcher private constructor(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {

    constructor(t: WebDialog) : this(0, t)
    constructor(t: StyledPlayerControlView) : this(1, t)
    constructor(t: StyledPlayerControlView.j_2) : this(2, t)
    constructor(t: BlogArticleDetailActivity) : this(3, t)
    constructor(t: ChooseVariantActivity) : this(4, t)
    constructor(t: CommonCategoryActivity) : this(5, t)
    constructor(t: CommonChooseCurrencyActivity) : this(6, t)
    constructor(t: CommonChooseLanguageAndCurrencyActivity) : this(7, t)
    constructor(t: CommonCreateReviewListActivity) : this(8, t)
    constructor(t: CommonForgotPasswordActivity) : this(9, t)
    constructor(t: CommonLoginActivity) : this(10, t)
    constructor(t: CommonOrderDetailActivity) : this(11, t)
    constructor(t: CommonOrderTrackInfoActivity) : this(12, t)
    constructor(t: CommonPolicyInfoActivity) : this(13, t)
    constructor(t: CommonProfileDetailActivity) : this(14, t)
    constructor(t: CommonSearchFilterActivity) : this(15, t)
    constructor(t: CommonShowPhotoActivity) : this(16, t)
    constructor(t: CommonShowcaseUrlActivity) : this(17, t)
    constructor(t: IntegrationSearchFilterActivity) : this(18, t)
    constructor(t: ScanActivity) : this(19, t)
    constructor(t: SizeGuideActivity) : this(20, t)
    constructor(t: VideoFullscreenActivity) : this(21, t)
    constructor(t: ChatScreen) : this(22, t)
    constructor(t: BelritoAlertDialogBuilder) : this(23, t)
    constructor(t: ReviewListAdapter.ReviewHolder) : this(24, t)
    constructor(t: AllCollectionType2Fragment) : this(25, t)
    constructor(t: CommonShippingFragment) : this(26, t)
    constructor(t: QuickAddToCartBottomSheetFragment) : this(27, t)
    constructor(t: FilterCategoriesFragment) : this(28, t)
    constructor(t: FilterColorTypeFragment) : this(29, t)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val target = target as WebDialog
                target.cancel()
            }
            1 -> {
                val target = target as StyledPlayerControlView
                StyledPlayerControlView.a(target, v)
            }
            2 -> {
                val target = target as StyledPlayerControlView.j_2
                val player = target.`this$0$`.V
                if (player != null) {
                    val parameters = player.L()
                    val targetPlayer = target.`this$0$`.V
                    val builder = parameters.b()
                    val trackTypesBuilder = com.google.common.collect.t_2.a_2<Int>()
                    val tracks: com.google.common.collect.t_2<Int> = parameters.E
                    Objects.requireNonNull(tracks)
                    val count = trackTypesBuilder.b
                    trackTypesBuilder.c(tracks.size + count)
                    trackTypesBuilder.b = tracks.e(trackTypesBuilder.a, trackTypesBuilder.b)
                    // track type 3 is added to the disabled track types
                    val trackType: Int = 3
                    trackTypesBuilder.b(trackType)
                    targetPlayer!!.y(builder.d(trackTypesBuilder.d()).a())
                    target.`this$0$`.t0!!.dismiss()
                }
            }
            3 -> {
                val target = target as BlogArticleDetailActivity
                val uri = Uri.parse(target.article.url)
                val desktopIntent = Intent(Intent.ACTION_VIEW, uri)
                target.startActivity(desktopIntent)
            }
            4 -> {
                val target = target as ChooseVariantActivity
                var quantity = target.parseQuantity()
                if (quantity > 1) {
                    quantity--
                }
                target.quantityInput!!.setText(quantity.toString())
            }
            5 -> {
                val target = target as CommonCategoryActivity
                (target as ComponentActivity).onBackPressed()
            }
            6 -> {
                val target = target as CommonChooseCurrencyActivity
                val currencyList: RecyclerView? = target.currencyList
                if (currencyList != null && currencyList.adapter != null &&
                        (target.currencyList!!.adapter as ShopifyCurrencyAdapter).selectedCurrency.code
                                .equals(BelritoApplication.instance.currency.code)) {
                    target.onBackPressed()
                } else {
                    val intent = Intent()
                    intent.putExtra(
                            "currencyCode",
                            (target.currencyList!!.adapter as ShopifyCurrencyAdapter)
                                    .selectedCurrency)
                    target.setResult(Activity.RESULT_OK, intent)
                    target.onBackPressed()
                }
            }
            7 -> {
                val target = target as CommonChooseLanguageAndCurrencyActivity
                (target as ComponentActivity).onBackPressed()
            }
            8 -> {
                val target = target as CommonCreateReviewListActivity
                target.focusView!!.requestFocus()
                var isValid = true
                if (TextUtils.isEmpty(target.nameInput!!.text.toString())) {
                    target.nameInput!!.setHintTextColor(Color.RED)
                    target.nameLine!!.setBackgroundColor(Color.RED)
                    isValid = false
                }
                if (TextUtils.isEmpty(target.emailInput!!.text.toString())) {
                    target.emailInput!!.setHintTextColor(Color.RED)
                    target.emailLine!!.setBackgroundColor(Color.RED)
                    isValid = false
                }
                if (TextUtils.isEmpty(target.titleInput!!.text.toString())) {
                    target.titleInput!!.setHintTextColor(Color.RED)
                    target.titleLine!!.setBackgroundColor(Color.RED)
                    isValid = false
                }
                if (TextUtils.isEmpty(target.commentInput!!.text.toString())) {
                    target.commentLabel!!.setTextColor(Color.RED)
                    AppUtils.setBackgroundStrokeColor(
                            target,
                            target.commentInput!!.background,
                            Color.RED,
                            1,
                    )
                    isValid = false
                }
                if (isValid) {
                    if (!AppUtils.isValidEmail(target.emailInput!!.text.toString())) {
                        AlertDialogBuilder(
                                        target,
                                )
                                .showAlert(
                                        target.getString(
                                                Strings.application_alert_message_invalid_email,
                                        ),
                                        target.getString(Strings.button_title_ok)
                                                .uppercase(Locale.getDefault()),
                                        null,
                                        false,
                                )
                    } else if (target.ratingBar!!.rating != 0F) {
                        val product: Product =
                                RealmStore.findProductById(
                                        n0_2.b0(),
                                        target.productId,
                                )
                        target.request = CreateProductReviewRequest()
                        if (!TextUtils.isEmpty(target.productId)) {
                            target.request!!.e(target.productId)
                        }
                        val rounded = Math.round(target.ratingBar!!.rating)
                        target.request!!.k(rounded)
                        target.request!!.d("")
                        target.request!!.f(product.getProductUrl())
                        target.request!!.g(product.getImageUrl())
                        target.request!!.h(product.getId())
                        target.request!!.i(product.getTitle())
                        if (!TextUtils.isEmpty(target.nameInput!!.text.toString())) {
                            target.request!!.a(target.nameInput!!.text.toString())
                        }
                        if (!TextUtils.isEmpty(target.emailInput!!.text.toString())) {
                            target.request!!.b(target.emailInput!!.text.toString())
                        }
                        if (!TextUtils.isEmpty(target.titleInput!!.text.toString())) {
                            target.request!!.l(target.titleInput!!.text.toString())
                        }
                        if (!TextUtils.isEmpty(target.commentInput!!.text.toString())) {
                            target.request!!.j(target.commentInput!!.text.toString())
                        }
                        if (target.hasImages) {
                            val adapter = target.imageAdapter
                            // Each picked bitmap is sent as a base64 JPEG data URI
                            val reviewImages = ArrayList<ReviewImage>()
                            val bitmaps = adapter.bitmaps
                            if (bitmaps != null) {
                                for (bitmap in bitmaps) {
                                    val reviewImage: ReviewImage = try {
                                        val stream = ByteArrayOutputStream()
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                                        val encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                                        ReviewImage(
                                                "data:image/jpeg;base64, " + encoded,
                                                "android" + adapter.nameSuffix + ".png",
                                        )
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        ReviewImage("", "")
                                    }
                                    reviewImages.add(reviewImage)
                                }
                            }
                            if (reviewImages.size > 0) {
                                val productReviewPictures =
                                        ArrayList<ProductReviewPictureDto>()
                                for (picture in reviewImages) {
                                    val productReviewPicture = ProductReviewPictureDto()
                                    if (!TextUtils.isEmpty(picture.data)) {
                                        productReviewPicture.a(picture.data)
                                    }
                                    if (!TextUtils.isEmpty(picture.fileName)) {
                                        productReviewPicture.b(picture.fileName)
                                    }
                                    productReviewPictures.add(productReviewPicture)
                                }
                                target.request!!.c(productReviewPictures)
                            }
                        }
                        val loadingDialog: AlertDialog =
                                AppUtils.createLoadingDialog(target.getActivityContext())
                        loadingDialog.show()
                        val productId = target.productId.toString()
                        val newReview: CreateProductReviewRequest = target.request!!
                        val callback = ReviewDialogCallback(target, loadingDialog)
                        try {
                            val apiClient = BelritoApplication.instance.apiClient
                            val api = IntegrationEndpointsApi(apiClient)
                            apiClient.l(BelritoApplication.instance.authToken)
                            val reqId = UUID.randomUUID().toString()
                            api.a.b["x-shopney-request-id"] = reqId
                            val wrapperCallback = CreateReviewCallback(newReview, reqId, callback, productId)
                            api.a(newReview, wrapperCallback)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            loadingDialog.dismiss()
                        }
                    } else {
                        AlertDialogBuilder(
                                        target,
                                )
                                .showAlert(
                                        target.getString(
                                                Strings.write_review_alert_message_empty_star,
                                        ),
                                        null,
                                        null,
                                        false,
                                )
                    }
                }
            }
            9 -> {
                val target = target as CommonForgotPasswordActivity
                AppUtils.hideKeyboard(target)
                val email = target.emailInput!!.text.toString()
                if (!TextUtils.isEmpty(email) && AppUtils.isValidEmail(email)) {
                    val listener = com.appsflyer.internal.a_2(target)
                    val mutation =
                            com.shopify.buy3.b_2.a(
                                    AppUtils.getQueryDirectives(),
                                    androidx.constraintlayout.core.state.StringTypedMutation(email, 3),
                            )
                    val call = BelritoApplication.instance.getShopifyClient().mutate(mutation)
                    val cb = MutationCallback(mutation, listener, 5)
                    (call as RealGraphCall).enqueue(cb)
                } else {
                    AlertDialogBuilder(
                                    target,
                            )
                            .showAlert(
                                    target.getString(
                                            Strings.application_alert_message_invalid_email,
                                    ),
                                    target.getString(Strings.button_title_ok)
                                            .uppercase(Locale.getDefault()),
                                    null,
                                    false,
                            )
                }
            }
            10 -> {
                val target = target as CommonLoginActivity
                val intentForgotPassword =
                        Intent(
                                target,
                                CommonForgotPasswordActivity::class.java,
                        )
                target.startActivity(intentForgotPassword)
            }
            11 -> {
                val target = target as CommonOrderDetailActivity
                (target as ComponentActivity).onBackPressed()
            }
            12 -> {
                val target = target as CommonOrderTrackInfoActivity
                target.finish()
            }
            13 -> {
                val target = target as CommonPolicyInfoActivity
                target.finish()
            }
            14 -> {
                val target = target as CommonProfileDetailActivity
                (target as ComponentActivity).onBackPressed()
            }
            15 -> {
                val target = target as CommonSearchFilterActivity
                val integrator = ScanIntentIntegrator(target)
                integrator.captureActivity = CaptureActivityPortrait::class.java
                integrator.setOrientationLocked(false)
                integrator.initiateScan()
            }
            16 -> {
                val target = target as CommonShowPhotoActivity
                (target as ComponentActivity).onBackPressed()
            }
            17 -> {
                val target = target as CommonShowcaseUrlActivity
                try {
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "text/plain"
                    val shareBody = target.webView!!.url
                    val shareSub = "subject here"
                    share.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                    share.putExtra(Intent.EXTRA_TEXT, shareBody)
                    target.startActivity(
                            Intent.createChooser(share, "Sharing Options"),
                    )
                } catch (e: Exception) {
                }
            }
            18 -> {
                val target = target as IntegrationSearchFilterActivity
                target.categoryId = target.intent.getStringExtra("categoryId")
                target.selectedFilterList = null
                target.filterTitle!!.setText(target.getString(Strings.search_filter_text_filter))
                target.clearText!!.text = ""
                target.queryInput!!.text = ""
                target.pendingValue = null
                target.searchView!!.setQuery("", false)
                target.applyFilters()
            }
            19 -> {
                val target = target as ScanActivity
                target.startScanning()
            }
            20 -> {
                val target = target as SizeGuideActivity
                (target as ComponentActivity).onBackPressed()
            }
            21 -> {
                val target = target as VideoFullscreenActivity
                // seek back ten seconds
                target.getPlayer().Y(target.getPlayer().S() - 10000)
            }
            22 -> {
                val target = target as ChatScreen
                val message = target.messageInput!!.text.toString()
                if (!TextUtils.isEmpty(message.trim { it <= ' ' })) {
                    target.sendMessage(message)
                    target.messageInput!!.setText("")
                }
            }
            23 -> {
                val target = target as BelritoAlertDialogBuilder
                target.dialog!!.dismiss()
            }
            24 -> {
                val target = target as ReviewListAdapter.ReviewHolder
                target.helpfulButton!!.setEnabled(false)
                target.helpfulButton!!.alpha = 0.5f
                target.notHelpfulButton!!.setEnabled(false)
                target.notHelpfulButton!!.alpha = 0.5f
                ReviewListAdapter.voteReview(
                        target.outer,
                        target.outer!!.reviewContext,
                        target.outer!!.reviews!![target.reviewIndex],
                        false,
                )
            }
            25 -> {
                val target = target as AllCollectionType2Fragment
                AppUtils.openFilter(
                        target.appContext,
                        "TYPE1",
                        null,
                        null,
                        null,
                        null,
                        Constants.ContentType.PRODUCT.toString(),
                )
            }
            26 -> {
                val target = target as CommonShippingFragment
                if (target.activity != null) {
                    if ((target.activity as CommonCheckoutActivity).progressBar!!.visibility ==
                                    View.VISIBLE
                    ) {
                        return
                    } else {
                        if (target.activity != null) {
                            target.activity!!
                                    .runOnUiThread(
                                            ShippingUiTask(target, 0),
                                    )
                        }
                    }
                }
                when (target.pageState.mode) {
                    "addressEdit" ->
                            if (!(target.activity as CommonCheckoutActivity).isGuestCheckout
                            ) {
                                target.showAddressForm(
                                        "addressEdit",
                                )
                            } else {
                                target.confirmAddress()
                            }
                    "addressCreate" ->
                            if (!(target.activity as CommonCheckoutActivity).isGuestCheckout
                            ) {
                                if (BelritoApplication.instance.checkoutMode == 1) {
                                    target.openShippingList()
                                } else if (target.showCreateOnEmpty &&
                                                !BelritoApplication.instance
                                                        .isLoggedIn
                                ) {
                                    target.navigateTo(
                                            "addressCreate",
                                    )
                                } else {
                                    target.openAddressCreate()
                                }
                            } else {
                                target.onCheckoutAction()
                            }
                    else ->
                            if (!(target.activity as CommonCheckoutActivity).isGuestCheckout
                            ) {
                                if (BelritoApplication.instance.checkoutMode == 1) {
                                    target.openShippingList()
                                } else if (target.showCreateOnEmpty &&
                                                !BelritoApplication.instance
                                                        .isLoggedIn
                                ) {
                                    target.navigateTo(
                                            "addressCreate",
                                    )
                                } else if (BelritoApplication.instance
                                        .isLoggedIn &&
                                                BelritoApplication.instance
                                                        .defaultAddress == null
                                ) {
                                    target.openAddressCreate()
                                } else {
                                    target.showAddressForm(target.pageState.mode)
                                }
                            }
                }
            }
            27 -> {
                val target = target as QuickAddToCartBottomSheetFragment
                AppUtils.addToCart(
                    target.activity as BelritoBaseActivity?,
                    target.product,
                    target.selectedVariant,
                    null,
                    target.quantity,
                    target.source,
                    null,
                    null,
                    "QuickAddToCart",
                )
            }
            28 -> {
                val target = target as FilterCategoriesFragment
                (target.activity as CommonFiltersActivity).selectedFilters!!.clear()
                target.refresh()
            }
            else -> {
                val target = target as FilterColorTypeFragment
                target.selectedColors!!.clear()
                target.recyclerView!!.adapter!!.notifyDataSetChanged()
            }
        }
    }
}
