/*
 * Packs many small deferred actions into one Runnable: each public constructor fixes an integer
 * task code for the type of its argument, and run() switches on that code, casts the stored target
 * back and performs the matching action. A caller builds an instance around a target it already
 * holds and hands it to whatever executes Runnables; nothing happens until run() is called. The
 * only state is the immutable code and target, so running the same instance again repeats the
 * action. Most branches touch views, activities or fragments, while code 4 sends a Graph API
 * request and code 28 sends a customer-info request.
 */
package androidx.constraintlayout.helper.widget

import app.actions.JsValueCallback
import app.actions.ListResultCallback
import app.actions.ReviewDialogCallback
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import animation.AnimationType
import animation.ViewAnimator
import app.dispatch2.AppIndexingManager
import app.bootstrap.CustomerInfoCallback
import app.checkout.callbacks.QuickAddProductClickListener
import com.appsflyer.internal.AFc1wSDK
import com.appsflyer.internal.AFf1bSDK
import com.facebook.GraphRequest
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.analytics.a_2
import com.google.android.exoplayer2.source.l_2
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.c_2
import com.belrito.BelritoApplication
import com.belrito.base.activity.BaseProductDetailActivity
import com.belrito.base.activity.CommonBasketActivity
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.base.activity.CommonLoginActivity
import com.belrito.base.activity.CommonSignUpActivity
import com.belrito.base.activity.CustomizeProductDetailActivity
import com.belrito.base.activity.BelritoBaseActivity
import com.belrito.base.activity.chat.ChatScreen
import com.belrito.base.activity.chat.MessageScreenActivity
import com.belrito.base.fragment.CommonEditProfileFragment
import com.belrito.base.fragment.CommonOrderFragment
import com.belrito.base.fragment.CommonProfileFragment
import crash.CrashReporter
import app.data.Collection3
import app.callbacks.RealmStore as DatabaseQueries
import device.DeviceInfoUtil
import analytics.dispatch.KindedStateDispatch
import events.EventMessage
import io.realm.n0_2
import io.swagger.client.ApiException
import io.swagger.client.api.ApplicationConfigEndpointsApi
import io.swagger.client.model.CustomerInfoRequestDto
import java.util.Locale
import java.util.Objects
import java.util.UUID
import app.chat.listeners.AuthenticateCallback
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import resources.R.color as ColorResources
import sdk.AppContextProvider
import app.tasks.AdvertisingIdInfo
import app.tasks.EventDispatcher
import app.tasks.LocaleUtil

/**
 * Runnable shared by many callers; [taskType] selects the action performed on [target].
 */
class DispatchRunnable private constructor(val taskType: Int, val target: Any) : Runnable {

    /**
     * The primary constructor is private, so a code can only be paired with the type its public
     * constructor accepts, and the cast in run() matches. Codes run from 0 to 29 in the order the
     * constructors are declared.
     */
    constructor(target: Carousel) : this(0, target)

    constructor(target: ContentLoadingProgressBar) : this(1, target)

    constructor(target: AFc1wSDK) : this(2, target)

    constructor(target: AFf1bSDK) : this(3, target)

    /**
     * A String target is the app id that code 4 puts into the request path.
     */
    constructor(target: String) : this(4, target)

    constructor(target: EventDispatcher.EventCallback) : this(5, target)

    constructor(target: DeviceAuthDialog) : this(6, target)

    constructor(target: a_2) : this(7, target)

    constructor(target: l_2) : this(8, target)

    constructor(target: DefaultTimeBar) : this(9, target)

    constructor(target: PlayerControlView) : this(10, target)

    constructor(target: FirebaseMessaging) : this(11, target)

    constructor(target: c_2.a_2) : this(12, target)

    constructor(target: BaseProductDetailActivity) : this(13, target)

    constructor(target: CommonBasketActivity) : this(14, target)

    constructor(target: CommonChooseAdressActivity) : this(15, target)

    constructor(target: JsValueCallback) : this(16, target)

    constructor(target: ReviewDialogCallback) : this(17, target)

    constructor(target: CommonLoginActivity) : this(18, target)

    constructor(target: CommonSignUpActivity) : this(19, target)

    constructor(target: CustomizeProductDetailActivity) : this(20, target)

    constructor(target: BelritoBaseActivity) : this(21, target)

    constructor(target: ChatScreen) : this(22, target)

    constructor(target: MessageScreenActivity) : this(23, target)

    constructor(target: AuthenticateCallback) : this(24, target)

    constructor(target: Collection3) : this(25, target)

    constructor(target: CommonEditProfileFragment) : this(26, target)

    constructor(target: CommonOrderFragment) : this(27, target)

    constructor(target: CommonProfileFragment) : this(28, target)

    /**
     * Code 29 has no explicit branch in run(); it reaches the else branch, which casts to
     * QuickAddProductClickListener.
     */
    constructor(target: QuickAddProductClickListener) : this(29, target)

