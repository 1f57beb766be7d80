/*
 * One class implements many callback interfaces; each instance carries an integer kind, fixed by
 * whichever secondary constructor built it, plus a target and a payload. Every override casts
 * target and payload back to the types that constructor accepted. Where one interface serves
 * several kinds it branches on kind, with the else branch taking the remaining kind. An instance
 * must therefore only be handed to the interface that matches how it was built, or the casts throw
 * ClassCastException. Many handlers do not act in place but post a runnable to the UI thread, the
 * main looper or an executor.
 */
package app.dispatch2

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.util.SparseArray

import androidx.activity.result.ActivityResultCallback

import metrics.DroppedEvent

import app.bootstrap.ResultCallback2

import app.callbacks.BoolCallback
import app.callbacks.BoolResultCallback
import app.callbacks.AlertDialogBuilder as DialogHelper
import app.callbacks.ProductsLoadListener

import com.facebook.FacebookException
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.LoginManager
import com.facebook.login.`LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$1a_`
import com.facebook.share.model.SharePhoto
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.b0_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.messaging.EnhancedIntentService
import com.belrito.base.activity.CommonFiltersActivity
import com.belrito.base.activity.CommonSearchFilterActivity
import com.belrito.base.activity.CustomizeProductDetailActivity
import com.belrito.base.activity.BelritoBaseActivity
import com.belrito.base.adapter.OrderDetailShopifyAdapter
import com.belrito.base.adapter.RecommendedProductsAdapter
import com.belrito.base.fragment.CommonPageFragment
import com.belrito.base.fragment.CommonReviewFragment
import com.belrito.base.fragment.CommonShippingFragment
import com.belrito.base.util.AnalyticsManager

import app.tasks.CallbackRegistry
import app.tasks.LaunchSource
import app.tasks.SessionListenerHost
import app.tasks.ShareAttachmentFactory

import f3.UploadCoordinator

import h3.SyncGuard

import media.MediaLoadData as MediaLoadInfo

import j2.CrashGuard

import java.io.File
import java.util.ArrayList
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Executor

import playback.VideoPlayer

import com.belrito.R.string as Strings

import app.actions.FilterApplyTask

import app.callbacks2.SdkSettings

import app.checkout.callbacks.ReviewDialogTask
import app.checkout.callbacks.ReviewRefresher
import app.checkout.callbacks.ReviewRunnable

import org.json.JSONException
import org.json.JSONObject

import p2.ServiceClient

import app.dispatch.CallbackRunnable
import app.dispatch.PendingTaskMap
import app.dispatch.ServiceConnector

import q3.TaskContinuations

import v1.ActivityResultSink

import v4.SelectionArray

import app.callback.Model
import app.callback.ModelManager

import x4.EventFlags
import x4.RequestHost

import y4.VideoSizeInfo

import app.task2.DispatchRunnable as PageContentRunnable

