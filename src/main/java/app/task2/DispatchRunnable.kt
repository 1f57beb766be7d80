/*
 * Defers one of thirty unrelated actions until run() is called, by carrying a target object, a
 * payload and an integer tag in a single Runnable. Each constructor stores its two arguments as
 * they are and fixes the tag, so the overload that was picked decides which branch of run()
 * executes. run() casts target and payload back to that constructor's parameter types, then does
 * that branch's work and returns. The branches cover several kinds of work: settling shared result
 * slots, completing tasks, building a barcode scan result, rewriting the stored basket, routing
 * after login, and updating chat, order, page and review screens. The object keeps no state of its
 * own beyond the three fields; any lasting change lands on the target, the application instance or
 * its preferences.
 */
package app.task2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import app.actions.ListResultCallback as BlogArticlesCallback
import app.actions.CallbackAdapter
import app.actions.LoginSubmitTask
import app.barcode.BarcodeResultHolder
import app.bootstrap.BlogQuery
import app.bootstrap.CheckoutRequests
import app.bootstrap.ProductRecommendationsFunction
import app.callback.LoginCheckoutCallback
import app.callbacks.AlertDialogBuilder
import app.callbacks.OrderTranslateCallback
import app.callbacks.RealmStore
import app.callbacks.TranslationApi
import app.callbacks2.ConfigCallbacks
import app.callbacks2.ExtractorFactory
import app.callbacks2.MiscCallbacks
import app.checkout.callbacks.OrderResultCallback
import app.data.AppConfig
import app.data.ChatItem
import app.data.ChatMessage
import app.dispatch.IntentReceiver
import app.dispatch.TaskSource
import app.dispatch2.CallbackDispatcher
import org.greenrobot.eventbus.EventBus
import app.events.EventData
import app.events.EventListener
import app.graphcall.QueryCallImpl
import com.bumptech.glide.Glide as ImageLoader
import app.providers.ResultHolder
import app.request.ItemInfo
import app.resources.DrawableResources
import app.resources.StringResources
import app.searchfilter.FilterSelectionEvent
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.zxing.ResultMetadataType
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonBasketActivity
import com.belrito.base.activity.CommonLoginActivity
import com.belrito.base.activity.CommonReviewListActivity
import com.belrito.base.activity.CommonSignUpActivity
import com.belrito.base.activity.CustomizeProductDetailActivity
import com.belrito.base.activity.IntegrationSearchFilterActivity
import com.belrito.base.activity.ScanActivity
import com.belrito.base.activity.ServiceListTypeToken
import com.belrito.base.activity.ThemeBaseActivity
import com.belrito.base.activity.chat.ChatScreen
import com.belrito.base.activity.chat.MessageReceiver
import com.belrito.base.activity.chat.MessageScreenActivity
import com.belrito.base.adapter.ChatListAdapter
import com.belrito.base.adapter.OrderShopifyAdapter
import com.belrito.base.fragment.CommonBlogFragment
import com.belrito.base.fragment.CommonEditProfileFragment
import com.belrito.base.fragment.CommonOrderFragment
import com.belrito.base.fragment.CommonPageFragment
import com.belrito.base.fragment.CommonReviewFragment
import com.belrito.base.util.AnalyticsManager
import com.belrito.base.util.AppUtils
import com.belrito.base.util.UserEventTracker
import com.belrito.base.view.TouchImageView
import io.realm.n0_2
import io.swagger.client.model.PreviewApplicationPropertiesDTO
import io.swagger.client.model.PreviewAuthResponseDto
import io.swagger.client.model.ProductReviewResponseWrapper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Each constructor pairs a specific target type with a specific payload type. The branch in run()
 * relies on that pairing for its unchecked casts, so a new action needs its own constructor, its
 * own tag and its own branch together.
 */
class DispatchRunnable : Runnable {
    /**
     * Ranges from 0 to 29 and is assigned only in the constructors. Where two constructors share a
     * target type, such as ThemeBaseActivity with a Runnable (18) and with an Intent (19), the
     * payload type picks the tag.
     */
    val type: Int
    /**
     * Never null, because every constructor takes a non-null target. Its runtime type always
     * matches the constructor that set type.
     */
    val target: Any
    /**
     * Nullable because several constructors accept a nullable array or Runnable. The branches for
     * 8, 11, 18, 25 and 29 check for null before use, while the branches for 7, 9, 13 and 27 index
     * the array directly.
     */
    val payload: Any?

    constructor(target: ProviderSlot, payload: ResultHolder) {
        type = 0
        this.target = target
        this.payload = payload
    }

    /**
     * Tag 1 either queues a result on a PendingResults or unwraps it into that object's value
     * list.
     */
    constructor(target: PendingResults, payload: ResultHolder) {
        type = 1
        this.target = target
        this.payload = payload
    }

