/*
 * Delivers the outcome of an asynchronous request (a success flag plus result data) to the screen,
 * adapter, loader or callback that asked for it, as a single Runnable type. Each constructor
 * records which handler applies in kind, and run() switches on that value, casts the untyped
 * target and payload back to the types the constructor accepted, and carries out that handler's
 * work: showing or hiding views and dialogs, refreshing recycler adapters, writing preferences or
 * the Realm store, opening a product detail screen, or handing the result on to another callback
 * or request. The four fields are set once, so an instance delivers one fixed result each time it
 * runs.
 */
package app.dispatch

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.bootstrap.CallbackDispatcher
import app.bootstrap.CheckoutRequests
import app.bootstrap.ErrorReporter
import app.bootstrap.AppInitializer as InitialDataLoader
import app.bootstrap.InitialDataLoader as LoaderErrorRunnable
import app.bootstrap.ResultCallback2

import app.callbacks.AlertDialogBuilder
import app.callbacks.BoolCallback
import app.callbacks.DismissClickListener as ConfirmClickListener
import app.callbacks.DismissClickListener
import app.callbacks.LineItemMapper
import app.callbacks.RealmStore
import app.callbacks.ResultForwarder
import app.callbacks.ResultNotifyRunnable
import app.callbacks.ShippingCallback
import app.callbacks.TranslationApi

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonBasketActivity
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.base.activity.CommonForgotPasswordActivity
import com.belrito.base.activity.CommonMultiStoreListActivity
import com.belrito.base.activity.CommonOrderNoteActivity
import com.belrito.base.activity.CustomizeProductDetailActivity
import com.belrito.base.adapter.LocalPickUpAdapter
import com.belrito.base.adapter.NotificationAdapter
import com.belrito.base.adapter.OrderDetailShopifyAdapter
import com.belrito.base.adapter.RecommendedProductsAdapter
import com.belrito.base.adapter.ReviewListAdapter
import com.belrito.base.fragment.CommonNotificationFragment
import com.belrito.base.fragment.CommonShippingFragment
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment
import com.belrito.base.fragment.search.SearchRecentAndPopularFragments
import com.belrito.base.model.AnalyticsEvent as AnalyticsEventModel
import com.belrito.base.util.AnalyticsManager as AnalyticsHelper
import com.belrito.base.util.EventTracker as AnalyticsManager
import com.belrito.base.util.AppUtils
import com.belrito.base.util.BelritoAlertDialogBuilder
import com.belrito.theme5.activity.Theme5ProductDetailActivity
import com.belrito.theme5.adapter.Theme5ItemListAdapter

import io.realm.Realm
import io.realm.RealmList
import io.swagger.client.ApiException
import io.swagger.client.model.InitialDataConfigDto
import io.swagger.client.model.MultiStoreDto
import io.swagger.client.model.ProductReview
import io.swagger.client.model.SocialMediaDto

import java.util.Locale

import app.actions.ActivityCallback
import app.actions.ReviewDialogCallback
import app.checkout.callbacks.ShippingResultCallback
import app.data.AppConfig
import app.data.ContactPanel
import app.data.NotificationDto
import app.data.PickupLocation
import app.data.Product
import app.data.ShowcaseItem
import app.ids.GlobalId
import app.res.Drawables
import app.res.Strings
import app.themeres.Ids
import app.request.ItemInfo

/**
 * Several handlers share a target type: the basket activity and the initial data loader each have
 * more than one constructor. Overloads differ only by parameter order and payload type, so the
 * chosen constructor alone decides which branch of run() handles the result.
 */
