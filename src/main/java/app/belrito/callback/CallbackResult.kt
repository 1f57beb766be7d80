/*
 * CallbackResult packs many unrelated callbacks into one class: each constructor records a kind
 * code plus three captured values, and each method casts target, first and second back to the
 * types that kind's constructor took. One group of kinds (0 to 4) writes log events into SQLite,
 * reads them back, and builds drop and storage metrics. Another group hands results to the UI
 * thread for baskets, collection pages, product detail, reviews and a layout helper. Two kinds
 * build GraphQL text for an address update and a predictive search. Casts are unchecked, so
 * calling a method on an instance built for another kind throws ClassCastException.
 */
package app.belrito.callback

import android.app.AlertDialog
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.core.state.q_2
import androidx.recyclerview.widget.RecyclerView

import app.actions.BasketTask
import app.actions.TaskRunnable

import app.signature.BackgroundTask as FeaturedProductsTask

import app.bootstrap.ProductQueryWriter
import app.bootstrap.ResultCallback2

import app.callbacks.BoolCallback
import app.callbacks.BoolResultCallback
import app.callbacks.CompletionListener
import app.callbacks.RealmStore

import com.appsflyer.internal.c_2
import com.facebook.login.l_2
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.belrito.BelritoApplication
import com.belrito.base.activity.BaseProductDetailActivity
import com.belrito.base.activity.CommonBasketActivity
import com.belrito.base.activity.BelritoBaseActivity
import com.belrito.base.adapter.AllCollectionsType1Adapter
import com.belrito.base.adapter.AllCollectionsType2Adapter
import com.belrito.base.adapter.AllCollectionsType2SubAdapter
import com.belrito.base.adapter.AllCollectionsType3Adapter
import com.belrito.base.adapter.AllCollectionsType4Adapter
import com.belrito.base.adapter.BasketWidgetAdapter
import com.belrito.base.adapter.CommonBasketAdapter2
import com.belrito.base.fragment.AllCollectionType1Fragment
import com.belrito.base.fragment.AllCollectionType2Fragment
import com.belrito.base.fragment.AllCollectionType2SubFragment
import com.belrito.base.fragment.AllCollectionType3Fragment
import com.belrito.base.fragment.AllCollectionType4Fragment
import com.belrito.base.fragment.CommonReviewFragment
import com.belrito.base.util.AdapterViewHelper
import com.belrito.base.view.BelritoTextView
import com.belrito.theme5.activity.Theme5ProductDetailActivity
import com.shopify.buy3.b_2.ba_2
import com.shopify.buy3.b_2.ca_2
import com.shopify.buy3.b_2.g6_2
import com.shopify.buy3.b_2.j6_2
import com.shopify.buy3.b_2.k6_2
import com.shopify.buy3.b_2.l1_2
import com.shopify.buy3.b_2.oa_2
import com.shopify.buy3.b_2.pa_2
import com.shopify.buy3.b_2.q9_2
import com.shopify.buy3.b_2.t7_2
import com.shopify.buy3.b_2.w7_2
import com.shopify.buy3.b_2.x7_2
import com.shopify.buy3.b_2.x8_2
import com.shopify.buy3.b_2.y2_2
import com.shopify.buy3.b_2.z8_2
import com.uxcam.internals.cj
import com.uxcam.internals.fn

import encoding.BackendDecodingProvider

import org.greenrobot.eventbus.EventBus

import graphql.FormField
import p9.e_2 as GlobalId
import graphql.GraphQuery

import io.realm.n0_2

import java.util.Arrays
import java.util.Collections

import logging.Logging

import mapping.PriorityMapping

import media.MediaLoadData

import metrics.ClientMetrics
import metrics.GlobalMetrics
import metrics.LogEventDropped
import metrics.LogSourceMetrics
import metrics.StorageMetrics
import metrics.TimeWindow

import sizechart.SizeChart as ProductDetailModel

import app.product.detail.EventStoreHolder
import persistence.PersistedEvent
import persistence.StoreConfig
import persistence.StoreConfigValue
import persistence.TimeWindowReader

import player.RequestHost

import source.LoadEventInfo

import app.callback.CallbackAdapter

import synchronization.ProgressTracker

import transport.EventPayload
import transport.LogEvent
import transport.LogEventValue
import transport.TransportContext

