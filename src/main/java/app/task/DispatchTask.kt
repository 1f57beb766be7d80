/*
 * Runs one of ten deferred actions, chosen by an integer kind that each secondary constructor
 * fixes, on four untyped values held in first through fourth. Each constructor places its
 * arguments into those four slots in its own order, and the matching branch of run casts them back
 * by that same order, so a constructor and its branch must change together. The branches do the
 * following: score a clicked view with a model prediction, schedule an event on a named transport
 * backend, count down pending service calls, handle failed API requests by reporting them and
 * notifying a callback, turn a Shopify variants response into per-variant quantity limits, and
 * fill a product review row. Kinds 8 and 9 only forward their values to static a methods.
 */
package app.task

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.callbacks.BoolCallback
import app.callbacks.RealmStore
import com.belrito.BelritoApplication
import com.belrito.base.activity.ScanActivity
import com.belrito.base.view.BelritoTextView
import com.belrito.theme5.activity.Theme5ProductDetailActivity
import com.uxcam.internals.ej
import com.uxcam.internals.fz
import com.uxcam.internals.ga_2
import com.uxcam.internals.hi
import com.uxcam.internals.ii
import app.bootstrap.ErrorReporter
import app.bootstrap.ResultCallback
import crash.CrashReporter
import app.network.ShopifyResponse
import holders.FlagHolder
import holders.ValueHolder
import io.realm.n0_2
import io.swagger.client.ApiException
import io.swagger.client.model.AuthenticateDto
import io.swagger.client.model.CustomerInfoRequestDto
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import app.listeners.ReviewClickListener
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import model.ModelManager
import org.json.JSONObject
import res.R
import scheduling.EventScheduler
import scheduling.PersistEventTask
import sdk.AppContextProvider
import transport.EventContext
import transport.EventPayload
import transport.ScheduleCallback
import app.tasks.LocaleUtil

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on the four values it was built with.
 */
class DispatchTask private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Runnable {

