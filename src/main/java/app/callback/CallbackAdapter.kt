/*
 * Wraps one target object and a numeric type, both fixed by whichever constructor was used, and
 * implements many callback interfaces so that one object can be passed to unrelated APIs. Each
 * interface method casts target back to the class its constructor stored and forwards the call;
 * calling a method that does not match the constructor fails with a ClassCastException. onResult
 * posts work to activities or fragments on their UI thread. apply either sends a gzipped JSON POST
 * and maps the outcome to an HttpResponse, or records dropped events from a cursor. onFileReady
 * parses a weights file into a Model, then loads or downloads a rule file for each task; i writes
 * a GraphQL mutation into a query builder.
 */
package app.callback

import app.actions.AddressUpdateTask as ActivityAction
import app.actions.LoginNavigationTask as LoginAction
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.text.TextUtils
import app.bootstrap.ResultCallback as JsonResultCallback
import app.bootstrap.ResultCallback
import cct.CctTransportBackend
import com.android.volley.Response
import com.google.android.exoplayer2.Player
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import com.belrito.BelritoApplication
import com.belrito.base.activity.BaseProductDetailActivity
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.base.activity.CommonLoginActivity
import com.belrito.base.activity.CommonOrderNoteActivity
import com.belrito.base.fragment.CommonOrderFragment
import com.belrito.base.fragment.CommonReviewFragment
import com.uxcam.internals.dq
import components.Component
import crashshield.CrashShield
import download.FileDownloadTask
import graphql.ID
import graphql.Query
import jsonencoding.JsonDataEncoder
import jsonencoding.JsonEncoderContext
import app.callbacks.BoolCallback as ResultListener
import logging.Logging
import logmodel.LogResponse
import logmodel.ParsedLogResponse
import app.dispatch.CallbackRunnable as OrderNoteAction
import messaging.WakefulIntents
import metrics.DroppedEvent
import app.task2.DispatchRunnable as OrderListAction
import persistence.EventStore
import persistence.StoreOperation
import playerevents.ListenerSet
import retries.Retries
import app.checkout.callbacks.ReviewDialogTask as ReviewAction
import rules.RuleFileCallback
import synchronization.SynchronizationGuard
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