    constructor(target: Map.Entry<*, *>, payload: EventData) {
        type = 2
        this.target = target
        this.payload = payload
    }

    constructor(target: IntentReceiver, payload: Intent) {
        type = 3
        this.target = target
        this.payload = payload
    }

    /**
     * Tags 4 and 5 both run a call and pass its outcome to a TaskCompletionSource.
     */
    constructor(target: FirebaseMessaging, payload: TaskCompletionSource<Any?>) {
        type = 4
        this.target = target
        this.payload = payload
    }

    constructor(target: TaskSource, payload: TaskCompletionSource<Any?>) {
        type = 5
        this.target = target
        this.payload = payload
    }

    constructor(target: com.journeyapps.barcodescanner.a_2.a, payload: BarcodeResultHolder) {
        type = 6
        this.target = target
        this.payload = payload
    }

    constructor(target: CommonBasketActivity.BasketUpdateCallback, payload: Array<Any?>?) {
        type = 7
        this.target = target
        this.payload = payload
    }

    constructor(target: CommonLoginActivity, payload: Array<Any?>?) {
        type = 8
        this.target = target
        this.payload = payload
    }

    constructor(target: CommonReviewListActivity, payload: Array<Any?>?) {
        type = 9
        this.target = target
        this.payload = payload
    }

    constructor(target: TouchImageView, payload: Bitmap) {
        type = 10
        this.target = target
        this.payload = payload
    }

    constructor(target: CommonSignUpActivity, payload: Array<Any?>?) {
        type = 11
        this.target = target
        this.payload = payload
    }

    constructor(target: CustomizeProductDetailActivity.ServicesCallback, payload: String) {
        type = 12
        this.target = target
        this.payload = payload
    }

    constructor(target: WebView, payload: Array<Any?>?) {
        type = 13
        this.target = target
        this.payload = payload
    }

    constructor(target: IntegrationSearchFilterActivity, payload: ArrayList<*>) {
        type = 14
        this.target = target
        this.payload = payload
    }

    /**
     * Tags 15 and 16 share a target type. Branch 15 builds a tag-16 instance itself, passing the
     * store URL as the String payload.
     */
    constructor(target: ScanActivity.PropertiesCallback, payload: PreviewApplicationPropertiesDTO) {
        type = 15
        this.target = target
        this.payload = payload
    }

    constructor(target: ScanActivity.PropertiesCallback, payload: String) {
        type = 16
        this.target = target
        this.payload = payload
    }

    constructor(target: ScanActivity.AuthCallback, payload: PreviewAuthResponseDto) {
        type = 17
        this.target = target
        this.payload = payload
    }

    constructor(target: ThemeBaseActivity, payload: Runnable?) {
        type = 18
        this.target = target
        this.payload = payload
    }

    constructor(target: ThemeBaseActivity, payload: Intent) {
        type = 19
        this.target = target
        this.payload = payload
    }

    constructor(target: ChatScreen, payload: String) {
        type = 20
        this.target = target
        this.payload = payload
    }

    constructor(target: MessageReceiver, payload: ChatMessage) {
        type = 21
        this.target = target
        this.payload = payload
    }

    constructor(target: ChatScreen.MessageAdapter.ImageMessageHolder, payload: Bitmap) {
        type = 22
        this.target = target
        this.payload = payload
    }

    constructor(target: ChatListAdapter.ViewHolder, payload: View) {
        type = 23
        this.target = target
        this.payload = payload
    }

    constructor(target: CommonBlogFragment, payload: String) {
        type = 24
        this.target = target
        this.payload = payload
    }

    constructor(target: CommonEditProfileFragment, payload: Array<Any?>?) {
        type = 25
        this.target = target
        this.payload = payload
    }

    /**
     * Tags 26 and 27 share CommonOrderFragment as target: tag 26 carries the order data and tag 27
     * carries an error array.
     */
    constructor(target: CommonOrderFragment, payload: com.shopify.buy3.b_2.d8_2) {
        type = 26
        this.target = target
        this.payload = payload
    }

    constructor(target: CommonOrderFragment, payload: Array<Any?>?) {
        type = 27
        this.target = target
        this.payload = payload
    }

    constructor(target: CommonPageFragment, payload: String) {
        type = 28
        this.target = target
        this.payload = payload
    }

    constructor(target: CommonReviewFragment.ReviewSubmitCallback, payload: Array<Any?>?) {
        type = 29
        this.target = target
        this.payload = payload
    }