    /**
     * Each branch unpacks the slots with casts that mirror its constructor's argument order. A
     * slot holding the wrong type throws ClassCastException here, when the task runs rather than
     * when it is built.
     */
    override fun run() {
        when (kind) {
            // Kind 0 returns at once while CrashReporter reports Widget as crashing. Otherwise it
            // lowercases the locale name, builds dense and text features from the view data,
            // button text and screen name, and asks ModelManager for an event type.
            0 -> {
                val itemInfo = first as JSONObject
                val buttonText = fourth as String
                val viewHierarchyNode = third as Widget
                val pathId = second as String
                if (CrashReporter.isCrashing(Widget::class.java)) {
                    return
                }
                try {
                    // The inner catch silently drops ordinary exceptions, so only throwables that
                    // are not Exceptions reach the outer handler and CrashReporter.
                    try {
                        val lowerCase = LocaleUtil.getLocaleName(AppContextProvider.getContext()).lowercase(Locale.getDefault())
                        val itemInfoJson = FeatureExtractor.extractFeatures(itemInfo, lowerCase)
                        val textValue = FeatureExtractor.getTextFeature(buttonText, viewHierarchyNode.screenName, lowerCase)
                        if (itemInfoJson != null) {
                            // The prediction is a batch of one: single-element feature arrays, so
                            // index 0 of the result belongs to this view.
                            val predictedEvents = ModelManager.predict(
                                ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                arrayOf(itemInfoJson),
                                arrayOf(textValue)
                            )
                            if (predictedEvents != null) {
                                val eventType = predictedEvents[0]
                                // The prediction is recorded under pathId before the "other"
                                // check, so "other" results are stored too but never passed to
                                // Widget.processPrediction.
                                PredictionHistory.addPrediction(pathId, eventType)
                                if (eventType == "other") {
                                    return
                                }
                                Widget.processPrediction(eventType, buttonText, itemInfoJson)
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (throwable: Throwable) {
                    CrashReporter.handleThrowable(throwable, Widget::class.java)
                }
            }
            // Kind 1 resolves the backend by the context's backend name, decorates the payload
            // with it, and runs a PersistEventTask through the scheduler's guard.
            1 -> {
                val transport = this.first as EventScheduler
                val context = this.fourth as EventContext
                val event = this.second as ScheduleCallback
                val payload = this.third as EventPayload
                Objects.requireNonNull(transport)
                try {
                    val transportBackend = transport.backends[context.getBackendName()]
                    // An unregistered backend name logs a warning and hands the callback the error;
                    // the event is neither decorated nor persisted, and no exception leaves run.
                    if (transportBackend == null) {
                        val error = String.format("Transport backend '%s' is not registered", context.getBackendName())
                        EventScheduler.logger.warning(error)
                        val e = IllegalArgumentException(error)
                        event.onSchedule(e)
                        return
                    }
                    val decorated = transportBackend.decorate(payload)
                    transport.guard.runGuarded(PersistEventTask(transport, context, decorated))
                    // A null argument reports success, and it is sent only after runGuarded
                    // returns without throwing.
                    event.onSchedule(null)
                } catch (exception: Exception) {
                    // Any exception from decoration or guarded persistence is logged as a warning
                    // with its message and handed to the callback.
                    EventScheduler.logger.warning("Error scheduling event " + exception.message)
                    event.onSchedule(exception)
                }
            }
            // Kind 2 counts one finished service call. Example: with a count of 2, the first run
            // leaves 1 and does nothing more; the next run leaves 0, sets handleServiceComplete
            // and, only if idServiceComplete is already set, calls onResult(true).
            2 -> {
                val serviceCallCount = this.first as ValueHolder
                val handleServiceComplete = this.fourth as FlagHolder
                val idServiceComplete = this.second as FlagHolder
                val pageServicesOnComplete = this.third as BoolCallback
                val decrementAndGet = (serviceCallCount.value as AtomicInteger).decrementAndGet()
                serviceCallCount.value = AtomicInteger(decrementAndGet)
                if (decrementAndGet < 1) {
                    handleServiceComplete.flag = true
                    if (idServiceComplete.flag) {
                        pageServicesOnComplete.onResult(true)
                    }
                }
            }
            // Kind 3 handles a failed preview authentication: it reports the request and its
            // exception with the given message, then resets the preview state.
            3 -> {
                val callback = this.first as ScanActivity.AuthenticateCallback
                val request = this.second as AuthenticateDto
                val exception = this.third as ApiException
                val errorMessage = this.fourth as String
                // The progress layout, banner and info layout are all hidden after a failed
                // preview authentication.
                callback.outer.progressLayout.setVisibility(View.GONE)
                ErrorReporter.reportFailedRequest(request, exception, "Cartwell", "/authenticate/preview", errorMessage)
                val scanActivity = callback.outer
                // Stores the activity's current access token as previewAccessToken and sets
                // hasPreview to false in a single edit.
                scanActivity.preferences.edit().putString("previewAccessToken", scanActivity.accessToken).putBoolean("hasPreview", false).apply()
                callback.outer.previewBanner.setVisibility(View.GONE)
                callback.outer.previewInfoLayout.setVisibility(View.GONE)
                // Clears the preview only after its banner and info layout are hidden.
                callback.outer.updatePreview(null)
            }
            // Kind 4 turns a variants response into a map from variant id to a reduced quantity. A
            // failure response, or a success with null data or an empty r() list, is reported and
            // answered with onResult(false).
            4 -> {
                val shopifyResponse = this.first as ShopifyResponse
                val stockCount = this.fourth as LinkedHashMap<String, Int>
                val callback = this.second as ResultCallback
                val oxiShopifyClient = this.third as com.shopify.buy3.b_2.ba_2
                if (shopifyResponse is ShopifyResponse.ShopifySuccess) {
                    val data = shopifyResponse.response.data
                    if (data == null || (data as com.shopify.buy3.b_2.aa_2).r() == null || (shopifyResponse.response.data as com.shopify.buy3.b_2.aa_2).r().size <= 0) {
                        ErrorReporter.reportFailedRequest(oxiShopifyClient, shopifyResponse, "Shopify", "getProductVariantsByIds", null)
                        callback.onResult(false)
                    } else {
                        val mutableList = (shopifyResponse.response.data as com.shopify.buy3.b_2.aa_2).r()
                        var hashMap = HashMap<String, Int>()
                        for (next in mutableList) {
                            // Variants that are null or have a null t() are skipped entirely.
                            if (next != null && (next as com.shopify.buy3.b_2.u9_2).t() != null) {
                                if (next.n() != null && next.n()) {
                                    val variantId = next.getId().a
                                    var ignoreStock = false
                                    try {
                                        // Any failure while looking up the variant or its product
                                        // leaves ignoreStock false, so that item's stock is still
                                        // checked.
                                        ignoreStock = RealmStore.findProductById(n0_2.b0(), RealmStore.findVariant(n0_2.b0(), variantId).getProductId()).isStockIgnored()
                                    } catch (ignored: Exception) {
                                    }
                                    if (!ignoreStock) {
                                        // Example: with 5 requested and t() equal to 3, 5 > 3
                                        // stores 3. With 2 requested, no entry is made. With t()
                                        // equal to 0, the >= 1 test fails and no entry is made.
                                        if (next.t() == null || next.t().toInt() >= 1) {
                                            // The id must be a key in stockCount when this line
                                            // runs, because !! throws on a missing entry.
                                            if (stockCount[next.getId().a]!! > next.t().toInt()) {
                                                hashMap[next.getId().a] = if (next.t().toInt() < 0) 0 else next.t()
                                                    .toInt()
                                            }
                                        }
                                    }
                                } else if (BelritoApplication.instance.getBasketItems()[next.getId().a] != null) {
                                    // A variant whose n() is false gets 0, but only if the basket
                                    // holds it.
                                    hashMap[next.getId().a] = 0
                                }
                            }
                        }
                        // The map is passed only when it has entries; otherwise the callback gets
                        // a plain true, meaning no quantity needs changing.
                        if (hashMap.size > 0) {
                            callback.onResult(true, hashMap)
                        } else {
                            callback.onResult(true)
                        }
                    }
                } else {
                    ErrorReporter.reportFailedRequest(oxiShopifyClient, shopifyResponse, "Shopify", "getProductVariantsByIds", null)
                    callback.onResult(false)
                }
            }
            // Kind 5 reports the failed account-deletion request and answers the callback with
            // false and the exception's message.
            5 -> {
                val paid = this.first as CustomerInfoRequestDto
                val error = this.second as ApiException
                val identifier = this.fourth as String
                val callback = this.third as ResultCallback
                ErrorReporter.reportFailedRequest(paid, error, "Cartwell", "/api/config/deleteAccount", identifier)
                callback.onResult(false, error.message)
            }
            // Kind 6 does the same for the rich-text conversion request, but its slots differ from
            // kind 5: the error is in first and the request body in fourth.
            6 -> {
                val requestBody = this.fourth as String
                val error = this.first as ApiException
                val identifier = this.second as String
                val callback = this.third as ResultCallback
                ErrorReporter.reportFailedRequest(requestBody, error, "Cartwell", "api/config/convert/shopify-pdp-richtext", identifier)
                callback.onResult(false, error.message)
            }
            // Kind 7 shows the review row. Example: a reviewCount of 12 gives the reviews title
            // followed by " (12)", while 0 gives the write-review title. The rating bar takes the
            // helper's rating as a float, and a click on the row opens a ReviewClickListener bound
            // to the activity.
            7 -> {
                val activity = this.first as Theme5ProductDetailActivity
                val reviewLayout = this.fourth as LinearLayout
                val bodyText = this.second as BelritoTextView
                val bodyRating = this.third as MaterialRatingBar
                Objects.requireNonNull(activity)
                reviewLayout.setVisibility(View.VISIBLE)
                if (activity.stockHelper.reviewCount > 0) {
                    bodyText.text = BelritoApplication.instance.getResources().getString(R.string.reivew_common_title_reviews) + " (" + activity.stockHelper.reviewCount + ")"
                } else {
                    bodyText.text = BelritoApplication.instance.getResources().getString(R.string.review_list_action_button_title_write)
                }
                bodyRating.rating = activity.stockHelper.rating.toFloat()
                reviewLayout.setOnClickListener(ReviewClickListener(activity))
            }
            // Kind 8 forwards its values to ga_2.a in the order job, events, context, onSuccess.
            // Any kind not matched above, which only the kind 9 constructor produces, goes to hi.a
            // instead.
            8 -> ga_2.a(
                this.first as ga_2,
                this.fourth as MutableList<*>,
                this.second as fz,
                this.third as ej
            )
            else -> hi.a(this.first as hi, this.fourth as ii, this.second as Context, this.third as CountDownLatch)
        }
    }

    /**
     * Kind 0 stores viewData, pathId, listener and buttonText in slots one to four.
     */
    constructor(viewData: JSONObject, buttonText: String, listener: Widget, pathId: String) : this(0, viewData, pathId, listener, buttonText)
    constructor(txn: EventScheduler, ctx: EventContext, ev: ScheduleCallback, payload: EventPayload) : this(1, txn, ev, payload, ctx)
    /**
     * Kind 2 puts idServiceComplete second and handleServiceComplete fourth, matching the casts in
     * run.
     */
    constructor(serviceCallCount: ValueHolder, handleServiceComplete: FlagHolder, idServiceComplete: FlagHolder, pageServicesOnComplete: BoolCallback) : this(2, serviceCallCount, idServiceComplete, pageServicesOnComplete, handleServiceComplete)
    constructor(activity: ScanActivity.AuthenticateCallback, request: AuthenticateDto, exception: ApiException, identifier: String) : this(3, activity, request, exception, identifier)
    /**
     * Kind 7 stores the activity, text view, rating bar and layout in that slot order.
     */
    constructor(view: Theme5ProductDetailActivity, producData: LinearLayout, ratingsText: BelritoTextView, ratingBar: MaterialRatingBar) : this(7, view, ratingsText, ratingBar, producData)
    constructor(job: ga_2, events: List<*>, context: fz, onSuccess: ej) : this(8, job, context, onSuccess, events)
    /**
     * Kind 9 hands hi.a the task, the ii value, the Context (named onSuccess) and the
     * CountDownLatch (named job).
     */
    constructor(task: hi, context: ii, onSuccess: Context, job: CountDownLatch) : this(9, task, onSuccess, job, context)
    /**
     * Kind 4 stores the response, callback, client and requested quantities in slots one to four.
     */
    constructor(response: ShopifyResponse, quantities: LinkedHashMap<String, Int>, callback: ResultCallback, purchase: com.shopify.buy3.b_2.ba_2) : this(4, response, callback, purchase, quantities)
    constructor(request: CustomerInfoRequestDto, error: ApiException, identifier: String, callback: ResultCallback) : this(5, request, error, callback, identifier)
    /**
     * Kind 6 stores the error first and the request body fourth, the reverse of kind 5's layout.
     */
    constructor(response: String, error: ApiException, identifier: String, callback: ResultCallback) : this(6, error, identifier, callback, response)
}