// Shared implementation of several callback interfaces; [type] selects the target and behaviour
class CallbackAdapter : FileDownloadTask.Callback,
    SynchronizationGuard.CriticalSection<Any?>,
    EventStore.Function<Any?, Any?>,
    ListenerSet.Event<Any?>,
    Retries.Function<Any?, Any?>,
    OnCompleteListener<Any?>,
    Response.Listener<Any?>,
    ResultCallback,
    com.shopify.buy3.b_2.x7_2,
    GoogleMap.SnapshotReadyCallback {

    /**
     * Set once per constructor to one of 0, 1, 2 or 4 through 16; onResult, apply and onResponse
     * branch on it to pick how target is cast.
     */
    @JvmField
    val type: Int

    /**
     * The object every callback forwards to; its runtime class is recovered only through unchecked
     * casts that must agree with type.
     */
    @JvmField
    val target: Any

    /**
     * Types 9 to 12 have their own branches, and every other type is cast to CommonReviewFragment,
     * so only adapters built with types 9 to 13 can receive this call.
     */
    override fun onResult(success: Boolean, results: Array<Any?>?) {
        when (type) {
            9 -> {
                val activity = target as CommonChooseAdressActivity
                // The success path posts to the UI thread, but onLoadFailed runs directly on
                // whatever thread delivered the callback.
                if (success && results != null) {
                    activity.runOnUiThread(ActivityAction(activity, results, 3))
                } else {
                    activity.onLoadFailed()
                }
            }
            10 -> {
                val activity = target as CommonLoginActivity
                // The success flag is forwarded whatever its value, and results are ignored for
                // login.
                activity.runOnUiThread(LoginAction(activity, success, 0))
            }
            11 -> {
                val activity = target as CommonOrderNoteActivity
                activity.runOnUiThread(OrderNoteAction(activity, success, results))
            }
            12 -> {
                val fragment = target as CommonOrderFragment
                if (success && results != null) {
                    // results[0] must be the order container; an empty n() list selects the
                    // empty-state runnable, e.g. success with 0 orders runs a_2 and success with 3
                    // orders runs OrderListAction.
                    val orders = results[0] as com.shopify.buy3.b_2.d8_2
                    if (orders.n().size != 0) {
                        // If the fragment is detached, activity is null and the runnable is
                        // silently dropped; the same holds for every fragment branch here.
                        fragment.activity?.runOnUiThread(OrderListAction(fragment, orders))
                    } else {
                        fragment.activity?.runOnUiThread(androidx.core.widget.a_2(fragment))
                    }
                } else if (results != null && results.isNotEmpty()) {
                    fragment.activity?.runOnUiThread(OrderListAction(fragment, results))
                } else {
                    fragment.activity?.runOnUiThread(androidx.constraintlayout.helper.widget.DispatchRunnable(fragment))
                }
            }
            else -> {
                val fragment = target as CommonReviewFragment
                if (success) {
                    // The last argument, 0 for success or 1 for failure, tells ReviewAction which
                    // outcome it is handling; results may be null in either case.
                    fragment.activity?.runOnUiThread(ReviewAction(fragment, results, 0))
                } else {
                    fragment.activity?.runOnUiThread(ReviewAction(fragment, results, 1))
                }
            }
        }
    }

    /**
     * Type 1 treats input as an HTTP request and target as the backend; every other type treats
     * input as a Cursor and target as an EventStore.
     */
    override fun apply(input: Any?): Any? {
        when (type) {
            1 -> {
                val backend = target as CctTransportBackend
                val request = input as CctTransportBackend.HttpRequest
                Logging.debug("CctTransportBackend", "Making request to: %s", request.url)
                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30 seconds, while the read timeout comes from
                // the backend.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed automatically, so that 301, 302 and 307 reach the
                // code below and are returned with their Location.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                // The API key header is sent only when the request carries a key.
                val apiKey = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // Only failures while sending the gzipped body are turned into 500/400 responses
                try {
                    // The nested use blocks close the gzip stream first, which writes its trailer,
                    // so the body is complete before responseCode is read.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            val writer = BufferedWriter(OutputStreamWriter(stream))
                            // The encoder must be a JsonDataEncoder; its config supplies the
                            // encoders for a context that writes JSON straight into the gzip
                            // writer.
                            val encoder = backend.dataEncoder as JsonDataEncoder
                            val config = encoder.config
                            val context = JsonEncoderContext(
                                writer,
                                config.objectEncoders,
                                config.valueEncoders,
                                config.fallbackEncoder,
                                config.ignoreNullValues
                            )
                            // The flush is needed because the BufferedWriter is never closed
                            // itself, so buffered JSON would otherwise be lost when the gzip
                            // stream closes.
                            context.add(request.body, false)
                            context.finish()
                            context.jsonWriter.flush()
                        }
                    }
                } catch (e: ConnectException) {
                    Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                }
                // Exceptions thrown from this point on, while reading the response, are not caught
                // here and reach the caller.
                val responseCode = connection.responseCode
                Logging.debug("CctTransportBackend", "Status Code: %d", responseCode)
                Logging.info("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                Logging.info("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
                // For example, 200 parses the body for a wait time, 404 returns HttpResponse(404,
                // null, 0), and 302 skips this block to use the Location header.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return CctTransportBackend.HttpResponse(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use {
                            // Only waitMillis is taken from the parsed log response; it becomes
                            // the third field of the result.
                            val waitMillis = (LogResponse.parse(BufferedReader(InputStreamReader(it))) as ParsedLogResponse).waitMillis
                            return CctTransportBackend.HttpResponse(responseCode, null, waitMillis)
                        }
                    }
                }
                // For a redirect, the Location value is returned as a URL together with the status
                // code and a wait of 0.
                val location = connection.getHeaderField("Location")
                return CctTransportBackend.HttpResponse(responseCode, URL(location), 0L)
            }
            else -> {
                // Each cursor row holds a count in column 0 and a log source in column 1; each row
                // is recorded as dropped with reason MAX_RETRIES_REACHED.
                val store = target as EventStore
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val logSource = cursor.getString(1)
                    store.recordDroppedEvents(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, logSource)
                }
                return null
            }
        }
    }

    /**
     * Runs in three stages (parse, rename, build the model), and each stage leaves its result null
     * on failure so that the later stages are skipped; target must be a list of ModelManager.Task.
     */
    override fun onFileReady(file: File) {
        val slaves = target as List<*>
        // Model file: 4-byte little-endian header length, JSON of tensor shapes, then float data
        var weights: HashMap<String, Tensor>? = null
        // Parsing is skipped when CrashShield is disabled for ModelFiles; any Exception is
        // swallowed and leaves weights null, while other Throwables are reported to CrashShield.
        if (!CrashShield.isDisabled(ModelFiles::class.java)) {
            try {
                try {
                    val stream: InputStream = FileInputStream(file)
                    // available() is used as the file length, and the whole file is read into
                    // memory.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        // For example, a jsonLength of 16 places the JSON at bytes 4 to 19, and
                        // the tensor data starts at offset 20.
                        val jsonLength = header.int
                        var offset = jsonLength + 4
                        // A file shorter than its header plus the JSON it declares yields no
                        // weights.
                        if (available >= offset) {
                            val json = String(bytes, 4, jsonLength, kotlin.text.b_2.b)
                            val shapes = JSONObject(json)
                            val names = shapes.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (index in 0 until length) {
                                keys[index] = names.getString(index)
                            }
                            // Keys are sorted, so tensors are read from the data region in
                            // alphabetical key order, and the file must store them in that order.
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val parsed = HashMap<String, Tensor>()
                            var complete = true
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = shapes.getJSONArray(key)
                                val rank = shapeArray.length()
                                val shape = IntArray(rank)
                                // The element count is the product of the dimensions; shape [3,4]
                                // gives size 12, byteCount 48, and the next tensor starts 48 bytes
                                // later.
                                var size = 1
                                for (dimension in 0 until rank) {
                                    shape[dimension] = shapeArray.getInt(dimension)
                                    size *= shape[dimension]
                                }
                                val byteCount = size * 4
                                val next = offset + byteCount
                                // A tensor that runs past the end of the file discards the whole
                                // map, so partial weights are never used.
                                if (next > available) {
                                    complete = false
                                    break
                                }
                                val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                buffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                // Copies size little-endian floats from the current offset into
                                // the tensor's data array.
                                buffer.asFloatBuffer().get(tensor.data, 0, size)
                                parsed[key] = tensor
                                offset = next
                            }
                            if (complete) {
                                weights = parsed
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, ModelFiles::class.java)
            }
        }
        var renamedWeights: HashMap<String, Tensor>? = null
        if (weights != null) {
            // nameMap is null when CrashShield is disabled for Model or when reading it throws.
            val nameMap: Map<String, String>? = if (!CrashShield.isDisabled(Model::class.java)) {
                try {
                    Model.nameMap
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(e, Model::class.java)
                    null
                }
            } else {
                null
            }
            val result = HashMap<String, Tensor>()
            var valid = true
            // A key found in nameMap is stored under its mapped name and an unmapped key keeps its
            // own name; a key that maps to null discards all the renamed weights.
            for (entry in weights.entries) {
                var key = entry.key
                if (nameMap!!.containsKey(entry.key)) {
                    val mapped = nameMap[entry.key]
                    if (mapped == null) {
                        valid = false
                        break
                    }
                    key = mapped
                }
                result[key] = entry.value
            }
            if (valid) {
                renamedWeights = result
            }
        }
        var model: Model? = null
        if (renamedWeights != null) {
            try {
                // An exception while building the model is swallowed, which leaves model null, so
                // no task is processed.
                model = Model(renamedWeights, null)
            } catch (e: Exception) {
            }
        }
        if (model != null) {
            for (item in slaves) {
                val task = item as ModelManager.Task
                // The rule file name starts with the use case and an underscore, and the helper
                // appends the version and "_rule".
                val ruleName = android.support.v4.media.c_2.a(StringBuilder().append(task.useCase).append('_'), task.version, "_rule")
                val ruleUrl = task.ruleUrl
                val callback = RuleFileCallback(task, model)
                val ruleFile = File(ModelFiles.getDirectory(), ruleName)
                // The rule is downloaded only when a URL exists and the file is not on disk yet;
                // otherwise the local file goes straight to RuleFileCallback, even when it does
                // not exist and ruleUrl is null.
                if (ruleUrl != null && !ruleFile.exists()) {
                    FileDownloadTask(ruleUrl, ruleFile, callback).execute()
                    continue
                }
                callback.onFileReady(ruleFile)
            }
        }
    }

    /**
     * Writes a checkoutAttributesUpdateV2 mutation for the application's current checkout ID;
     * target supplies three optional input fields, each written only when its i flag is set.
     */
    override fun i(query: com.shopify.buy3.b_2.w7_2) {
        val input = target as com.shopify.buy3.b_2.m1_2
        val checkoutId: ID = BelritoApplication.instance.checkout.getId()
        query.startField("checkoutAttributesUpdateV2")
        query.queryBuilder.append("(checkoutId:")
        Query.appendQuotedString(query.queryBuilder, checkoutId.id)
        query.queryBuilder.append(",input:")
        val builder = query.queryBuilder
        builder.append('{')
        // Commas depend on which earlier fields were written: note only gives {note:"x"},
        // allowPartialAddresses only gives {allowPartialAddresses:true} with no leading comma, and
        // note plus allowPartialAddresses gives {note:"x",allowPartialAddresses:true}.
        var separator = ","
        val noteSeparator: String
        if (input.a.i) {
            builder.append("")
            builder.append("note:")
            val note = input.a.a
            // A field that is flagged as set but has a null value is written as a literal null,
            // which is not the same as leaving it out.
            if (note != null) {
                Query.appendQuotedString(builder, note as String)
            } else {
                builder.append("null")
            }
            noteSeparator = ","
        } else {
            noteSeparator = ""
        }
        if (input.i.i) {
            builder.append(noteSeparator)
            builder.append("customAttributes:")
            if (input.i.a != null) {
                builder.append('[')
                val iterator = (input.i.a as List<*>).iterator()
                // The separator is empty before the first attribute and a comma after it, giving
                // [a,b,c].
                var attributeSeparator = ""
                while (iterator.hasNext()) {
                    (iterator.next() as com.shopify.buy3.b_2.m_2).a(builder.append(attributeSeparator))
                    attributeSeparator = ","
                }
                builder.append(']')
            } else {
                builder.append("null")
            }
        } else {
            // Without customAttributes, the separator before allowPartialAddresses falls back to
            // whatever the note step chose.
            separator = noteSeparator
        }
        if (input.j.i) {
            builder.append(separator)
            builder.append("allowPartialAddresses:")
            val allowPartialAddresses = input.j.a
            if (allowPartialAddresses != null) {
                builder.append(allowPartialAddresses)
            } else {
                builder.append("null")
            }
        }
        // Closes the input object and the argument list, then opens the mutation's selection set.
        builder.append('}')
        query.queryBuilder.append(')')
        query.queryBuilder.append('{')
        val fields = query.queryBuilder
        fields.append("checkout")
        fields.append('{')
        // Selects webUrl, note and ready inside the checkout field before its brace is closed.
        val checkoutQuery: Query<com.shopify.buy3.b_2.p2_2> = com.shopify.buy3.b_2.p2_2(fields)
        checkoutQuery.startField("webUrl")
        checkoutQuery.startField("note")
        checkoutQuery.startField("ready")
        fields.append('}')
        androidx.constraintlayout.core.state.t_2.a(fields, ',', "checkoutUserErrors", '{', "code")
        androidx.constraintlayout.core.state.t_2.a(fields, ',', "field", ',', "message")
        fields.append('}')
        // Closes the selection set opened after the argument list.
        query.queryBuilder.append('}')
    }

    /**
     * Hands the track selection parameters held in target to each listener it is invoked for.
     */
    override fun invoke(listener: Any?) {
        val parameters = target as com.google.android.exoplayer2.trackselection.f_2
        val playerListener = listener as Player.c_2
        playerListener.Z(parameters)
    }

    /**
     * The task's outcome is ignored: the wakeful intent is completed whether the task succeeded or
     * failed.
     */
    override fun onComplete(task: Task<Any?>) {
        WakefulIntents.complete(target as Intent)
    }

    /**
     * Type 8 turns the body into a boolean for the product-detail callback; every other type
     * passes the response to target as a JSONObject with success set to true.
     */
    override fun onResponse(response: Any?) {
        when (type) {
            8 -> {
                val kiwiCallback = target as BaseProductDetailActivity.KiwiCallback
                // A null or empty body reports false, and any other text reports true.
                val body = response as String?
                if (!TextUtils.isEmpty(body)) {
                    (kiwiCallback as ResultListener).onResult(true)
                } else {
                    (kiwiCallback as ResultListener).onResult(false)
                }
            }
            else -> {
                (target as JsonResultCallback).onResult(true, response as JSONObject?)
            }
        }
    }

    /**
     * Type 7 is read only by onComplete, which casts target to Intent.
     */
    constructor(intent: Intent) {
        type = 7
        target = intent
    }

    /**
     * Type 15 targets are read by onResponse's non-8 branch.
     */
    constructor(callback: JsonResultCallback) {
        type = 15
        target = callback
    }

    /**
     * Read by invoke, which hands these parameters to each player listener.
     */
    constructor(parameters: com.google.android.exoplayer2.trackselection.f_2) {
        type = 5
        target = parameters
    }

    constructor(kiwiCallback: BaseProductDetailActivity.KiwiCallback) {
        type = 8
        target = kiwiCallback
    }

    constructor(activity: CommonChooseAdressActivity) {
        type = 9
        target = activity
    }

    constructor(activity: CommonLoginActivity) {
        type = 10
        target = activity
    }

    constructor(activity: CommonOrderNoteActivity) {
        type = 11
        target = activity
    }

    constructor(fragment: CommonOrderFragment) {
        type = 12
        target = fragment
    }

    constructor(fragment: CommonReviewFragment) {
        type = 13
        target = fragment
    }

    /**
     * Read by i, which builds the query from this input.
     */
    constructor(input: com.shopify.buy3.b_2.m1_2) {
        type = 14
        target = input
    }

    /**
     * Read by onSnapshotReady.
     */
    constructor(snapshotTarget: dq.aa_2) {
        type = 16
        target = snapshotTarget
    }

    /**
     * Read by execute, which runs the operation.
     */
    constructor(operation: StoreOperation) {
        type = 2
        target = operation
    }

    /**
     * Read by apply's non-1 branch, which records dropped events into this store.
     */
    constructor(store: EventStore) {
        type = 4
        target = store
    }

    /**
     * Read by onFileReady; every element must be a ModelManager.Task.
     */
    constructor(slaves: List<*>) {
        type = 0
        target = slaves
    }

    constructor(component: Component) {
        type = 6
        target = component
    }

    /**
     * Read by apply's type 1 branch for sending requests.
     */
    constructor(backend: CctTransportBackend) {
        type = 1
        target = backend
    }

    /**
     * Returns whatever the stored operation's perform yields.
     */
    override fun execute(): Any? {
        return (target as StoreOperation).perform()
    }

    /**
     * Forwards the map snapshot bitmap unchanged to target.
     */
    override fun onSnapshotReady(bitmap: Bitmap) {
        (target as dq.aa_2).a(bitmap)
    }
}