    /**
     * Some branches end with an explicit return; it only leaves run() early, with the same effect
     * as reaching the end of the when.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                (target as Carousel).refresh()
            }
            1 -> {
                (target as ContentLoadingProgressBar).show()
            }
            2 -> {
                AFc1wSDK.c(target as AFc1wSDK)
            }
            3 -> {
                AFf1bSDK.a(target as AFf1bSDK)
            }
            4 -> {
                // Asks the Graph API whether app indexing is enabled for this app id
                val appID = target as String
                // When CrashReporter reports AppIndexingManager as disabled, nothing is sent and
                // the shared AppIndexingManager fields keep their values.
                if (CrashReporter.isDisabled(AppIndexingManager::class.java)) {
                    return
                }
                try {
                    val parameters = Bundle()
                    val ainfo = AdvertisingIdInfo.AdvertisingIdProvider.fetch(AppContextProvider.getApplicationContext())
                    // extinfo is a positional JSON array: model, attribution id, a fixed "0",
                    // emulator flag and locale, in that order. Each slot always gets a value so
                    // the positions never shift, e.g. ["ModelX","","0","1","en_US"] on an emulator
                    // with no attribution id.
                    val ei = JSONArray()
                    var model = Build.MODEL
                    // Build.MODEL is a platform value, so a null is replaced by an empty string
                    // before it goes into the array.
                    if (model == null) {
                        model = ""
                    }
                    ei.put(model)
                    if (ainfo?.getAttributionId() != null) {
                        ei.put(ainfo.getAttributionId())
                    } else {
                        ei.put("")
                    }
                    ei.put("0")
                    ei.put(if (DeviceInfoUtil.isEmulator()) "1" else "0")

                    // Falls back to the JVM default locale. The string is language_country, e.g.
                    // "de_DE"; a locale with no country gives "de_".
                    var loc = LocaleUtil.getCurrentLocale()
                    if (loc == null) {
                        loc = Locale.getDefault()
                    }
                    val locstr = "${loc.language}_${loc.country}"
                    ei.put(locstr)
                    val extInfo = ei.toString()

                    parameters.putString("device_session_id", AppIndexingManager.getAnonymousId())
                    parameters.putString("extinfo", extInfo)

                    // The path is built with Locale.US as "<appID>/app_indexing_session", and the
                    // parameters carry the anonymous session id and extinfo.
                    val response = GraphRequest.j.j(
                        null,
                        String.format(Locale.US, "%s/app_indexing_session", appID),
                        parameters,
                        null
                    ).c()

                    val graphData = response.b
                    // A missing response body and a missing key both count as false. On false the
                    // anonymous id is cleared; on true sessionInfo is scheduled if it is set.
                    AppIndexingManager.pending.set(
                        graphData?.optBoolean("is_app_indexing_enabled", false) ?: false
                    )
                    if (!AppIndexingManager.pending.get()) {
                        AppIndexingManager.anonymousId = null
                    } else {
                        AppIndexingManager.sessionInfo?.schedule()
                    }
                    // sensorsEnabled is reset to false on both outcomes, but not when an exception
                    // is thrown earlier.
                    AppIndexingManager.sensorsEnabled = false
                } catch (t: Throwable) {
                    // Any Throwable from building or sending the request is passed to
                    // CrashReporter, tagged with AppIndexingManager.
                    CrashReporter.handleThrowable(t, AppIndexingManager::class.java)
                }
            }
            5 -> {
                val callback = target as EventDispatcher.EventCallback
                callback.onCompleted()
            }
            6 -> {
                val dialog = target as DeviceAuthDialog
                dialog.i()
                return
            }
            7 -> {
                val collector = target as a_2
                // The value from k0() is fetched once and used twice: it is stored in l under key
                // 1036 and sent as the payload of the event queued under the same key. Queue,
                // flush and release happen in that order.
                val e = collector.k0()
                val dispatch = KindedStateDispatch(e, 0)
                collector.l.put(1036, e)
                collector.m.queueEvent(1036, dispatch)
                collector.m.flushEvents()
                collector.m.release()
                return
            }
            8 -> {
                val holder = target as l_2
                // The callback in x is only invoked while S is false; requireNonNull throws a
                // NullPointerException here if x is null.
                if (!holder.S) {
                    val callback = holder.x
                    Objects.requireNonNull(callback)
                    callback.a(holder)
                }
                return
            }
            9 -> {
                val bar = target as DefaultTimeBar
                bar.g(false)
            }
            10 -> {
                (target as PlayerControlView).c()
                return
            }
            11 -> {
                val firebaseMessaging = target as FirebaseMessaging
                // The field g and the method g() are different members: the field's b() result
                // decides whether the method runs.
                if (firebaseMessaging.g.b()) {
                    firebaseMessaging.g()
                }
            }
            12 -> {
                val releaser = target as c_2.a_2
                // The warning reads the intent action from field a before the method a() is
                // called.
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${releaser.a.getAction()} Releasing WakeLock.")
                releaser.a()
            }
            13 -> {
                val activity = target as BaseProductDetailActivity
                activity.onBackPressed()
            }
            14 -> {
                val activity = target as CommonBasketActivity
                // The progress layout is hidden first. The cart is then loaded with loadCart(true)
                // when the application holds no checkout, and refreshCart() is used otherwise.
                activity.progressLayout.setVisibility(View.GONE)
                if (BelritoApplication.instance.checkout == null) {
                    activity.loadCart(true)
                } else {
                    activity.refreshCart()
                }
            }
            15 -> {
                val activity = target as CommonChooseAdressActivity
                activity.finish()
            }
            16 -> {
                val callback = target as JsValueCallback
                // The activity is reached through the callback's webViewClient, and its progress
                // layout is made visible.
                callback.callback.webViewClient.activity.progressLayout.visibility = View.VISIBLE
            }
            17 -> {
                (target as ReviewDialogCallback).activity.finish()
            }
            18 -> {
                (target as CommonLoginActivity).loginButton.isEnabled = true
            }
            19 -> {
                val activity = target as CommonSignUpActivity
                // The button is re-enabled and the loading view hidden together, so the form can
                // be submitted again.
                activity.signUpButton.isEnabled = true
                activity.loadingView.setVisibility(View.GONE)
            }
            20 -> {
                (target as CustomizeProductDetailActivity).onBackPressed()
                return
            }
            21 -> {
                val activity = target as BelritoBaseActivity
                activity.handleDelayedAction()
            }
            22 -> {
                val screen = target as ChatScreen
                // messages.size - 1 is the index of the newest message, e.g. 10 messages scroll to
                // position 9.
                screen.recyclerView.scrollToPosition(screen.messages.size - 1)
                return
            }
            23 -> {
                val screen = target as MessageScreenActivity
                screen.refreshMessages()
                return
            }
            24 -> {
                val callback = target as AuthenticateCallback
                val userId = callback.activity.userId
                // The text in messageInput is read when run() executes, not when the Runnable is
                // created, and is sent to channelId with messageType.
                callback.activity.sendMessage(callback.activity.channelId, callback.activity.messageInput.getText().toString(), callback.activity.messageType)
            }
            25 -> {
                // Posts an EventMessage holding the Collection3 with false to the default
                // EventBus, so its subscribers handle it.
                EventBus.getDefault().post(EventMessage(target as Collection3, false))
                return
            }
            26 -> {
                val fragment = target as CommonEditProfileFragment
                // The !! throws a NullPointerException if the fragment has no activity when this
                // runs.
                fragment.activity!!.finish()
                return
            }
            27 -> {
                (target as CommonOrderFragment).progressView.setVisibility(View.GONE)
            }
            28 -> {
                val fragment = target as CommonProfileFragment
                // The result callback is built first. The request is only sent when a first
                // shipping address record exists and the application has an auth token; otherwise
                // the branch does nothing.
                val callback = ListResultCallback(fragment)
                try {
                    val customer = DatabaseQueries.findFirstShippingAddress(n0_2.b0())
                    if (customer != null) {
                        val application = BelritoApplication.instance
                        val accessToken = application.authToken
                        if (accessToken != null) {
                            val apiClient = application.apiClient
                            val apiInstance = ApplicationConfigEndpointsApi(apiClient)
                            // The access token is set on the shared API client before the endpoint
                            // call is made.
                            apiClient.l(accessToken)
                            val requestDto = CustomerInfoRequestDto()
                            // Email and phone are copied only when non-empty, so blank values are
                            // left unset in the request DTO.
                            if (!TextUtils.isEmpty(customer.getEmail())) {
                                requestDto.b(customer.getEmail())
                            }
                            if (!TextUtils.isEmpty(customer.getPhone())) {
                                requestDto.a(customer.getPhone())
                            }
                            // A fresh UUID is made on each run. It is written to the request-id
                            // header map and also passed with the DTO to CustomerInfoCallback.
                            val requestUUID = UUID.randomUUID().toString()
                            apiInstance.a.b.put("x-shopney-request-id", requestUUID)
                            apiInstance.b(requestDto, CustomerInfoCallback(requestDto, requestUUID, callback))
                        }
                    }
                } catch (e: ApiException) {
                }
            }
            else -> {
                val listener = target as QuickAddProductClickListener
                // The overlay is first set to the base gray color, then faded out over 500 ms.
                // getContext()!! throws if the fragment has no context at that point.
                listener.fragment.overlayView.setBackgroundColor(listener.fragment.getContext()!!.resources.getColor(ColorResources.base_gray_color))
                val animator = ViewAnimator.with(AnimationType.FadeOut)
                animator.duration = 500L
                animator.playOn(listener.fragment.overlayView)
            }
        }
    }
}