    /**
     * Every branch ends in return, so exactly one action happens per call. Tag 29 falls to the
     * else branch, because the constructors assign no value outside 0 to 29.
     */
    override fun run() {
        when (type) {
            0 -> {
                val slot = this.target as ProviderSlot
                val result = this.payload as ResultHolder
                // A slot accepts its provider only once
                if (slot.delegate !== EmptyResultHolder.INSTANCE) {
                    // Once a first run has installed a holder other than
                    // EmptyResultHolder.INSTANCE, a later run on the same slot throws here and
                    // leaves that holder in place.
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking the handler and setting the delegate under one lock means a reader
                // holding the lock never sees only one of the two changes; the waiting handler then
                // hears of the provider.
                val handler = synchronized(slot) {
                    val waiting = slot.pendingHandler
                    slot.pendingHandler = null
                    slot.delegate = result
                    waiting
                }
                // The handler is called after the lock is released, so its work runs outside the
                // critical section. If no handler was waiting, the result is only stored as the
                // delegate.
                handler?.handle(result)
                return
            }
            1 -> {
                val pendingResults = this.target as PendingResults
                val result = this.payload as ResultHolder
                // The null check and the add happen under one lock on pendingResults, so another
                // run() on the same object cannot slip in between them. While values is null the
                // raw holder is queued; once values exists, only the unwrapped get() result is
                // appended.
                synchronized(pendingResults) {
                    val values = pendingResults.values
                    if (values == null) {
                        pendingResults.pending.add(result)
                    } else {
                        values.add(result.get())
                    }
                }
                return
            }
            2 -> {
                val entry = this.target as Map.Entry<*, *>
                val eventData = this.payload as EventData
                (entry.key as EventListener).onEvent(eventData)
                return
            }
            3 -> {
                val receiver = this.target as IntentReceiver
                val intent = this.payload as Intent
                receiver.onIntent(intent)
                return
            }
            4 -> {
                val messaging = this.target as FirebaseMessaging
                val taskCompletionSource = this.payload as TaskCompletionSource<Any?>
                val executor = FirebaseMessaging.m
                try {
                    // Any Exception thrown by the call is routed into the task as a failure
                    // instead of escaping run(). Whoever waits on the task therefore sees either
                    // the result or the exception.
                    taskCompletionSource.setResult(messaging.a())
                } catch (exception: Exception) {
                    taskCompletionSource.setException(exception)
                }
                return
            }
            5 -> {
                val source = this.target as TaskSource
                val taskCompletionSource = this.payload as TaskCompletionSource<Any?>
                try {
                    // This follows the same pattern as tag 4. compute() runs on whatever thread
                    // executes this Runnable, and its outcome or exception completes the source.
                    taskCompletionSource.setResult(source.compute())
                } catch (exception: Exception) {
                    taskCompletionSource.setException(exception)
                }
                return
            }
            6 -> {
                val callback = this.target as com.journeyapps.barcodescanner.a_2.a
                val barcodeResult = this.payload as BarcodeResultHolder
                val captureManager = callback.owner
                var tempBarcodeURI: String? = null
                // The frame is turned into an image file only when captureManager.d is true.
                // Otherwise tempBarcodeURI stays null and the image-path extra is left out.
                if (captureManager.d) {
                    val sourceData = barcodeResult.sourceData
                    val rectangle = Rect(0, 0, sourceData.image.width(), sourceData.image.height())
                    val image = sourceData.image

                    val outputStream = ByteArrayOutputStream()
                    // The YUV frame is compressed to JPEG at quality 90, with the crop rectangle
                    // covering the whole frame from (0,0) to its width and height.
                    YuvImage(image.data as ByteArray, sourceData.imageFormat, image.width(), sourceData.image.height(), null).compressToJpeg(rectangle, 90, outputStream)
                    val data = outputStream.toByteArray()
                    val options = BitmapFactory.Options()
                    // An inSampleSize of 2 halves each dimension while decoding, so a 1280x720
                    // frame becomes a 640x360 bitmap.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, options)
                    val orientation = sourceData.rotation
                    // A rotation of 0 keeps the decoded bitmap. A rotation of 90 turns the 640x360
                    // bitmap into 360x640 before it is saved.
                    if (orientation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(orientation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    try {
                        // The temporary JPEG goes in the cacheDir of captureManager.a and is
                        // written at quality 100. On an IOException only a warning is logged, the
                        // path stays null, and the scan result is still returned.
                        val result = File.createTempFile("barcodeimage", ".jpg", captureManager.a.cacheDir)
                        val fileOutStream = FileOutputStream(result)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutStream)
                        fileOutStream.close()
                        tempBarcodeURI = result.absolutePath
                    } catch (e: IOException) {
                        Log.w(
                            "a",
                            "Unable to create temporary file and store bitmap! $e"
                        )
                    }
                }
                // The result intent uses the scan action string together with SCAN_RESULT-prefixed
                // extras, so a caller reading those keys gets the decoded data.
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                intent.putExtra("SCAN_RESULT", barcodeResult.result.a)
                intent.putExtra(
                    "SCAN_RESULT_FORMAT",
                    barcodeResult.result.d.toString()
                )
                val rawBytes = barcodeResult.result.b
                // The raw bytes extra is added only when the array exists and has at least one
                // byte.
                if (rawBytes != null && rawBytes.isNotEmpty()) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes as ByteArray)
                }
                val metadata = barcodeResult.result.e
                if (metadata != null) {
                    // Each metadata extra is added only when its key is present in the map. A
                    // result without metadata carries only the result, format and, when present,
                    // the bytes and image path.
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra(
                            "SCAN_RESULT_UPC_EAN_EXTENSION",
                            metadata[ResultMetadataType.UPC_EAN_EXTENSION]!!.toString()
                        )
                    }
                    val orientation_1 = metadata[ResultMetadataType.ORIENTATION] as Number?
                    if (orientation_1 != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation_1.toInt())
                    }
                    val ecLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
                    }
                    val byteSegments =
                        metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (byteSegments != null) {
                        // Byte segments are numbered from zero in iteration order. Two segments
                        // produce SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        var i = 0
                        for (byteSegment in byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i", byteSegment)
                            i++
                        }
                    }
                }
                if (tempBarcodeURI != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", tempBarcodeURI)
                }
                // The result is set with RESULT_OK before captureManager.a() is called, so it is
                // already in place when that call runs.
                captureManager.a.setResult(Activity.RESULT_OK, intent)
                captureManager.a()
                return
            }
            7 -> {
                val outerInstance = this.target as CommonBasketActivity.BasketUpdateCallback
                val result = this.payload as Array<*>
                // The first payload element maps each item's unique id to its new quantity. The
                // loop repeats the whole basket rewrite once per id.
                val updatedItems = result[0] as HashMap<String, Int?>
                for (itemUniqueId in updatedItems.keys) {
                    val adapter = outerInstance.owner.basketAdapter
                    // The id must already exist in the stored basket. A missing id yields null,
                    // and the cast to Int throws.
                    val basketQuantity = BelritoApplication.instance.loadBasketItems()[itemUniqueId] as Int
                    // The limits map is created on first use and stored on the adapter, so later
                    // ids in the same loop add to the same map.
                    var limitsHashMap = adapter.productLimits
                    if (limitsHashMap == null) {
                        limitsHashMap = HashMap()
                        adapter.productLimits = limitsHashMap
                    }
                    // The quantity loaded before the update is recorded under the item's id in the
                    // adapter's limits.
                    limitsHashMap[itemUniqueId] = basketQuantity
                    val application = BelritoApplication.instance
                    val quantity = updatedItems[itemUniqueId]
                    // The basket is rebuilt from the updated entry plus the other stored entries.
                    // For example, stored {A:1,B:2} with update {B:5} leaves basketItems holding
                    // B:5 and A:1.
                    application.basketItems.clear()
                    application.basketItems.put(itemUniqueId, quantity)
                    val currentItems = application.basketItems
                    // The updated item goes first, followed by the other stored items
                    val remainingItems = LinkedHashMap<String, Int?>()
                    val preferences = application.preferences
                    if (preferences != null) {
                        // A missing basketItems preference falls back to "{}". A JSONException is
                        // only printed, which leaves remainingItems empty, so just the updated
                        // item is saved.
                        val storedItems = preferences.getString("basketItems", JSONObject().toString())
                        try {
                            val json = JSONObject(storedItems)
                            val keys = json.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                // Each stored value is read with a cast to Int?, so the stored
                                // JSON is expected to hold numeric quantities keyed by item id.
                                val storedQuantity = json.get(key) as Int?
                                if (itemUniqueId != key) {
                                    remainingItems[key] = storedQuantity
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    currentItems.putAll(remainingItems)
                    // The basket is saved and then reloaded, so basketItems holds whatever
                    // saveBasket persisted rather than the in-memory map that was built here.
                    application.saveBasket(application.basketItems)
                    application.basketItems = application.loadBasketItems()
                }
                // The adapter reload and the screen refresh run once, after every id has been
                // processed.
                outerInstance.owner.basketAdapter.loadItems()
                outerInstance.owner.refreshBasket()
                return
            }
            8 -> {
                val x = this.target as CommonLoginActivity
                val updatedBasket = this.payload as Array<Any?>?
                if (updatedBasket != null) {
                    x.loginButton.isEnabled = true
                    if (!TextUtils.isEmpty(x.source)) {
                        x.progressView.visibility = View.GONE
                        // The serviceManager source opens the class returned by AppUtils.J and
                        // copies four product and variant ids from the login screen's own intent.
                        if ("serviceManager" == x.source) {
                            AppUtils.runWithConfig(
                                BelritoApplication.instance.previewConfig,
                                ExtractorFactory.ONE
                            )
                            val intent = Intent(
                                x,
                                AppUtils.J(AppUtils.g0(), true)
                            )
                            intent.putExtra(
                                "productId",
                                x.intent.getStringExtra("productId")
                            )
                            intent.putExtra(
                                "categoryId",
                                x.intent.getStringExtra("categoryId")
                            )
                            intent.putExtra(
                                "shopifyProductId",
                                x.intent.getStringExtra("shopifyProductId")
                            )
                            intent.putExtra(
                                "shopifyVariantId",
                                x.intent.getStringExtra("shopifyVariantId")
                            )
                            x.startActivity(intent)
                        } else {
                            // The loyalty source only reports RESULT_OK back to its caller and
                            // closes the screen.
                            if ("loyalty" == x.source) {
                                x.setResult(Activity.RESULT_OK)
                                x.finish()
                            } else if (!TextUtils.isEmpty(x.redirectTarget)) {
                                x.finish()
                                Handler()
                                    .postDelayed(
                                        LoginSubmitTask(x, 1),
                                        100L
                                    )
                            } else {
                                UserEventTracker.instance().setAnonymous(false)
                                UserEventTracker.instance().trackEvent("login")
                                // The first stored shipping address decides whether a checkout is
                                // restored. Its email is passed as the token, to createCheckout
                                // when the application has no checkout and to fetchCheckoutByToken
                                // otherwise.
                                val checkoutInfo =
                                    RealmStore.findFirstShippingAddress(n0_2.b0())
                                if (checkoutInfo != null && !TextUtils.isEmpty(checkoutInfo.email)) {
                                    x.progressView.visibility = View.VISIBLE
                                    val checkoutToken = checkoutInfo.email
                                    val checkoutCallback = LoginCheckoutCallback(x)
                                    if (BelritoApplication.instance.checkout == null) {
                                        CheckoutRequests.createCheckout(
                                            CallbackAdapter(checkoutToken, checkoutCallback)
                                        )
                                    } else {
                                        CheckoutRequests.fetchCheckoutByToken(checkoutToken, checkoutCallback)
                                    }
                                }
                            }
                            // This call runs after each non-serviceManager outcome with a source
                            // set: loyalty, redirect or default.
                            AppUtils.runWithConfig(
                                BelritoApplication.instance.previewConfig,
                                MiscCallbacks.TWO
                            )
                        }
                    } else if (x.intent.getStringExtra("type") != null && x.intent.getStringExtra(
                            "type"
                        ) == "productDetail"
                    ) {
                        AppUtils.runWithConfig(
                            BelritoApplication.instance.previewConfig,
                            ConfigCallbacks.THREE
                        )
                        x.progressView.visibility = View.GONE
                        val intent =
                            Intent(x, MessageScreenActivity::class.java)
                        intent.putExtra("type", "productDetail")
                        if (!TextUtils.isEmpty(x.productId)) {
                            intent.putExtra("productId", x.productId)
                        }
                        x.startActivity(intent)
                        x.finish()
                    } else {
                        AppUtils.runWithConfig(
                            BelritoApplication.instance.previewConfig,
                            androidx.core.view.a_2(x)
                        )
                    }
                } else {
                    x.progressView.visibility = View.GONE
                    x.showLoginFailed()
                }
                return
            }
            9 -> {
                val reviewListActivity = this.target as CommonReviewListActivity
                val result = this.payload as Array<*>
                val reviewAdapter = reviewListActivity.reviewAdapter
                // Reviews from the first payload element are appended to the existing list, then
                // the whole adapter is redrawn.
                reviewAdapter.reviews.addAll((result[0] as ProductReviewResponseWrapper).reviews())
                reviewAdapter.notifyDataSetChanged()
                return
            }
            10 -> {
                val imageView = this.target as TouchImageView
                val bitmap = this.payload as Bitmap
                imageView.setImageBitmap(bitmap)
                return
            }
            11 -> {
                val signUpActivity = this.target as CommonSignUpActivity
                val result = this.payload as Array<*>?
                val responseMessage: String?
                if (result != null && result.size > 0) {
                    responseMessage = result[0] as String?
                } else {
                    responseMessage = signUpActivity.getString(
                        StringResources.ann_error_has_occured
                    )
                }
                signUpActivity.progressView.visibility = View.GONE
                // The button is re-enabled before the alert appears, so the user can retry after
                // dismissing it.
                signUpActivity.signUpButton.isEnabled = true
                AlertDialogBuilder(signUpActivity).showAlert(
                    responseMessage ?: signUpActivity.getString(
                        StringResources.login_alert_message_error
                    ),
                    signUpActivity.getString(
                        StringResources.button_title_ok
                    ).uppercase(Locale.getDefault()),
                    null,
                    false
                )
                return
            }
            12 -> {
                val callback = this.target as CustomizeProductDetailActivity.ServicesCallback
                val result = this.payload as String
                try {
                    // An empty response skips parsing. Any exception from Gson or from applying
                    // the services is printed and swallowed, so run() returns normally.
                    if (!TextUtils.isEmpty(result)) {
                        val listType: Type = ServiceListTypeToken(callback).type
                        val addedService =
                            Gson().fromJson<Any>(
                                result,
                                listType
                            ) as ArrayList<*>
                        CustomizeProductDetailActivity.applyAddedServices(
                            callback.owner,
                            addedService,
                            CallbackDispatcher(
                                callback,
                                addedService
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            13 -> {
                val webView = this.target as WebView
                val result = this.payload as Array<*>
                // The page HTML is loaded with the shop domain as its https base URL, so relative
                // links and assets in the wrapped HTML resolve against that domain.
                webView.loadDataWithBaseURL(
                    "https://" + RealmStore.getShopConfig(n0_2.b0()).domain,
                    AppUtils.wrapHtml(webView.context,
                        result[0] as String
                    ),
                    "text/html",
                    "utf-8",
                    null
                )
                return
            }
            14 -> {
                val filterActivity = this.target as IntegrationSearchFilterActivity
                val tagList = this.payload as ArrayList<*>
                // The selected tags and this screen's filterKey travel together in one
                // FilterSelectionEvent on the default EventBus.
                val eventBus = EventBus.getDefault()
                val selectionEvent = FilterSelectionEvent()
                selectionEvent.values = tagList
                selectionEvent.filterKey = filterActivity.filterKey
                eventBus.post(selectionEvent)
                return
            }
            15 -> {
                val callback = this.target as ScanActivity.PropertiesCallback
                val result = this.payload as PreviewApplicationPropertiesDTO
                // When an update is forced, the alert's button action is a tag-16 DispatchRunnable
                // that opens the store page. Otherwise the preview starts straight away.
                if (result.forceUpdate()) {
                    val dialogBuilder = AlertDialogBuilder(callback.owner.currentActivity())
                    dialogBuilder.showAlert(
                        BelritoApplication.instance.resources.getString(StringResources.application_alert_message_current_version),
                        BelritoApplication.instance.resources.getString(
                            StringResources.application_alert_button_title_force_update
                        ),
                        DispatchRunnable(
                            callback,
                            "https://play.google.com/store/apps/details?id=com.example.preview"
                        ),
                        false
                    )
                } else {
                    ScanActivity.startPreview(callback.owner)
                }
                return
            }
            16 -> {
                val callback = this.target as ScanActivity.PropertiesCallback
                val url = this.payload as String
                // The URL is opened from the current activity of the callback's owner.
                AppUtils.openUrl(callback.owner.currentActivity(), url)
                return
            }
            17 -> {
                val callback = this.target as ScanActivity.AuthCallback
                val previewAuthResponseDto = this.payload as PreviewAuthResponseDto
                // The loading view is hidden and previewConfig is stored before the try block, so
                // both happen even if a later step throws.
                callback.owner.loadingView.visibility = View.GONE
                BelritoApplication.instance.previewConfig = previewAuthResponseDto.previewConfig()
                try {
                    if (callback.owner.currentActivity() != null) {
                        // Int.MIN_VALUE for both sizes is Glide's size-original value, so the logo
                        // is fetched into the cache at full size. Preloading is skipped when there
                        // is no current activity.
                        ImageLoader.with(callback.owner.currentActivity())
                            .load(previewAuthResponseDto.logoUrl())
                            .preload(
                                Int.MIN_VALUE,
                                Int.MIN_VALUE
                            )
                    }
                    val accessToken = previewAuthResponseDto.accessToken()
                    // The new access token is compared with the stored previewAccessToken,
                    // ignoring case and defaulting to "". A different token, including the first
                    // login when nothing is stored, clears the selected store.
                    if (!accessToken!!.equals(
                            BelritoApplication.instance.preferences.getString("previewAccessToken", ""),
                            ignoreCase = true
                        )
                    ) {
                        BelritoApplication.instance.preferences.edit()
                            .remove("multiStoreSelectedStore").commit()
                    }
                    callback.owner.applicationId = previewAuthResponseDto.applicationId()
                    // The session is saved before the theme is loaded, and both calls use the same
                    // storefront token and shop domain.
                    ScanActivity.savePreviewSession(
                        callback.owner,
                        previewAuthResponseDto.accessToken(),
                        previewAuthResponseDto.storefrontToken(),
                        previewAuthResponseDto.shopDomain(),
                        previewAuthResponseDto.logoUrl(),
                        previewAuthResponseDto.applicationId()
                    )
                    ScanActivity.loadPreviewTheme(
                        callback.owner,
                        previewAuthResponseDto.storefrontToken(),
                        previewAuthResponseDto.shopDomain()
                    )
                } catch (e: Exception) {
                }
                return
            }
            18 -> {
                val themeActivity = this.target as ThemeBaseActivity
                val result = this.payload as Runnable?
                AppUtils.prepareScreen(themeActivity)
                themeActivity.applyTheme()
                if (result != null) {
                    result.run()
                }
                return
            }
            19 -> {
                val themeActivity = this.target as ThemeBaseActivity
                val result = this.payload as Intent
                themeActivity.startActivity(result)
                return
            }
            20 -> {
                val chatScreen = this.target as ChatScreen
                val result = this.payload as String
                // The message string is handed to the chat screen unchanged.
                chatScreen.onMessageReceived(result)
                return
            }
            21 -> {
                val receiver = this.target as MessageReceiver
                val result = this.payload as ChatMessage
                val messageAdapter = receiver.screen.messageAdapter
                val chatItem =
                    BelritoApplication.instance.chats()[messageAdapter.owner.chatId] as ChatItem
                chatItem.messages.add(result)
                // The insert is reported at the last index of the adapter's list: with four
                // messages, that is position 3.
                messageAdapter.notifyItemInserted(messageAdapter.messages.size - 1)
                val chatScreen = receiver.screen
                // Posting to messageList queues the follow-up on the view's message queue, so it
                // runs after the current insert has been handled.
                chatScreen.messageList.post(androidx.core.widget.a_2(chatScreen))
                return
            }
            22 -> {
                val holder = this.target as ChatScreen.MessageAdapter.ImageMessageHolder
                val result = this.payload as Bitmap
                // The decoded bitmap replaces whatever image the holder currently shows.
                holder.imageView.setImageBitmap(result)
                return
            }
            23 -> {
                val holder = this.target as ChatListAdapter.ViewHolder
                val result = this.payload as View
                // The payload view is passed to the holder's long-click handling as the view that
                // was clicked.
                holder.onLongClick(result)
                return
            }
            24 -> {
                val blogFragment = this.target as CommonBlogFragment
                val result = this.payload as String
                val blogHandle = blogFragment.blogHandle
                val articlesCallback = BlogArticlesCallback(blogFragment)
                // The query is built from the payload string, the fragment's blog handle and the
                // value 1. The enqueued call reports to BlogArticlesCallback through
                // ProductRecommendationsFunction.
                val query = com.shopify.buy3.b_2.c(
                    AppUtils.getQueryDirectives(),
                    BlogQuery(result, blogHandle, 1)
                )
                val call = BelritoApplication.instance.getGraphClient().c(query)
                val graphCallback = ProductRecommendationsFunction(articlesCallback, query)
                (call as QueryCallImpl).enqueue(graphCallback)
                return
            }
            25 -> {
                val editProfileFragment = this.target as CommonEditProfileFragment
                val result = this.payload as Array<Any?>?
                val message: String?
                if (result != null && result.size > 0) {
                    // This follows the same fallback as sign-up, but with no second fallback, so a
                    // null first element reaches the alert as null.
                    message = result[0] as String?
                } else {
                    message = editProfileFragment.getString(
                        StringResources.ann_error_has_occured
                    )
                }
                AlertDialogBuilder(editProfileFragment.requireActivityContext()).showAlert(
                    message,
                    editProfileFragment.getString(
                        StringResources.button_title_ok
                    ),
                    null,
                    false
                )
                return
            }
            26 -> {
                val orderFragment = this.target as CommonOrderFragment
                val result = this.payload as com.shopify.buy3.b_2.d8_2
                // Both the empty and the progress views are hidden before the results are shown or
                // translated.
                orderFragment.emptyView.visibility = View.GONE
                orderFragment.progressView.visibility = View.GONE
                if (TranslationApi.isEnabled()) {
                    val orderEdges = result.n()
                    val runnable = OrderResultCallback(orderFragment, result)
                    // With translation enabled there are three outcomes: the first flag lets
                    // OrderResultCallback proceed at once with false, the second flag requests
                    // translations first, and the remaining case also proceeds with false.
                    if (AppConfig.isLangshopEnabled()) {
                        runnable.onResult(false)
                    } else if (AppConfig.isWeglotEnabled()) {
                        // Collects line item names and variant titles to translate
                        val translationItems = ArrayList<ItemInfo>()
                        for (i in 0 until orderEdges.size) {
                            val translationItems2 = ArrayList<ItemInfo>()
                            if (orderEdges[i].n() != null) {
                                if (orderEdges[i].n().p() != null) {
                                    if (orderEdges[i].n().p().n() != null) {
                                        if (orderEdges[i].n().p().n().size > 0) {
                                            for (j in 0 until orderEdges[i].n().p().n().size) {
                                                if (!TextUtils.isEmpty(
                                                        orderEdges[i].n().p().n()[j].n().p()
                                                    )
                                                ) {
                                                    val titleInfo = ItemInfo()
                                                    // priority holds the order index and rank the line
                                                    // index, so a translated string can be matched back
                                                    // to its exact order and line.
                                                    titleInfo.priority = i
                                                    titleInfo.title = "keyName"
                                                    titleInfo.subtitle = "order"
                                                    titleInfo.summary =
                                                        orderEdges[i].n().p().n()[j].n().p()
                                                    titleInfo.rank = j
                                                    translationItems2.add(titleInfo)
                                                }
                                                if (orderEdges[i].n().p().n()[j].n().q() != null) {
                                                    if (!TextUtils.isEmpty(
                                                            orderEdges[i].n().p().n()[j].n().q().p()
                                                        ) && (!"Default Title".equals(
                                                            orderEdges[i].n(
                                                            ).p().n()[j].n().q().p(),
                                                            ignoreCase = true
                                                        ) && !"Default".equals(
                                                            orderEdges[i].n().p().n()[j].n()
                                                                .q().p(),
                                                            ignoreCase = true
                                                        ))
                                                    ) {
                                                        val variantTypeInfo = ItemInfo()
                                                        variantTypeInfo.priority = i
                                                        variantTypeInfo.title = "keyVariantType"
                                                        variantTypeInfo.subtitle = "order"
                                                        variantTypeInfo.summary =
                                                            orderEdges[i].n().p().n()[j].n().q().p()
                                                        variantTypeInfo.rank = j
                                                        translationItems2.add(variantTypeInfo)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            translationItems.addAll(translationItems2)
                        }
                        // The callback receives the same item list and the order edges, so it can
                        // place each translation before running the result callback.
                        TranslationApi.requestWordTranslations(
                            TranslationApi.translateUrl(),
                            translationItems,
                            OrderTranslateCallback(
                                translationItems,
                                orderEdges,
                                runnable
                            )
                        )
                    } else {
                        runnable.onResult(false)
                    }
                } else {
                    // Without translation, the order edges go straight into a new adapter along
                    // with the fragment's activity and progress view.
                    orderFragment.recyclerView.adapter = OrderShopifyAdapter(
                        result.n(),
                        orderFragment.activity,
                        orderFragment.progressView
                    )
                }
                return
            }
            27 -> {
                val orderFragment = this.target as CommonOrderFragment
                val result = this.payload as Array<*>
                orderFragment.progressView.visibility = View.GONE
                // The first payload element is shown through toString(), so any non-null value can
                // act as the warning text.
                AlertDialogBuilder(orderFragment.requireActivityContext()).showIconAlert(
                    DrawableResources.warning_icon,
                    orderFragment.getString(
                        StringResources.alert_title_warning
                    ).uppercase(Locale.getDefault()),
                    result[0].toString(),
                    orderFragment.getString(
                        StringResources.button_title_ok
                    ).uppercase(Locale.getDefault()),
                    null,
                    false
                )
                return
            }
            28 -> {
                val pageFragment = this.target as CommonPageFragment
                val result = this.payload as String
                // The page found by the payload id is stored on the fragment. Loading happens only
                // when that page exists and has a non-empty URL.
                pageFragment.page = RealmStore.findPageById(result)
                if (pageFragment.page != null && !TextUtils.isEmpty(pageFragment.page!!.url())) {
                    if (!TextUtils.isEmpty(pageFragment.page!!.title())) {
                        // A page view is recorded only when the page also has a non-empty title.
                        AnalyticsManager.getInstance().trackPageView(pageFragment.page!!)
                    }
                    pageFragment.webView.loadUrl(AppUtils.buildPageUrl(pageFragment.page!!.url(), true))
                }
                return
            }
            else -> {
                // This branch handles tag 29, a review submission error. A null payload shows an
                // empty message, and the submit button is re-enabled once the alert has been
                // shown.
                val callback = this.target as CommonReviewFragment.ReviewSubmitCallback
                val result = this.payload as Array<Any?>?
                AlertDialogBuilder(callback.owner.requireActivityContext()).showIconAlert(
                    DrawableResources.warning_icon,
                    callback.owner.getString(
                        StringResources.alert_title_warning
                    ).uppercase(Locale.getDefault()),
                    if (result != null) result[0] as String? else "",
                    callback.owner.getString(
                        StringResources.button_title_ok
                    ).uppercase(Locale.getDefault()),
                    null,
                    false
                )
                callback.owner.submitButton.isEnabled = true
                callback.owner.progressView.visibility = View.GONE
                return
            }
        }
    }
}