/** Unified dispatcher for lambda operators and handler/Runnable-based logic. */
class CallbackDispatcher private constructor(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) :
    AsyncResultListener.Callback, ActivityResultSink.Callback, SessionListenerHost.SessionListener, ActivityResultCallback<Any?>, ServiceClient.CompletedListener, SyncGuard.CriticalSection, RequestHost.RequestListener, RequestHost.RequestCompletionListener, OnCompleteListener<Any?>, Continuation<Any?, Any?>, ProductsLoadListener, BoolCallback, BoolResultCallback, ResultCallback2 {
    /**
     * These analytics constructors pair an event time with one event value; kinds 8 and 10 through
     * 16 select the branch taken in invoke.
     */
    constructor(owner: AnalyticsListener.a_2?, value: Metadata?) : this(8, owner, value)
    constructor(owner: AnalyticsListener.a_2?, value: com.google.android.exoplayer2.t_2?) : this(14, owner, value)
    constructor(owner: AnalyticsListener.a_2?, value: MediaLoadInfo?) : this(16, owner, value)
    constructor(owner: AnalyticsListener.a_2?, value: b0_2?) : this(12, owner, value)
    constructor(owner: AnalyticsListener.a_2?, value: Player.b_2?) : this(15, owner, value)
    constructor(owner: AnalyticsListener.a_2?, value: VideoSizeInfo?) : this(11, owner, value)
    constructor(owner: AnalyticsListener.a_2?, value: MediaMetadata?) : this(13, owner, value)
    constructor(owner: AnalyticsListener.a_2?, value: PlaybackException?) : this(10, owner, value)
    /**
     * Kind 9 is the only kind onRequestsCompleted expects, with the collector as target and the
     * player as payload.
     */
    constructor(owner: com.google.android.exoplayer2.analytics.a_2?, value: Player?) : this(9, owner, value)
    /**
     * Kind 7 is used by invoke, which hands the listener the player's current track groups
     * together with this selection payload.
     */
    constructor(owner: VideoPlayer?, value: SelectionArray?) : this(7, owner, value)

    /**
     * Valid for kind 1 only: model and file are stored on the task before onReady runs, so the
     * callback sees both already set; a null onReady is simply skipped.
     */
    override fun onFileReady(file: File) {
        val httpDownload = target as ModelManager.Task
        val executor = payload as Model?
        httpDownload.model = executor
        httpDownload.ruleFile = file
        val onReady = httpDownload.onReady
        onReady?.run()
    }

    /**
     * Used for kind 0 without checking kind. runOnceAsync is reached only when the launch source
     * is non-null and enabled and the SdkSettings feature flag reads true. If SdkSettings is
     * blocked or throws, its error is reported under SdkSettings and the flag stays false, so
     * nothing starts.
     */
    fun activateApp() {
        val launchSource = target as LaunchSource?
        val str = payload as String?
        if (CrashGuard.isBlocked(AppIndexingManager::class.java)) return
        try {
            var z = false
            val z2 = launchSource != null && launchSource.enabled
            val instance = SdkSettings
            if (!CrashGuard.isBlocked(SdkSettings::class.java)) {
                try {
                    instance.ensureInitialized()
                    z = SdkSettings.featureFlag.isEnabled()
                } catch (th: Throwable) {
                    CrashGuard.report(th, SdkSettings::class.java)
                }
            }
            if (z2 && z) {
                AppIndexingManager.runOnceAsync(str)
            }
        } catch (th2: Throwable) {
            CrashGuard.report(th2, AppIndexingManager::class.java)
        }
    }

    /**
     * Kind 20 posts a FilterApplyTask to the main looper. Any other kind (21) logs the search,
     * forwards to the wrapped listener with num replaced by the list size, and displays dec as the
     * item count. Example: three products with dec 40 forward a count of 3 but display "40 " plus
     * the items label; null data counts as 0.
     */
    override fun onProductsLoaded(data: List<app.data.Product>?, str: String?, num: Int?, bool: Boolean?, list: List<com.shopify.buy3.b_2.e5_2>?, dec: Int) {
        when (kind) {
            20 -> {
                val activity = target as CommonFiltersActivity
                val bool2 = payload as BoolCallback?
                Handler(Looper.getMainLooper()).post(FilterApplyTask(activity, data, list, dec, str, bool, bool2))
            }
            else -> {
                val activity2 = target as CommonSearchFilterActivity
                val loadListener = payload as ProductsLoadListener
                AnalyticsManager.getInstance().logSearch(activity2.searchQuery, data?.size ?: 0)
                loadListener.onProductsLoaded(data, str, data?.size ?: 0, bool, list, dec)
                activity2.itemCountText.setText(dec.toString() + " " + activity2.getString(Strings.search_filter_text_items))
            }
        }
    }

    /**
     * For each flag index, the event time stored under that flag in the collector's l array is
     * copied into a new SparseArray sized to the flag count.
     */
    override fun onRequestsCompleted(observer: Any?, flags: EventFlags) {
        val analyticsCollector = target as com.google.android.exoplayer2.analytics.a_2
        val player = payload as Player?
        val analyticsListener = observer as AnalyticsListener
        val sparseArray = analyticsCollector.l
        val sparseArray2 = SparseArray<AnalyticsListener.a_2>(flags.size())
        for (index in 0 until flags.size()) {
            val flag = flags.get(index)
            val eventTime = sparseArray.get(flag)
            // A flag with no stored entry makes requireNonNull throw NullPointerException here,
            // before the listener call below.
            Objects.requireNonNull(eventTime)
            sparseArray2.append(flag, eventTime)
        }
        analyticsListener.K()
    }

    /**
     * Kind 18: on Android O or newer, a task result of 402 resends the intent through
     * ServiceConnector.bindAndSend. That continuation runs inline via Runnable::run and maps its
     * result with RESULT_MAPPER; any other result, or an older platform, returns the original
     * task. Otherwise (kind 19) the key is removed from the pending map and the same task is
     * returned.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            18 -> {
                val phenotypeClient = target as Context
                val intent = payload as Intent?
                return if (PlatformVersion.isAtLeastO() && task.result as Int == 402) ServiceConnector.bindAndSend(phenotypeClient, intent).continueWith(Executor(Runnable::run), TaskContinuations.RESULT_MAPPER) else task
            }
            else -> {
                val futureValueFuture = target as PendingTaskMap
                val str = payload as String?
                synchronized(futureValueFuture) {
                    // The removal runs inside synchronized on the map object, so it is serialized
                    // with any other block holding that same monitor.
                    futureValueFuture.tasks.remove(str)
                    return task
                }
            }
        }
    }

    /**
     * Kind 22 passes the flag and the BoolCallback to a CallbackRunnable on the activity's UI
     * thread. Otherwise (kind 23), success shows the payload list from position 0 on the owner
     * activity. Failure shows a non-cancelable error alert with an OK button instead.
     */
    override fun onResult(success: Boolean) {
        when (kind) {
            22 -> {
                val activity = target as CustomizeProductDetailActivity
                val bool = payload as BoolCallback?
                activity.runOnUiThread(CallbackRunnable(activity, success, bool))
            }
            else -> {
                val listener = target as CustomizeProductDetailActivity.ServicesCallback
                val list = payload as ArrayList<*>?
                if (success) listener.owner.showProducts(list, 0)
                else DialogHelper(listener.owner).showAlert(
                    listener.owner.getString(Strings.ann_error_has_occured),
                    listener.owner.getString(Strings.button_title_ok),
                    androidx.core.widget.a_2(listener.owner), false
                )
            }
        }
    }

    /**
     * Used for kind 4. A bitmap takes precedence over an image URL, and a photo with neither
     * yields null and adds nothing to the list. Each created attachment is appended to the shared
     * payload list before its JSON is built. The user_generated key is written only when true, and
     * a JSONException is rethrown as FacebookException.
     */
    override fun toAttachmentJson(photo: SharePhoto): JSONObject? {
        val uuid = target as UUID
        val list = payload as ArrayList<Any?>
        val bitmap = photo.bitmap
        val uri = photo.imageUrl
        val attachment = if (bitmap != null) ShareAttachmentFactory.Attachment(uuid, bitmap, null)
            else if (uri != null) ShareAttachmentFactory.Attachment(uuid, null, uri)
            else null
        var result: JSONObject? = null
        if (attachment != null) {
            list.add(attachment)
            val json = JSONObject()
            try {
                json.put("url", attachment.attachmentUrl)
                if (photo.userGenerated) {
                    json.put("user_generated", true)
                }
                result = json
            } catch (e: JSONException) {
                throw FacebookException("Unable to attach images", e)
            }
        }
        return result
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 17 forwards the built service and intent, together with the completed task, to the
        // static EnhancedIntentService.a.
        EnhancedIntentService.a(target as EnhancedIntentService?, payload as Intent?, task)
    }

    /**
     * Kind 7 calls the player listener with track groups and the selection payload. Kinds 8 and 10
     * through 15 each call one AnalyticsListener method, and the else branch covers kind 16. A
     * listener of the wrong type for the kind throws ClassCastException.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            7 -> {
                val videoPlayer = target as VideoPlayer
                val videoDecoderOutputBuffer = payload as SelectionArray?
                val listener2 = listener as Player.c_2
                // trackGroups is read from the player when the event is delivered, not when this
                // instance was constructed.
                listener2.E(videoPlayer.trackGroups, videoDecoderOutputBuffer)
            }
            8 -> {
                val eventTime = target as AnalyticsListener.a_2?
                val metadata = payload as Metadata?
                (listener as AnalyticsListener).f0()
            }
            10 -> {
                val eventTime2 = target as AnalyticsListener.a_2?
                val playbackException = payload as PlaybackException?
                (listener as AnalyticsListener).J()
            }
            11 -> {
                val eventTime3 = target as AnalyticsListener.a_2?
                val sizeInfo = payload as VideoSizeInfo
                val analyticsListener = listener as AnalyticsListener
                analyticsListener.n0()
                sizeInfo.width
                analyticsListener.r()
            }
            12 -> {
                val eventTime4 = target as AnalyticsListener.a_2?
                val playerState = payload as b0_2?
                (listener as AnalyticsListener).i()
            }
            13 -> {
                val eventTime5 = target as AnalyticsListener.a_2?
                val mediaMetadata = payload as MediaMetadata?
                (listener as AnalyticsListener).o0()
            }
            14 -> {
                val eventTime6 = target as AnalyticsListener.a_2?
                val mediaItem = payload as com.google.android.exoplayer2.t_2?
                (listener as AnalyticsListener).I()
            }
            15 -> {
                val eventTime7 = target as AnalyticsListener.a_2?
                val playbackException2 = payload as Player.b_2?
                (listener as AnalyticsListener).P()
            }
            else -> {
                val eventTime8 = target as AnalyticsListener.a_2?
                val loadInfo = payload as MediaLoadInfo?
                (listener as AnalyticsListener).H()
            }
        }
    }

    /**
     * Kind 26 posts the page runnable on the fragment activity's UI thread; getActivity()!! and
     * str!! throw if the fragment is detached or the payload is null. Kind 27 first posts
     * ReviewRunnable with 0. It then posts ReviewRefresher with the string and 1 on success, or
     * ReviewDialogTask with the error data and 3 on failure.
     */
    override fun onResult(success: Boolean, data: Array<Any?>) {
        when (kind) {
            26 -> {
                val pageFragment = target as CommonPageFragment
                val str = payload as String?
                pageFragment.getActivity()!!.runOnUiThread(PageContentRunnable(pageFragment, str!!))
            }
            27 -> {
                val reviewFragment = target as CommonReviewFragment
                val str = payload as String?
                if (reviewFragment.getActivity() != null) {
                    // Each post is guarded by its own getActivity check, so a fragment detached
                    // between steps silently drops the later runnables.
                    reviewFragment.getActivity()!!.runOnUiThread(ReviewRunnable(reviewFragment, 0))
                }
                if (success) {
                    if (reviewFragment.getActivity() != null) {
                        reviewFragment.getActivity()!!.runOnUiThread(ReviewRefresher(reviewFragment, str, 1))
                    }
                } else if (reviewFragment.getActivity() != null) {
                    reviewFragment.getActivity()!!.runOnUiThread(ReviewDialogTask(reviewFragment, data, 3))
                }
            }
            else -> {
                // The else branch handles the shipping fragment: on success a non-null string is
                // applied and a null one completes the update. A failure is shown only while the
                // fragment is attached.
                val commonShippingFragment = target as CommonShippingFragment
                val str2 = payload as String?
                if (success) {
                    if (str2 != null) commonShippingFragment.applyUpdate(str2) else commonShippingFragment.completeUpdate()
                } else if (commonShippingFragment.getActivity() != null) {
                    ErrorPresenter.show(commonShippingFragment, data, 1, commonShippingFragment.getActivity())
                }
            }
        }
    }

    /**
     * Used for kind 3: the result is a Pair whose first element is the result code and whose
     * second is the data intent. Both are passed to handleActivityResult under the login request
     * code. Afterwards the object in holder.a, if any, is unregistered and the field cleared.
     */
    override fun onActivityResult(result: Any?) {
        val delegate = target as LoginManager.AndroidxActivityResultRegistryOwnerStartActivityDelegate
        val holder = payload as `LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$1a_`
        val pair = result as Pair<*, *>
        val requestCode = CallbackRegistry.RequestCode.Login.toRequestCode()
        val resultCode = (pair.first as Number).toInt()
        val secondary = pair.second as Intent?
        delegate.b.handleActivityResult(requestCode, resultCode, secondary)
        val prev = holder.a
        prev?.unregister()
        holder.a = null
    }

    /**
     * Kind 5 records the payload iterable as processed in the event store. Otherwise (kind 6),
     * each map entry is recorded as dropped with reason INVALID_PAYLOD. Example: an entry "a" to 2
     * calls recordDropped(2, INVALID_PAYLOD, "a"). The method always returns null.
     */
    override fun execute(): Any? {
        when (kind) {
            5 -> (target as UploadCoordinator).eventStore.recordProcessed(payload as Iterable<*>)
            else -> {
                val coordinator = target as UploadCoordinator
                val set = (payload as Map<*, *>).entries
                for (entry in set) {
                    coordinator.metrics.recordDropped(entry.value as Int, DroppedEvent.Reason.INVALID_PAYLOD, entry.key as String?)
                }
            }
        }
        return null
    }

    /**
     * Kind 24 uses the line item holder's context and the else branch (kind 25) uses the item
     * view's context. Both must be the base activity class, or the cast throws before anything is
     * posted. The holder, dialog and flag then go to a CallbackRunnable on that activity's UI
     * thread.
     */
    override fun onFinished(success: Boolean) {
        when (kind) {
            24 -> {
                val holder = target as OrderDetailShopifyAdapter.LineItemHolder
                val alertDialog = payload as AlertDialog?
                (holder.context as BelritoBaseActivity).runOnUiThread(CallbackRunnable(holder, alertDialog, success))
            }
            else -> {
                val holder2 = target as RecommendedProductsAdapter.RecommendedProductHolder
                val alertDialog2 = payload as AlertDialog?
                (holder2.itemView.context as BelritoBaseActivity).runOnUiThread(CallbackRunnable(holder2, alertDialog2, success))
            }
        }
    }

    /**
     * Each secondary constructor fixes the kind its overrides dispatch on. The overloads differ
     * only by parameter types, so passing a bare null literal needs an explicit cast to select
     * one.
     */
    constructor(owner: CustomizeProductDetailActivity.ServicesCallback?, value: ArrayList<*>?) : this(23, owner, value)
    constructor(owner: CustomizeProductDetailActivity?, value: BoolCallback?) : this(22, owner, value)
    constructor(owner: OrderDetailShopifyAdapter.LineItemHolder?, value: AlertDialog?) : this(24, owner, value)
    constructor(owner: RecommendedProductsAdapter.RecommendedProductHolder?, value: AlertDialog?) : this(25, owner, value)
    constructor(owner: CommonFiltersActivity?, value: BoolCallback?) : this(20, owner, value)
    constructor(owner: CommonSearchFilterActivity?, value: ProductsLoadListener?) : this(21, owner, value)
    constructor(owner: CommonPageFragment?, value: String?) : this(26, owner, value)
    constructor(owner: CommonReviewFragment?, value: String?) : this(27, owner, value)
    /**
     * Kinds 28 and 29 share the shipping fragment target; only the payload type, String or
     * PlacesClient, tells them apart, and both fall into the same else branch.
     */
    constructor(owner: CommonShippingFragment?, value: String?) : this(29, owner, value)
    constructor(owner: CommonShippingFragment?, value: PlacesClient?) : this(28, owner, value)
    /**
     * Kind 0 is the one activateApp assumes.
     */
    constructor(owner: LaunchSource?, str: String?) : this(0, owner, str)
    constructor(owner: UploadCoordinator?, value: Iterable<*>?) : this(5, owner, value)
    constructor(owner: UploadCoordinator?, value: Map<*, *>?) : this(6, owner, value)
    /**
     * Kind 18 selects the first branch in then, and kind 19 below selects the pending-map branch.
     */
    constructor(owner: Context?, value: Intent?) : this(18, owner, value)
    /**
     * Kind 4 binds the UUID shared by every attachment built from this instance and the list that
     * collects them.
     */
    constructor(owner: UUID?, value: ArrayList<*>?) : this(4, owner, value)
    constructor(owner: LoginManager.AndroidxActivityResultRegistryOwnerStartActivityDelegate?, value: `LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$1a_`?) : this(3, owner, value)
    constructor(owner: GetTokenLoginMethodHandler?, value: LoginClient.Request?) : this(2, owner, value)
    constructor(owner: ModelManager.Task?, value: Model?) : this(1, owner, value)
    constructor(owner: PendingTaskMap?, str: String?) : this(19, owner, str)
    constructor(owner: EnhancedIntentService?, value: Intent?) : this(17, owner, value)
}