// kind selects which of the captured callbacks this instance stands for
class CallbackResult private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ProgressTracker.ProgressStep<Any?>, EventStoreHolder.Listener<Any?, Any?>, RequestHost.RequestListener<Any?>,
    ResultCallback2, BoolResultCallback, BoolCallback, x7_2, ca_2, CompletionListener,
    BaseProductDetailActivity.Callback, cj {

    /**
     * Routes by kind: kind 6 takes the first branch, and every other kind, in practice kind 14
     * from the review constructor, falls into the else branch.
     */
    override fun onResult(success: Boolean, results: Array<Any?>?) {
        when (kind) {
            6 -> {
                val activity = target as CommonBasketActivity
                val firstValue = first as String
                val secondValue = second as String
                // BasketTask is posted whether or not the call succeeded; only the c_2 task below
                // depends on success.
                activity.runOnUiThread(BasketTask(activity, 3))
                if (success) {
                    activity.runOnUiThread(c_2(activity, firstValue, secondValue))
                }
            }
            else -> {
                // Runs only when success is true and results is non-null. results[0] must exist
                // and be a g6_2, so an empty array throws here.
                val fragment = target as CommonReviewFragment
                val addressHolder = first as Array<j6_2?>
                val reviewValue = second as String
                if (success && results != null) {
                    val address = results[0] as g6_2
                    val addressInput = j6_2()
                    // Each getter is copied as a string into its matching j6_2 field only when
                    // non-null, so absent values leave that field at its default instead of
                    // storing the text "null".
                    if (address.n() != null) {
                        addressInput.a = FormField.of(address.n().toString())
                    }
                    if (address.o() != null) {
                        addressInput.i = FormField.of(address.o().toString())
                    }
                    if (address.p() != null) {
                        addressInput.j = FormField.of(address.p().toString())
                    }
                    if (address.r() != null) {
                        addressInput.l = FormField.of(address.r().toString())
                    }
                    if (address.w() != null) {
                        addressInput.o = FormField.of(address.w().toString())
                    }
                    if (address.y() != null) {
                        addressInput.q = FormField.of(address.y().toString())
                    }
                    if (address.t() != null) {
                        addressInput.m = FormField.of(address.t().toString())
                    }
                    if (address.u() != null) {
                        addressInput.n = FormField.of(address.u().toString())
                    }
                    // Writing into the shared one-element array lets the code that built this
                    // callback read the new input after it returns.
                    addressHolder[0] = addressInput
                    // A logged-out user gets the l_2 call with "review" and the default EventBus,
                    // and the review is not sent.
                    if (!fragment.loggedIn) {
                        l_2.a("review", EventBus.getDefault())
                    } else {
                        // The customer id and t7_2 value come from the application-wide checkout
                        // object, not from the captured values.
                        val customer: l1_2 = BelritoApplication.instance.checkout
                        val id: GlobalId = customer.getId()
                        val customerName = t7_2(customer.u().n(), customer.p())
                        // A review with empty text is not sent, but the address input is still
                        // stored in the holder above.
                        if (!fragment.reviewText.equals("")) {
                            fragment.sendReview(id, customerName, reviewValue, addressHolder[0])
                        }
                    }
                }
            }
        }
    }

    /**
     * One database step per kind: 1 stores an event, 2 runs a statement and a query and then
     * deletes events at 16 or more attempts, 3 reads events from a cursor, and the else branch
     * (kind 4) builds ClientMetrics.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            1 -> {
                val store = target as EventStoreHolder
                val event = second as LogEvent
                val context = first as TransportContext
                val database = input as SQLiteDatabase
                // Current file size is page_size times page_count. For example, 4096-byte pages
                // times 2500 pages is 10,240,000 bytes. At or above maxStorageSize, the event is
                // recorded as dropped with CACHE_FULL and -1 is returned without writing anything.
                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val result: Long
                if (store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                    >= store.config.maxStorageSize()
                ) {
                    store.recordDropped(1L, LogEventDropped.ErrorCode.CACHE_FULL, event.transportName())
                    result = -1L
                } else {
                    // An existing transport_contexts row is reused. Otherwise a new row is
                    // inserted, and its row id (or -1 if SQLiteDatabase.insert fails) becomes the
                    // event's context_id.
                    val existingId = store.findContextId(database, context)
                    val contextId: Long = if (existingId != null) {
                        existingId
                    } else {
                        val values = ContentValues()
                        values.put("backend_name", context.backendName())
                        values.put("priority", PriorityMapping.toInt(context.priority()))
                        values.put("next_request_ms", 0)
                        if (context.extras() != null) {
                            // Extras are optional bytes, stored as Base64 text (flag 0 is
                            // Base64.DEFAULT). The column is omitted when there are none.
                            values.put("extras", Base64.encodeToString(context.extras(), 0))
                        }
                        database.insert("transport_contexts", null, values)
                    }
                    val maxBlobSize = store.config.maxBlobSize()
                    val payload = event.encodedPayload().bytes
                    // small payloads are stored inline, larger ones are split into chunks
                    val inline = payload.size <= maxBlobSize
                    val values = ContentValues()
                    values.put("context_id", contextId)
                    values.put("transport_name", event.transportName())
                    values.put("timestamp_ms", event.eventMillis())
                    values.put("uptime_ms", event.uptimeMillis())
                    values.put("payload_encoding", event.encodedPayload().encoding.name)
                    values.put("code", event.code())
                    values.put("num_attempts", 0)
                    values.put("inline", inline)
                    // Chunked events store an empty array here, so the row never holds a partial
                    // payload. Readers must check the inline flag before using this column.
                    values.put("payload", if (inline) payload else ByteArray(0))
                    val insert = database.insert("events", null, values)
                    if (!inline) {
                        // Chunk count is ceil(size / maxBlobSize). For example, 2500 bytes with a
                        // 1000-byte limit gives 3 chunks covering [0,1000), [1000,2000) and
                        // [2000,2500). Sequence numbers start at 1, and the reader sorts on them.
                        val chunkCount = Math.ceil(payload.size.toDouble() / maxBlobSize).toInt()
                        for (sequence in 1..chunkCount) {
                            val chunk = Arrays.copyOfRange(
                                payload,
                                (sequence - 1) * maxBlobSize,
                                Math.min(sequence * maxBlobSize, payload.size)
                            )
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", insert)
                            chunkValues.put("sequence_num", sequence)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // One event_metadata row is written per entry, keyed by the new event id. Keys
                    // and values must be Strings or the casts throw.
                    for ((key, value) in Collections.unmodifiableMap(event.metadata())) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", insert)
                        metadataValues.put("name", key as String)
                        metadataValues.put("value", value as String)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    result = insert
                }
                return result
            }
            2 -> {
                val store = target as EventStoreHolder
                val statement = first as String
                val query = second as String
                val database = input as SQLiteDatabase
                database.compileStatement(statement).execute()
                EventStoreHolder.tryWithCursor(database.rawQuery(query, null), CallbackAdapter(store))
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }
            // Expected column order: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4 encoding, 5
            // inline payload, 6 nullable code, 7 inline flag. Every event read gets the same
            // captured context.
            3 -> {
                val store = target as EventStoreHolder
                val events = second as MutableList<Any?>
                val context = first as TransportContext
                val cursor = input as Cursor
                var offset = 0
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    val inline = cursor.getInt(7) != 0
                    val builder = LogEvent.builder()
                    builder.setTransportName(cursor.getString(1))
                    builder.setEventMillis(cursor.getLong(2))
                    builder.setUptimeMillis(cursor.getLong(3))
                    if (inline) {
                        val encodingName = cursor.getString(4)
                        // A null encoding name falls back to EventStoreHolder.DEFAULT_ENCODING
                        // rather than building a provider from null.
                        val encoding: BackendDecodingProvider =
                            if (encodingName == null) EventStoreHolder.DEFAULT_ENCODING else BackendDecodingProvider(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.setEncodedPayload(EventPayload(encoding, blob))
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding: BackendDecodingProvider =
                            if (encodingName == null) EventStoreHolder.DEFAULT_ENCODING else BackendDecodingProvider(encodingName)
                        // The chunks are queried ordered by sequence_num so they rejoin in the
                        // order they were written. Two passes are used: the first sums the sizes
                        // so the output array can be allocated once, and the second copies each
                        // chunk at a running offset.
                        val payloadCursor = store.database()
                            .query(
                                "event_payloads", arrayOf("bytes"), "event_id = ?",
                                arrayOf(eventId.toString()), null, null, "sequence_num"
                            )
                        // join the stored chunks back into one payload
                        val bytes = try {
                            val chunks = ArrayList<ByteArray>()
                            var totalSize = 0
                            while (payloadCursor.moveToNext()) {
                                val blob = payloadCursor.getBlob(0)
                                chunks.add(blob)
                                totalSize += blob.size
                            }
                            val joined = ByteArray(totalSize)
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                            }
                            joined
                        } finally {
                            payloadCursor.close()
                        }
                        builder.setEncodedPayload(EventPayload(encoding, bytes))
                    }
                    // The code column is nullable. The builder's code is set only when a value is
                    // stored, otherwise it is left unset.
                    if (!cursor.isNull(6)) {
                        (builder as LogEventValue.Builder).code = cursor.getInt(6)
                    }
                    val event = builder.build()
                    events.add(PersistedEvent(eventId, context, event))
                    // The offset is shared across loop passes, so it must go back to 0 before the
                    // next chunked event or its copy would start past the array start.
                    offset = 0
                }
                return null
            }
            else -> {
                // Each cursor row is source, reason number and count. Rows are grouped per source
                // in the captured map, whose lists are created on first sight. For example, rows
                // ("a",3,5) and ("a",2,1) give source "a" a list of two LogEventDropped entries.
                val store = target as EventStoreHolder
                val sources = first as MutableMap<Any?, Any?>
                val builder = second as ClientMetrics.Builder
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonNumber = cursor.getInt(1)
                    var reason = LogEventDropped.ErrorCode.REASON_UNKNOWN
                    // The reason number is checked against each known ErrorCode in turn. A number
                    // matching none of them is logged and kept as REASON_UNKNOWN, so unknown
                    // values never stop the read.
                    if (reasonNumber != reason.getNumber()) {
                        var candidate = LogEventDropped.ErrorCode.MESSAGE_TOO_OLD
                        if (reasonNumber != candidate.getNumber()) {
                            candidate = LogEventDropped.ErrorCode.CACHE_FULL
                            if (reasonNumber != candidate.getNumber()) {
                                candidate = LogEventDropped.ErrorCode.PAYLOAD_TOO_BIG
                                if (reasonNumber != candidate.getNumber()) {
                                    candidate = LogEventDropped.ErrorCode.MAX_RETRIES_REACHED
                                    if (reasonNumber != candidate.getNumber()) {
                                        candidate = LogEventDropped.ErrorCode.INVALID_PAYLOD
                                        if (reasonNumber != candidate.getNumber()) {
                                            candidate = LogEventDropped.ErrorCode.SERVER_ERROR
                                            if (reasonNumber != candidate.getNumber()) {
                                                Logging.log(
                                                    "SQLiteEventStore",
                                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                    reasonNumber
                                                )
                                            } else {
                                                reason = candidate
                                            }
                                        } else {
                                            reason = candidate
                                        }
                                    } else {
                                        reason = candidate
                                    }
                                } else {
                                    reason = candidate
                                }
                            } else {
                                reason = candidate
                            }
                        } else {
                            reason = candidate
                        }
                    }
                    val count = cursor.getLong(2)
                    if (!sources.containsKey(logSource)) {
                        sources.put(logSource, ArrayList<Any?>())
                    }
                    val list = sources[logSource] as MutableList<Any?>
                    list.add(LogEventDropped(count, reason))
                }
                // Each grouped source becomes one LogSourceMetrics entry, appended to the
                // builder's list in the map's iteration order.
                for (entry in sources.entries) {
                    ArrayList<Any?>()
                    val key = entry.key as String
                    val list = Collections.unmodifiableList(entry.value as List<Any?>)
                    val sourceMetrics = LogSourceMetrics(key, list)
                    builder.logSourceMetrics.add(sourceMetrics)
                }
                val now = store.clock.time()
                val database = store.database()
                database.beginTransaction()
                // The last upload time is read inside a transaction, and TimeWindowReader gets the
                // current clock time. endTransaction in the finally block runs even if the read
                // throws, which rolls back because no success mark was set.
                val timeWindow = try {
                    val window = EventStoreHolder.tryWithCursor(
                        database.rawQuery(
                            "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            arrayOf<String>()
                        ), TimeWindowReader(now, 1)
                    ) as TimeWindow
                    database.setTransactionSuccessful()
                    window
                } finally {
                    database.endTransaction()
                }
                builder.window = timeWindow
                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                // Storage size again uses page_size times page_count of the live database, while
                // the maximum comes from StoreConfig.DEFAULT, not store.config.
                val storageSize = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxStorageSize = (StoreConfig.DEFAULT as StoreConfigValue).maxStorageSizeBytes
                val storageMetrics = StorageMetrics(storageSize, maxStorageSize)
                builder.globalMetrics = GlobalMetrics(storageMetrics)
                builder.appNamespace = store.packageName.get()
                // The result wraps the builder's source list in an unmodifiable view, so callers
                // cannot add entries to the returned metrics.
                return ClientMetrics(
                    builder.window,
                    Collections.unmodifiableList(builder.logSourceMetrics),
                    builder.globalMetrics,
                    builder.appNamespace
                )
            }
        }
    }

    /**
     * Used only by kind 19 instances. All work is handed to the activity's UI thread through
     * TaskRunnable.
     */
    fun updateProductDetail(success: Boolean) {
        val activity = target as Theme5ProductDetailActivity
        val container = first as ViewGroup
        val model = second as ProductDetailModel
        activity.runOnUiThread(TaskRunnable(activity, success, container, model))
    }

    /**
     * Kinds 9 to 13 pair a collection fragment with its adapter. Any other kind, in practice 17,
     * is treated as a list, map and BoolCallback. Each branch posts to the main looper, so the
     * handler runs later on the UI thread, never inline.
     */
    override fun onResult(success: Boolean) {
        when (kind) {
            9 -> {
                val fragment = target as AllCollectionType1Fragment
                val items = first as List<Any?>
                val adapter = second as AllCollectionsType1Adapter
                Handler(Looper.getMainLooper()).post(TaskRunnable(fragment, success, items, adapter))
            }
            10 -> {
                val fragment = target as AllCollectionType2Fragment
                val items = first as List<Any?>
                val adapter = second as AllCollectionsType2Adapter
                Handler(Looper.getMainLooper()).post(TaskRunnable(fragment, success, items, adapter))
            }
            11 -> {
                val fragment = target as AllCollectionType2SubFragment
                val items = first as List<Any?>
                val adapter = second as AllCollectionsType2SubAdapter
                Handler(Looper.getMainLooper()).post(TaskRunnable(fragment, success, items, adapter))
            }
            12 -> {
                val fragment = target as AllCollectionType3Fragment
                val items = first as List<Any?>
                val adapter = second as AllCollectionsType3Adapter
                Handler(Looper.getMainLooper()).post(TaskRunnable(fragment, success, items, adapter))
            }
            13 -> {
                val fragment = target as AllCollectionType4Fragment
                val items = first as List<Any?>
                val adapter = second as AllCollectionsType4Adapter
                Handler(Looper.getMainLooper()).post(TaskRunnable(fragment, success, items, adapter))
            }
            else -> {
                val items = target as List<Any?>
                val values = first as HashMap<Any?, Any?>
                val callback = second as BoolCallback
                val handler = Handler(Looper.getMainLooper())
                handler.post(TaskRunnable(success, items, values, callback))
            }
        }
    }

    /**
     * Kind 8 only. The adapter's context must be a BelritoBaseActivity or the cast throws before
     * anything runs.
     */
    fun updateBasketItems(list: List<Any?>?, s: String?) {
        val adapter = target as CommonBasketAdapter2
        val textView = first as BelritoTextView
        val holder = second as CommonBasketAdapter2.FeaturedProductHolder
        (adapter.context as BelritoBaseActivity).runOnUiThread(FeaturedProductsTask(adapter, list, s, textView, holder))
    }

    /**
     * Kind 18 only. A missing adapter skips the refresh, but both views are still hidden.
     */
    override fun onComplete() {
        val helper = target as AdapterViewHelper
        val container = first as ViewGroup
        val frame = second as FrameLayout
        val adapter: RecyclerView.Adapter<*>? = helper.adapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
        // Both views stop taking layout space.
        container.visibility = View.GONE
        frame.visibility = View.GONE
    }

    /**
     * Kind 0 only. The event is persisted before scheduling, so the scheduled work for this
     * context can find it. The value 1 is passed unchanged to schedule.
     */
    override fun execute(): Any? {
        val scheduler = target as EventTask
        val context = first as TransportContext
        val event = second as LogEvent
        scheduler.eventStore.persist(context, event)
        scheduler.workScheduler.schedule(context, 1)
        return null
    }

    /**
     * Kind 7 only. The UI update runs on the adapter's activity thread, with the dialog and holder
     * captured at construction.
     */
    override fun onFinished(success: Boolean) {
        val adapter = target as BasketWidgetAdapter
        val dialog = first as AlertDialog
        val holder = second as BasketWidgetAdapter.BasketWidgetHolder
        (adapter.context as BelritoBaseActivity).runOnUiThread(TaskRunnable(dialog, success, holder, adapter))
    }

    /**
     * Kind 15 only. Appends customerAddressUpdate(customerAccessToken:"…",id:"…",address:…)
     * followed by a selection block. The token and id go through appendQuotedString, and the
     * address input writes its own text.
     */
    override fun i(query: w7_2) {
        val accessToken = target as String
        val address = first as g6_2
        val addressInput = second as j6_2
        val id: GlobalId = address.getId()
        query.b("customerAddressUpdate")
        query.a.append("(customerAccessToken:")
        GraphQuery.appendQuotedString(query.a, accessToken.toString())
        query.a.append(",id:")
        GraphQuery.appendQuotedString(query.a, id.value)
        query.a.append(",address:")
        addressInput.a(query.a)
        query.a.append(')')
        // This opening brace is closed by the final append below, and the customerAddress and
        // customerUserErrors blocks each close their own. Any field added here must keep the
        // braces balanced.
        query.a.append('{')
        val builder = query.a
        builder.append("customerAddress")
        builder.append('{')
        val addressFields = k6_2(builder)
        addressFields.d()
        addressFields.b("formattedArea")
        q_2.a(addressFields, "company", "address1", "countryCodeV2", "address2")
        q_2.a(addressFields, "city", "province", "country", "firstName")
        q_2.a(addressFields, "lastName", "name", "phone", "zip")
        builder.append('}')
        builder.append(',')
        builder.append("customerUserErrors")
        builder.append('{')
        androidx.constraintlayout.core.state.l_2.a(builder, "code", ',', "field", ',')
        builder.append("message").append('}')
        query.a.append('}')
    }

    /**
     * Kind 5 only. A listener that is not an AnalyticsListener fails the cast before m0 is called.
     */
    override fun invoke(listener: Any?) {
        val eventTime = target as AnalyticsListener.a_2
        val loadInfo = first as LoadEventInfo
        val mediaData = second as MediaLoadData
        val analyticsListener = listener as AnalyticsListener
        analyticsListener.m0()
    }

    /**
     * Kind 16 only. Builds predictiveSearch(query:"…",…) arguments, then selects collections,
     * products, queries and trackingParameters.
     */
    override fun j(query: ba_2) {
        val searchText = target as String
        val searchableFields = first as List<Any?>?
        val types = second as List<Any?>?
        query.b("predictiveSearch")
        query.a.append("(query:")
        GraphQuery.appendQuotedString(query.a, searchText.toString())
        val arguments = query.a_2(query.a)
        // Limit and limitScope are fixed values, so both arguments are always written: a limit of
        // 5 applied with scope EACH.
        val limit: Int? = 5
        if (limit != null) {
            arguments.a("limit")
            query.a.append(limit)
        }
        val limitScope: x8_2? = x8_2.EACH
        if (limitScope != null) {
            arguments.a("limitScope")
            query.a.append(limitScope.toString())
        }
        val unavailableProducts: oa_2? =
            if (true == RealmStore.findFirstConfigRecord(n0_2.b0()).hideUnavailableProducts()) {
                oa_2.HIDE
            } else {
                oa_2.SHOW
            }
        if (unavailableProducts != null) {
            arguments.a("unavailableProducts")
            query.a.append(unavailableProducts.toString())
        }
        var typeSeparator = ""
        // A null list omits its argument entirely, while an empty list writes []. For example, two
        // fields appear as [A,B], with commas only between items.
        if (searchableFields != null) {
            arguments.a("searchableFields")
            query.a.append('[')
            var fieldSeparator = ""
            for (field in searchableFields as List<pa_2>) {
                query.a.append(fieldSeparator)
                query.a.append(field.toString())
                fieldSeparator = ","
            }
            query.a.append(']')
        }
        if (types != null) {
            arguments.a("types")
            query.a.append('[')
            for (type in types as List<z8_2>) {
                query.a.append(typeSeparator)
                query.a.append(type.toString())
                typeSeparator = ","
            }
            query.a.append(']')
        }
        query.a.append(')')
        query.a.append('{')
        val builder = query.a
        builder.append("collections")
        builder.append('{')
        // The collections selection asks for title, handle and description. The products selection
        // is written by ProductQueryWriter into the same builder.
        val collectionQuery: GraphQuery<y2_2> = y2_2(builder)
        collectionQuery.addField("title")
        collectionQuery.addField("handle")
        collectionQuery.addField("description")
        HashSet<Any?>()
        builder.append('}')
        val productQuery = ProductQueryWriter()
        builder.append(',')
        builder.append("products")
        builder.append('{')
        productQuery.a(q9_2(builder))
        builder.append('}')
        builder.append(',')
        androidx.constraintlayout.core.state.l_2.a(builder, "queries", '{', "text", ',')
        builder.append("trackingParameters").append('}')
        query.a.append('}')
    }

    constructor(eventTime: AnalyticsListener.a_2, loadInfo: LoadEventInfo, mediaData: MediaLoadData) :
        this(5, eventTime, loadInfo, mediaData)

    constructor(activity: CommonBasketActivity, firstValue: String, secondValue: String) :
        this(6, activity, firstValue, secondValue)

    constructor(adapter: BasketWidgetAdapter, dialog: AlertDialog, holder: BasketWidgetAdapter.BasketWidgetHolder) :
        this(7, adapter, dialog, holder)

    constructor(adapter: CommonBasketAdapter2, textView: BelritoTextView, holder: CommonBasketAdapter2.FeaturedProductHolder) :
        this(8, adapter, textView, holder)

    constructor(fragment: AllCollectionType1Fragment, items: List<Any?>, adapter: AllCollectionsType1Adapter) :
        this(9, fragment, items, adapter)

    constructor(fragment: AllCollectionType2Fragment, items: List<Any?>, adapter: AllCollectionsType2Adapter) :
        this(10, fragment, items, adapter)

    constructor(fragment: AllCollectionType2SubFragment, items: List<Any?>, adapter: AllCollectionsType2SubAdapter) :
        this(11, fragment, items, adapter)

    constructor(fragment: AllCollectionType3Fragment, items: List<Any?>, adapter: AllCollectionsType3Adapter) :
        this(12, fragment, items, adapter)

    constructor(fragment: AllCollectionType4Fragment, items: List<Any?>, adapter: AllCollectionsType4Adapter) :
        this(13, fragment, items, adapter)

    constructor(fragment: CommonReviewFragment, addressHolder: Array<j6_2?>, reviewValue: String) :
        this(14, fragment, addressHolder, reviewValue)

    constructor(helper: AdapterViewHelper, container: ViewGroup, frame: FrameLayout) :
        this(18, helper, container, frame)

    constructor(activity: Theme5ProductDetailActivity, container: ViewGroup, model: ProductDetailModel) :
        this(19, activity, container, model)

    constructor(screenshotTask: fn, bitmap: Bitmap, callback: cj) :
        this(20, screenshotTask, bitmap, callback)

    constructor(scheduler: EventTask, context: TransportContext, event: LogEvent) :
        this(0, scheduler, context, event)

    constructor(store: EventStoreHolder, statement: String, query: String) :
        this(2, store, statement, query)

    /**
     * The context is stored in first and the events list in second, the reverse of the parameter
     * order. The kind 3 branch of apply reads them that way round.
     */
    constructor(store: EventStoreHolder, events: List<Any?>, context: TransportContext) :
        this(3, store, context, events)

    /**
     * Kind 4 has no case of its own in apply, so it reaches the else branch that builds metrics.
     */
    constructor(store: EventStoreHolder, sources: Map<Any?, Any?>, builder: ClientMetrics.Builder) :
        this(4, store, sources, builder)

    /**
     * As with kind 3, the context goes to first and the event to second, matching the casts in the
     * kind 1 branch.
     */
    constructor(store: EventStoreHolder, event: LogEvent, context: TransportContext) :
        this(1, store, context, event)

    constructor(accessToken: String, address: g6_2, addressInput: j6_2) :
        this(15, accessToken, address, addressInput)

    constructor(searchText: String, searchableFields: List<Any?>?, types: List<Any?>?) :
        this(16, searchText, searchableFields, types)

    constructor(items: List<Any?>, values: HashMap<Any?, Any?>, callback: BoolCallback) :
        this(17, items, values, callback)

    /**
     * Kind 20 only. Forwards the three captured values unchanged to the static fn.b.
     */
    override fun a() {
        fn.b(target as fn, first as Bitmap, second as cj)
    }
}