class CallbackRunnable : Runnable {
    /**
     * Branch selector set by the constructors to a value from 0 to 25. Value 25 has no case of its
     * own and runs the else branch, as would any unmatched value.
     */
    val kind: Int
    /**
     * Receiver of the result in most kinds, but a plain value in some: the checkout id string for
     * kind 19, the showcase map for kind 20 and the result array for kind 8.
     */
    val target: Any?
    val success: Boolean
    /**
     * Result data or follow-up object such as a dialog to dismiss or a callback to notify. For
     * kind 8 it holds the activity instead, the reverse of the other kinds.
     */
    val payload: Any?

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts target and payload back to the types its constructor took, so a kind
        // paired with other types would fail at runtime with ClassCastException.
        when (kind) {
            0 -> {
                // Kind 0 applies or removes the notification delegate for message proxying and
                // then completes the waiting task.
                val context = target as Context
                val enabled = success
                val task = payload as TaskCompletionSource<Void?>
                try {
                    // The delegate is changed only when the caller's uid equals this app's uid.
                    // Otherwise only an error is logged, and the finally block still completes the
                    // task.
                    if (Binder.getCallingUid() != context.applicationInfo.uid) {
                        Log.e(
                            "FirebaseMessaging",
                            "error configuring notification delegate for package " + context.getPackageName()
                        )
                    } else {
                        val appContext: Context = context.applicationContext ?: context
                        // The initialized flag is written to the messaging preferences file before
                        // the delegate call, and it is written whether enabled is true or false.
                        val prefs = appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                        prefs.edit().putBoolean("proxy_notification_initialized", true).apply()
                        val nm = context.getSystemService(NotificationManager::class.java)
                        if (enabled) {
                            nm!!.setNotificationDelegate("com.google.android.gms")
                        } else {
                            // When disabling, the delegate is cleared only if it currently names
                            // the com.google.android.gms package, so a delegate that points at any
                            // other package stays in place.
                            if ("com.google.android.gms" == nm!!.getNotificationDelegate()) {
                                nm.setNotificationDelegate(null)
                            }
                        }
                    }
                } finally {
                    // Runs in finally so that anyone waiting on the task is released with a null
                    // result on every path, including the uid mismatch and a throwing
                    // NotificationManager call.
                    task.trySetResult(null)
                }
            }
            1 -> {
                // Kind 1 handles the result of recreating the checkout for the basket screen.
                val activity = target as CommonBasketActivity
                val success = this.success
                val data = payload as Array<Any?>?
                if (activity.progressLayout != null) {
                    activity.progressLayout.setVisibility(View.GONE)
                }
                if (success) {
                    // A guest reloads the checkout from a stored id. A logged-in user instead has
                    // the cart cleared and the screen redrawn.
                    if (!BelritoApplication.instance.isLoggedIn()) {
                        val cartIds: MutableSet<String?>? = BelritoApplication.instance.getStoredIds()
                        if (cartIds != null) {
                            // Optional<String> -> take first element
                            val first = cartIds.stream().findFirst().get()
                            activity.reloadCheckout(first, true)
                        }
                    } else {
                        activity.clearCart()
                        activity.refreshUi()
                    }
                } else {
                    // Every failure is reported and logged, whether or not a dialog follows.
                    ErrorReporter.reportFailedRequest("", "", "WARNING", "checkout null reCreateCheckout", null)
                    AppUtils.logEvent("reCreateCheckout")
                    // A dialog appears only when the first element is a map whose error entry is
                    // false. Its message entry is used when present, and the generic error text
                    // otherwise. With a null or empty array, or error set to true, the failure
                    // shows nothing to the user.
                    if (data != null && data.isNotEmpty() && !((data[0] as HashMap<String?, Any?>)["error"] as Boolean)) {
                        val msg = if ((data[0] as HashMap<String?, Any?>)["message"] != null)
                            (data[0] as HashMap<String?, Any?>)["message"] as String?
                        else
                            activity.getString(Strings.ann_error_has_occured)
                        AlertDialogBuilder(activity).showIconAlert(
                            Drawables.warning_icon,
                            activity.getString(Strings.alert_title_warning).uppercase(Locale.getDefault()),
                            msg,
                            activity.getString(Strings.button_title_ok).uppercase(Locale.getDefault()),
                            null,
                            false
                        )
                    }
                }
            }
            2 -> {
                val activity = target as CommonBasketActivity
                val checkoutId = payload as String?
                val success = this.success
                // Kind 2 passes the checkout id and the flag straight to the activity's reload.
                activity.reloadCheckout(checkoutId, success)
            }
            3 -> {
                val activity = target as CommonBasketActivity
                val items = payload as ArrayList<*>?
                val success = this.success
                // Kind 3 passes the line item list and the flag straight to the activity.
                activity.handleLineItems(items, success)
            }
            4 -> {
                // Kind 4 receives the pickup location list in data[0] and keeps the stored pickup
                // selection consistent with it.
                val activity = target as CommonChooseAdressActivity
                val success = this.success
                val data = payload as Array<Any?>?
                if (success && data != null && data.isNotEmpty()) {
                    // A stored selection is kept only if some location in the new list has the
                    // same id.
                    if (!TextUtils.isEmpty(AppUtils.getSelectedPickupId())) {
                        // Fall back to the first location when the stored selection is no longer offered
                        var found = false
                        for (location in data[0] as List<*>) {
                            if ((location as PickupLocation).id().equals(AppUtils.getSelectedPickupId())) {
                                found = true
                                break
                            }
                        }
                        // Example: stored id B with a list of A and C gives found false, so B is
                        // cleared and A becomes the selection. With an empty list the selection is
                        // only cleared.
                        if (!found) {
                            AppUtils.clearSelectedPickup()
                            // The first location is selected only when the location list is not
                            // empty.
                            if ((data[0] as List<*>).isNotEmpty()) {
                                AppUtils.setSelectedPickup((data[0] as List<*>)[0] as PickupLocation)
                            }
                            val view = activity.pickupRecycler
                            if (view != null && view.adapter != null) {
                                activity.pickupRecycler.adapter!!.notifyDataSetChanged()
                            }
                        }
                    } else if ((data[0] as List<*>).isNotEmpty()) {
                        AppUtils.setSelectedPickup((data[0] as List<*>)[0] as PickupLocation)
                        val view = activity.pickupRecycler
                        if (view != null && view.adapter != null) {
                            activity.pickupRecycler.adapter!!.notifyDataSetChanged()
                        }
                    }
                    // Whichever selection path ran, the adapter then takes the whole new list and
                    // redraws. The earlier notify calls ran before the items were replaced.
                    val view = activity.pickupRecycler
                    if (view != null && view.adapter != null) {
                        val adapter = activity.pickupRecycler.adapter as LocalPickUpAdapter
                        adapter.items = data[0] as List<PickupLocation>
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            5 -> {
                // Kind 5 handles the result of deleting an address from the address list.
                val adapter = target as CommonChooseAdressActivity.AddressAdapter
                val success = this.success
                val data = payload as Array<Any?>?
                if (success && data != null) {
                    // The customer id stays empty unless the first stored shipping address carries
                    // a customer id. In that case it is the numeric form that
                    // AppUtils.getNumericId returns, turned into a string.
                    var customerId = ""
                    val customer = RealmStore.findFirstShippingAddress(Realm.b0())
                    if (customer != null && !TextUtils.isEmpty(customer.getCustomerId())) {
                        val globalId = customer.getCustomerId()
                        customerId = java.lang.String.valueOf(AppUtils.getNumericId(GlobalId(globalId)))
                    }
                    AnalyticsHelper.getInstance()
                    val manager = AnalyticsManager.getInstance()
                    // The shared event object is filled with the deletion name, the checkout
                    // category and the platform, and its value is cleared before it is sent.
                    val event = manager.event
                    val eventName = AnalyticsEventModel.EventName.ADDRESS_DELETED
                    event.name = eventName.toString()
                    event.category = AnalyticsEventModel.Category.CHECKOUT.toString()
                    event.platform = "ANDROID"
                    event.value = null
                    manager.sendEvent(event)
                    // The per-customer event is sent only when a customer id was found above.
                    if (!TextUtils.isEmpty(customerId)) {
                        AnalyticsManager.getInstance().trackCustomerEvent(customerId, eventName.toString())
                    }
                    // On success the address list is set up again so the deleted entry goes away.
                    adapter.activity.setupAddresses()
                } else {
                    // On failure the save button is enabled again and the progress view hidden, so
                    // the user can retry. The message is data[0] turned into a string, or the
                    // generic error text when it is missing.
                    adapter.activity.saveButton.setEnabled(true)
                    adapter.activity.progressLayout.setVisibility(View.GONE)
                    val activity: Activity = adapter.activity
                    AlertDialogBuilder(activity).showAlert(
                        java.lang.String.valueOf(
                            if (data != null && data.isNotEmpty() && data[0] != null) data[0]
                            else activity.getString(Strings.ann_error_has_occured)
                        ),
                        adapter.activity.getString(Strings.button_title_ok).uppercase(Locale.getDefault()),
                        null,
                        false
                    )
                }
            }
            6 -> {
                // Kind 6 handles the result of submitting a review. The payload dialog is
                // dismissed before either outcome.
                val callback = target as ReviewDialogCallback
                val dialog = payload as AlertDialog
                val success = this.success
                dialog.dismiss()
                if (success) {
                    val activity = callback.activity
                    val builder = AlertDialogBuilder(activity)
                    val message = activity.getString(Strings.write_review_alert_message_success)
                    val okText = Strings.button_title_ok
                    var buttonText: String? = callback.activity.getString(okText).uppercase(Locale.getDefault())
                    // This object becomes the action of the positive button, through
                    // ConfirmClickListener below.
                    val onConfirm = androidx.constraintlayout.helper.widget.DispatchRunnable(callback)
                    val context = builder.context
                    val title = BelritoApplication.instance.resources
                        .getString(Strings.write_review_alert_title_success).uppercase(Locale.getDefault())
                    val icon: Int = Drawables.order_success_icon
                    // Replaces the builder's dialog with a custom one that carries the success
                    // title, message and icon. It is shown before it is styled, and the button is
                    // set up after that.
                    builder.dialog = BelritoAlertDialogBuilder(context, title, message, null, null, icon, -1)
                    builder.dialog.show()
                    AlertDialogBuilder.styleDialog(builder.dialog, builder.context)
                    if (buttonText == null) {
                        buttonText = BelritoApplication.instance.resources.getString(okText).uppercase(Locale.getDefault())
                    }
                    // The positive button is configured only if the dialog provides one. It is
                    // made visible, given the upper-cased OK text and the click listener.
                    if (builder.dialog.getPositiveButton() != null) {
                        builder.dialog.getPositiveButton().setVisibility(View.VISIBLE)
                        builder.dialog.getPositiveButton().setText(buttonText.uppercase(Locale.getDefault()))
                        AlertDialogBuilder.styleButton(builder.context, builder.dialog.getPositiveButton())
                        builder.dialog.getPositiveButton().setOnClickListener(ConfirmClickListener(builder, onConfirm))
                    }
                } else {
                    val activity = callback.activity
                    AlertDialogBuilder(activity).showAlert(
                        activity.getString(Strings.ann_error_has_occured),
                        callback.activity.getString(Strings.button_title_ok).uppercase(Locale.getDefault()),
                        null,
                        false
                    )
                }
            }
            7 -> {
                // Kind 7 handles the password reset request. Success shows a thank-you dialog, and
                // failure shows data[0] or the generic error text.
                val activity = target as CommonForgotPasswordActivity
                val success = this.success
                val data = payload as Array<Any?>?
                if (success) {
                    val builder = AlertDialogBuilder(activity)
                    val onConfirm = androidx.core.widget.b_2(activity)
                    val title = BelritoApplication.instance.resources
                        .getString(Strings.application_alert_message_thank_you).uppercase(Locale.getDefault())
                    val message = BelritoApplication.instance.resources
                        .getString(Strings.reset_password_alert_message_success)
                    val icon: Int = Drawables.order_success_icon
                    // The dialog is built with the activity itself as context, and the positive
                    // button is styled, labelled, wired and then made visible.
                    builder.dialog = BelritoAlertDialogBuilder(activity, title, message, null, null, icon, -1)
                    builder.dialog.show()
                    AlertDialogBuilder.styleDialog(builder.dialog, builder.context)
                    AlertDialogBuilder.styleButton(builder.context, builder.dialog.getPositiveButton())
                    builder.dialog.getPositiveButton().setText(
                        BelritoApplication.instance.resources.getString(Strings.button_title_ok)
                            .uppercase(Locale.getDefault())
                    )
                    builder.dialog.getPositiveButton().setOnClickListener(DismissClickListener(builder, onConfirm))
                    builder.dialog.getPositiveButton().setVisibility(View.VISIBLE)
                } else {
                    // data[0] is cast to String for the message. With a null or empty array the
                    // generic error text is used.
                    AlertDialogBuilder(activity).showAlert(
                        if (data != null && data.isNotEmpty()) data[0] as String?
                        else activity.getString(Strings.ann_error_has_occured),
                        activity.getString(Strings.button_title_ok).uppercase(Locale.getDefault()),
                        null,
                        false
                    )
                }
            }
            8 -> {
                // Kind 8 reads its fields the other way round: the result array comes from target
                // and the activity from payload, matching the last constructor.
                val success = this.success
                val data = target as Array<Any?>?
                val activity = payload as CommonMultiStoreListActivity
                if (success && data != null && data.isNotEmpty()) {
                    // On success with a non-empty array the adapter's items are replaced by the
                    // store list in data[0]. Otherwise nothing changes.
                    val adapter = activity.adapter!!
                    val stores = data[0] as List<MultiStoreDto>
                    adapter.items = stores
                    adapter.notifyDataSetChanged()
                }
            }
            9 -> {
                // Kind 9 handles saving the order note. The progress view is hidden on both
                // outcomes.
                val activity = target as CommonOrderNoteActivity
                val success = this.success
                val data = payload as Array<Any?>?
                activity.progressView.setVisibility(View.GONE)
                if (success) {
                    // Success returns RESULT_OK to the calling screen and closes this one. Failure
                    // keeps the screen open and shows data[0] or the generic text.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    var msg = if (data != null && data.isNotEmpty() && data[0] != null)
                        data[0] as String?
                    else
                        activity.getString(Strings.ann_error_has_occured)
                    AlertDialogBuilder(activity).showAlert(
                        msg,
                        activity.getString(Strings.button_title_ok).uppercase(Locale.getDefault()),
                        null,
                        false
                    )
                }
            }
            10 -> {
                // Kind 10 counts down the activity's outstanding requests and reports to the
                // callback.
                val activity = target as CustomizeProductDetailActivity
                val success = this.success
                val callback = payload as BoolCallback
                if (success) {
                    // Each success decrements the shared counter, and only the one that brings it
                    // below 1 reports true. Example: with 3 pending, the first two successes leave
                    // 2 and 1 and report nothing, and the third leaves 0 and reports true. A
                    // failure reports false at once and leaves the counter unchanged.
                    if (--activity.pendingRequests < 1) {
                        callback.onResult(true)
                    }
                } else {
                    callback.onResult(false)
                }
            }
            11 -> {
                // Kind 11 dismisses the order line dialog and, on success, opens the product
                // detail screen for that line's product.
                val holder = target as OrderDetailShopifyAdapter.LineItemHolder
                val dialog = payload as AlertDialog
                val success = this.success
                dialog.dismiss()
                if (success) {
                    val context = holder.context
                    // The detail screen class comes from AppUtils for the productDetail key. The
                    // intent carries the product id, a one-element id list and position 0.
                    val activityClass = AppUtils.getActivityClass("productDetail", true)
                    val intent = Intent(context, activityClass)
                    intent.putExtra("productId", holder.productId)
                    intent.putExtra("productIdList", arrayOf(holder.productId))
                    intent.putExtra("position", 0)
                    holder.context.startActivity(intent)
                }
            }
            12 -> {
                // Kind 12 does the same for a recommended product. The id is looked up from the
                // parent adapter's items at the holder's current adapter position, and only the id
                // list extra is set.
                val holder = target as RecommendedProductsAdapter.RecommendedProductHolder
                val dialog = payload as AlertDialog
                val success = this.success
                dialog.dismiss()
                if (success) {
                    val context = holder.parentAdapter.context
                    val activityClass = AppUtils.getActivityClass("productDetail", true)
                    val intent = Intent(context, activityClass)
                    intent.putExtra(
                        "productIdList",
                        arrayOf(holder.parentAdapter.items.get(holder.getAdapterPosition()).id())
                    )
                    holder.parentAdapter.context.startActivity(intent)
                }
            }
            13 -> {
                // Kind 13 updates a review's counters. Success adds one to the like count and
                // failure adds one to the dislike count, and the list is redrawn in both cases.
                val adapter = target as ReviewListAdapter
                val success = this.success
                val review = payload as ProductReview?
                if (success) {
                    // The review payload is asserted non-null, so a null payload throws here.
                    review!!.setLikeCount(review.getLikeCount() + 1L)
                } else {
                    review!!.setDislikeCount(review.getDislikeCount() + 1L)
                }
                adapter.notifyDataSetChanged()
            }
            14 -> {
                val success = this.success
                // Kind 14 delivers a page of notifications. The result array holds the page number
                // at 0, the item list at 1 and the more-pages flag at 2.
                val fragment = target as CommonNotificationFragment
                val result = payload as Array<Any?>?
                if (success) {
                    // The first delivery creates the adapter and a vertical layout manager. Later
                    // deliveries append to the existing adapter.
                    if (fragment.firstLoad) {
                        val context = fragment.requireContext()
                        fragment.adapter = NotificationAdapter(
                            context,
                            result!![1] as RealmList<NotificationDto>?,
                            false
                        )
                        fragment.notificationRecycler.setLayoutManager(
                            LinearLayoutManager(fragment.requireContext())
                        )
                        fragment.notificationRecycler.setAdapter(fragment.adapter)
                        fragment.firstLoad = false
                    } else {
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            val newItems = result!![1] as RealmList<NotificationDto>?
                            if (newItems != null) {
                                adapter.items?.addAll(newItems)
                            }
                            // With fullRefresh the whole list redraws. Otherwise only the appended
                            // range is announced.
                            if (adapter.fullRefresh) {
                                adapter.notifyDataSetChanged()
                            } else if (newItems != null) {
                                val items = adapter.items
                                if (items != null) {
                                    // Example: 20 items before and 10 new ones gives a size of 30,
                                    // so the insert starts at 30 minus 10, which is 20, and covers
                                    // 10 items.
                                    adapter.notifyItemRangeInserted(
                                        items.size - newItems.size,
                                        newItems.size
                                    )
                                }
                            }
                        }
                    }
                    // Paging state changes only on success. After a failure loading keeps whatever
                    // value it had.
                    fragment.page = result!![0] as Int
                    fragment.loading = false
                    fragment.hasMore = result[2] as Boolean
                }
            }
            15 -> {
                // Kind 15 handles the result of updating the customer's email during shipping.
                val callback = target as CommonShippingFragment.EmailUpdateCallback
                val success = this.success
                val result = payload as Array<Any?>?
                if (success) {
                    // The email saved is what the input field holds when this runs, not a value
                    // from the result.
                    val email = java.lang.String.valueOf(callback.fragment.emailInput.getText())
                    BelritoApplication.instance.preferences.edit().putString("email", email).apply()
                    val fragment = callback.fragment
                    fragment.emailChanged = true
                    // The changed flag is set before the web view reloads, so the reload sees it.
                    fragment.webView.reload()
                } else {
                    val context = callback.fragment.requireActivityContext()
                    // Failure shows result[0] as the message, or the generic error text, and the
                    // OK button runs an action built from the callback.
                    AlertDialogBuilder(context).showAlert(
                        if (result != null && result.isNotEmpty()) result[0] as String?
                        else callback.fragment.getString(Strings.ann_error_has_occured),
                        callback.fragment.getString(Strings.button_title_ok).uppercase(Locale.getDefault()),
                        androidx.core.widget.b_2(callback),
                        false
                    )
                }
            }
            16 -> {
                // Kind 16 applies the same pickup selection rules as kind 4, but to the shipping
                // fragment's recycler.
                val callback = target as ShippingResultCallback
                val success = this.success
                val result = payload as Array<Any?>?
                if (success && result != null && result.isNotEmpty()) {
                    if (!TextUtils.isEmpty(AppUtils.getSelectedPickupId())) {
                        // Fall back to the first location when the stored selection is no longer offered
                        var found = false
                        for (location in result[0] as List<*>) {
                            if ((location as PickupLocation).id().equals(AppUtils.getSelectedPickupId())) {
                                found = true
                                break
                            }
                        }
                        // When the stored id is missing from the new list, the first location
                        // replaces it and the adapter redraws. Example: stored B with A and C
                        // gives A.
                        if (!found) {
                            AppUtils.clearSelectedPickup()
                            AppUtils.setSelectedPickup((result[0] as List<*>)[0] as PickupLocation)
                            callback.fragment.pickupRecycler.adapter!!.notifyDataSetChanged()
                        }
                    } else {
                        AppUtils.setSelectedPickup((result[0] as List<*>)[0] as PickupLocation)
                        callback.fragment.pickupRecycler.adapter!!.notifyDataSetChanged()
                    }
                    // The adapter always ends up with the full new list, as in kind 4.
                    val adapter = callback.fragment.pickupRecycler.adapter as LocalPickUpAdapter
                    adapter.items = result[0] as List<PickupLocation>
                    adapter.notifyDataSetChanged()
                }
            }
            17 -> {
                // Kind 17 loads the HTML in result[0], wrapped by AppUtils, into the fragment's
                // web view. Failure does nothing.
                val fragment = target as LoyaltyLionFragment
                val success = this.success
                val result = payload as Array<Any?>?
                if (success) {
                    val html = AppUtils.wrapHtml(fragment.requireActivityContext(), result!![0] as String?)
                    // The base URL is https followed by the stored shop domain, so relative links
                    // and resources in the HTML resolve against that domain.
                    fragment.webView.loadDataWithBaseURL(
                        "https://" + RealmStore.getShopConfig(Realm.b0()).getDomain(),
                        html,
                        "text/html; charset=utf-8",
                        "UTF-8",
                        null
                    )
                }
            }
            18 -> {
                // Kind 18 dismisses the dialog and, on success, opens the detail screen for the
                // product held in the holder's entry value.
                val holder = target as SearchRecentAndPopularFragments.ProductAdapter.ProductHolder
                val dialog = payload as AlertDialog
                val success = this.success
                dialog.dismiss()
                if (success) {
                    val context = holder.parentAdapter.fragment.requireActivityContext()
                    val activityClass = AppUtils.getActivityClass("productDetail", true)
                    val intent = Intent(context, activityClass)
                    intent.putExtra("productId", (holder.entry.value as Product).id())
                    intent.putExtra("productIdList", arrayOf((holder.entry.value as Product).id()))
                    intent.putExtra("position", 0)
                    holder.parentAdapter.fragment.requireActivityContext().startActivity(intent)
                }
            }
            19 -> {
                val success = this.success
                // Kind 19 chains a second request: success fetches the checkout for the token in
                // target with the same callback, and failure reports false without a request.
                val checkoutId = target as String?
                val callback = payload as ResultCallback2
                if (success) {
                    CheckoutRequests.fetchCheckoutByToken(checkoutId, callback)
                } else {
                    callback.onResult(false)
                }
            }
            20 -> {
                val success = this.success
                // Kind 20 stores the showcase result carried by a map. Only its first entry is
                // read: the key is the ShowcaseItem and the value is its entry list.
                val data = target as HashMap<*, *>
                val callback = payload as BoolCallback
                if (success) {
                    try {
                        val realm = Realm.b0()
                        if (realm.K()) realm.h()
                        realm.beginTransaction()
                        // The map must hold at least one entry; iterator().next() on an empty map
                        // throws, and the catch below absorbs that too.
                        val entry = data.entries.iterator().next()
                        val key = entry.key as ShowcaseItem
                        key.o8(entry.value as RealmList<app.data.ShowcaseEntry>?)
                        realm.Y(key)
                        realm.h()
                    } catch (_: Exception) {
                    }
                    // This call comes after the try block, so the callback gets true on a
                    // successful request whether or not the store step completed.
                    callback.onResult(true)
                } else {
                    callback.onResult(false)
                }
            }
            21 -> {
                // Kind 21 handles the review sort options step of the initial data load.
                val loader = target as InitialDataLoader
                val success = this.success
                val result = payload as Array<Any?>?
                if (success) {
                    // On success the options are kept on the application instance and saved as
                    // JSON under reviewSortJson, so the list exists in memory and in preferences.
                    BelritoApplication.instance.reviewSortOptions = result!![0] as ArrayList<*>?
                    val gson: Gson = loader.buildGson()
                    loader.prefs.edit().putString("reviewSortJson", gson.toJson(result[0])).apply()
                    // The section key is removed before notifyLoaded runs.
                    loader.loadedSections.remove("reviewSort")
                    loader.notifyLoaded()
                } else {
                    // On failure the request is retried while canRetry allows it. After that, the
                    // ApiException in result[0] and the code in result[1] are handed to the error
                    // runnable.
                    if (loader.canRetry("reviewSort")) {
                        loader.loadReviewSort()
                    } else {
                        val error = result!![0] as ApiException?
                        val code = result[1] as Int
                        val mainLooper = Looper.getMainLooper()
                        // Posting through a Handler on the main looper runs the error handling on
                        // the main thread, whatever thread this runs on.
                        Handler(mainLooper).post(LoaderErrorRunnable(loader, error, code, 2))
                    }
                }
            }
            22 -> {
                // Kind 22 sets the currency code from the payload only when success is false, and
                // then continues the app launch on both outcomes.
                val loader = target as InitialDataLoader
                val success = this.success
                val currency = payload as String?
                if (!success) {
                    AppConfig.setCurrencyCode(currency)
                }
                loader.onAppLaunch()
            }
            23 -> {
                // Kind 23 handles the initial configuration. It stores the store info and builds a
                // contact panel from the social media accounts, if any.
                val callback = target as InitialDataLoader.ConfigCallback
                val success = this.success
                val config = payload as InitialDataConfigDto?
                if (success) {
                    BelritoApplication.instance.storeInfo = config!!.getStoreInfo()
                    if (config.getSocialMedia() != null) {
                        val social: SocialMediaDto = config.getSocialMedia()
                        val item = ContactPanel()
                        item.position = 1
                        // Each account link is mapped only when the account and its type are
                        // present and the type is not the one excluded value. The primary account
                        // is mapped with 1 and the secondary with 2.
                        if (social.getPrimaryAccount() != null && social.getPrimaryAccount().getType() != null &&
                            !social.getPrimaryAccount().getType().toString().equals("APPLE_BUSINESS")
                        ) {
                            item.link = LineItemMapper.map(social.getPrimaryAccount(), 1)
                        }
                        if (social.getSecondaryAccount() != null && social.getSecondaryAccount().getType() != null &&
                            !social.getSecondaryAccount().getType().toString().equals("APPLE_BUSINESS")
                        ) {
                            item.secondaryLink = LineItemMapper.map(social.getSecondaryAccount(), 2)
                        }
                        Realm.b0()
                        val outer = ActivityCallback(callback)
                        try {
                            // When translation is enabled, the panel is sent to whichever of the
                            // two translation services the config turns on, with inner receiving
                            // the outcome. If neither is on, inner gets false straight away.
                            if (TranslationApi.isEnabled()) {
                                val inner = ResultForwarder(outer, item)
                                if (AppConfig.isLangshopEnabled()) {
                                    val texts: ArrayList<ItemInfo> = TranslationApi.fastActionItems(item)
                                    TranslationApi.requestTranslations(
                                        "https://api.langshop.app/translate",
                                        texts,
                                        CallbackDispatcher(texts, item, inner)
                                    )
                                } else if (AppConfig.isWeglotEnabled()) {
                                    val texts: ArrayList<ItemInfo> = TranslationApi.fastActionItems(item)
                                    TranslationApi.requestWordTranslations(
                                        TranslationApi.translateUrl(),
                                        texts,
                                        ShippingCallback(texts, item, inner)
                                    )
                                } else {
                                    inner.onResult(false)
                                }
                            } else {
                                // Without translation the panel is delivered by posting to a
                                // Handler created on the current thread's looper, so delivery
                                // happens after this run returns.
                                Handler().post(ResultNotifyRunnable(item, outer))
                            }
                        } catch (e: Exception) {
                            // Any exception while starting translation reports false with an empty
                            // array to the outer callback.
                            outer.onResult(false, arrayOf<Any?>())
                            e.printStackTrace()
                        }
                    } else {
                        // A config without social media skips the panel and goes on to load the
                        // collection.
                        InitialDataLoader.loadCollection(callback.loader)
                    }
                } else {
                    // A failed config request is reported to the loader with a new Exception and
                    // code 0.
                    InitialDataLoader.reportError(callback.loader, Exception(), 0)
                }
            }
            24 -> {
                // Kind 24 shows the related products in result[0] on the product detail screen.
                val activity = target as Theme5ProductDetailActivity
                val success = this.success
                val result = payload as Array<Any?>?
                if (success) {
                    val relatedProducts = result!![0] as RealmList<Product>?
                    if (relatedProducts!!.size == 0) {
                        activity.findViewById<View>(Ids.recommendedLy).setVisibility(View.GONE)
                    } else {
                        activity.recommendedTitleTv.setVisibility(View.VISIBLE)
                        activity.relatedProductsRecycler.setVisibility(View.VISIBLE)
                        activity.noRecommendedView.setVisibility(View.GONE)
                        val p: ArrayList<Product> = ArrayList()
                        p.addAll(relatedProducts)
                        val adapter = activity.recommendedAdapter
                        // Before appending, the adapter is flagged for refresh if any item it
                        // already holds is no longer found in the Realm store. The check stops at
                        // the first such item.
                        for (product in adapter.items) {
                            if (RealmStore.findProductById(Realm.b0(), product.id()) == null) {
                                adapter.needsRefresh = true
                                break
                            }
                        }
                        // New products are appended to the existing items rather than replacing
                        // them, and the list redraws.
                        adapter.items.addAll(p)
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    activity.findViewById<View>(Ids.recommendedLy).setVisibility(View.GONE)
                }
            }
            else -> {
                // The else branch serves kind 25. It dismisses the dialog and, on success, records
                // the product click with the adapter's source key before opening the detail
                // screen.
                val holder = target as Theme5ItemListAdapter.ItemListHolder
                val dialog = payload as AlertDialog
                val success = this.success
                dialog.dismiss()
                if (success) {
                    AnalyticsManager.getInstance().trackProductClick(holder.adapter.sourceKey, holder.item)
                    val context = holder.adapter.context
                    val activityClass = AppUtils.getActivityClass("productDetail", true)
                    val intent = Intent(context, activityClass)
                    intent.putExtra("productId", holder.item.id())
                    // Unlike the other product-opening kinds, this intent carries the product id
                    // and position but no id list.
                    intent.putExtra("position", 0)
                    holder.adapter.context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Each constructor fixes kind to match its parameter types, which run() relies on for its
     * casts.
     */
    constructor(target: Context?, success: Boolean, payload: TaskCompletionSource<*>?) {
        this.kind = 0
        this.target = target
        this.success = success
        this.payload = payload
    }
    constructor(target: InitialDataLoader.ConfigCallback?, success: Boolean, payload: InitialDataConfigDto?) {
        this.kind = 23
        this.target = target
        this.success = success
        this.payload = payload
    }
    /**
     * The two loader overloads differ by payload type: a String selects kind 22 and an array
     * selects kind 21.
     */
    constructor(target: InitialDataLoader?, success: Boolean, payload: String?) {
        this.kind = 22
        this.target = target
        this.success = success
        this.payload = payload
    }
    constructor(target: InitialDataLoader?, success: Boolean, payload: Array<Any?>?) {
        this.kind = 21
        this.target = target
        this.success = success
        this.payload = payload
    }
    /**
     * Three basket overloads are told apart by parameter order and payload type: a String then
     * Boolean gives kind 2, an ArrayList then Boolean gives kind 3, and a Boolean then array gives
     * kind 1. A bare null payload could not pick between the first two.
     */
    constructor(target: CommonBasketActivity?, payload: String?, success: Boolean) {
        this.kind = 2
        this.target = target
        this.payload = payload
        this.success = success
    }
    constructor(target: CommonBasketActivity?, payload: ArrayList<*>?, success: Boolean) {
        this.kind = 3
        this.target = target
        this.payload = payload
        this.success = success
    }
    constructor(target: CommonBasketActivity?, success: Boolean, payload: Array<Any?>?) {
        this.kind = 1
        this.target = target
        this.success = success
        this.payload = payload
    }
    constructor(target: CommonChooseAdressActivity.AddressAdapter?, success: Boolean, payload: Array<Any?>?) {
        this.kind = 5
        this.target = target
        this.success = success
        this.payload = payload
    }
    constructor(target: CommonChooseAdressActivity?, success: Boolean, payload: Array<Any?>?) {
        this.kind = 4
        this.target = target
        this.success = success
        this.payload = payload
    }
    constructor(target: CommonForgotPasswordActivity?, success: Boolean, payload: Array<Any?>?) {
        this.kind = 7
        this.target = target
        this.success = success
        this.payload = payload
    }
    constructor(target: CommonOrderNoteActivity?, success: Boolean, payload: Array<Any?>?) {
        this.kind = 9
        this.target = target
        this.success = success
        this.payload = payload
    }
    constructor(target: CustomizeProductDetailActivity?, success: Boolean, payload: BoolCallback?) {
        this.kind = 10
        this.target = target
        this.success = success
        this.payload = payload
    }
    constructor(target: OrderDetailShopifyAdapter.LineItemHolder?, payload: AlertDialog?, success: Boolean) {
        this.kind = 11
        this.target = target
        this.payload = payload
        this.success = success
    }
    constructor(target: RecommendedProductsAdapter.RecommendedProductHolder?, payload: AlertDialog?, success: Boolean) {
        this.kind = 12
        this.target = target
        this.payload = payload
        this.success = success
    }
    constructor(target: ReviewListAdapter?, success: Boolean, payload: ProductReview?) {
        this.kind = 13
        this.target = target
        this.success = success
        this.payload = payload
    }
    constructor(target: CommonShippingFragment.EmailUpdateCallback?, success: Boolean, payload: Array<Any?>?) {
        this.kind = 15
        this.target = target
        this.success = success
        this.payload = payload
    }
    constructor(target: LoyaltyLionFragment?, success: Boolean, payload: Array<Any?>?) {
        this.kind = 17
        this.target = target
        this.success = success
        this.payload = payload
    }
    constructor(target: SearchRecentAndPopularFragments.ProductAdapter.ProductHolder?, payload: AlertDialog?, success: Boolean) {
        this.kind = 18
        this.target = target
        this.payload = payload
        this.success = success
    }
    constructor(target: Theme5ProductDetailActivity?, success: Boolean, payload: Array<Any?>?) {
        this.kind = 24
        this.target = target
        this.success = success
        this.payload = payload
    }
    /**
     * Kind 25 has no case in run() and is handled by its else branch.
     */
    constructor(target: Theme5ItemListAdapter.ItemListHolder?, payload: AlertDialog?, success: Boolean) {
        this.kind = 25
        this.target = target
        this.payload = payload
        this.success = success
    }
    constructor(target: ReviewDialogCallback?, payload: AlertDialog?, success: Boolean) {
        this.kind = 6
        this.target = target
        this.payload = payload
        this.success = success
    }
    constructor(target: ShippingResultCallback?, success: Boolean, payload: Array<Any?>?) {
        this.kind = 16
        this.target = target
        this.success = success
        this.payload = payload
    }
    /**
     * The overloads from here on take success first, which keeps their signatures apart from the
     * others.
     */
    constructor(success: Boolean, target: CommonNotificationFragment?, payload: Array<Any?>?) {
        this.kind = 14
        this.success = success
        this.target = target
        this.payload = payload
    }
    constructor(success: Boolean, target: String?, payload: ResultCallback2?) {
        this.kind = 19
        this.success = success
        this.target = target
        this.payload = payload
    }
    constructor(success: Boolean, target: HashMap<*, *>?, payload: BoolCallback?) {
        this.kind = 20
        this.success = success
        this.target = target
        this.payload = payload
    }
    /**
     * Target receives the result array and payload the activity, and the kind 8 branch reads them
     * in this swapped order.
     */
    constructor(success: Boolean, target: Array<Any?>?, payload: CommonMultiStoreListActivity?) {
        this.kind = 8
        this.success = success
        this.target = target
        this.payload = payload
    }
}
