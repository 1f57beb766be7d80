/*
 * CallbackDispatcher is one class that implements many single-method callback interfaces, so a
 * single instance can be passed wherever any of them is expected. The `kind` value is stored and
 * exposed, but no method here reads it, so all instances behave the same. The methods cover an
 * ExoPlayer bundle decoder, a Tink key-to-primitive step, two GraphQL query builders, a bitmap
 * hand-off and error-report upload.
 */
package app.report

import android.graphics.Bitmap
import android.os.Bundle
import app.bootstrap.ResultCallback
import com.google.android.exoplayer2.l_2
import com.google.common.collect.j0_2
import com.shopify.buy3.b_2
import com.uxcam.internals.ej
import com.uxcam.internals.ga_2
import common.QueryFields
import common.SdkSettings
import crypto.CryptoKey
import app.callbacks.RealmStore as DatabaseQueries
import errors.ErrorReport
import errors.ErrorReportComparator
import errors.ErrorReportFilter
import errors.ErrorReportsCallback
import features.Constants
import features.FeatureCheck
import graphql.QueryWriter
import io.realm.n0_2
import keys.KeyWrapper
import org.json.JSONArray
import primitives.WrappedPrimitive
import tracks.TracksBundle
import util.BundleHelper
import util.Consumer
import java.io.File
import java.security.GeneralSecurityException
import java.util.ArrayList

class CallbackDispatcher(
    @JvmField val kind: Int
) : FeatureCheck.Callback, Consumer<Any>, com.google.android.exoplayer2.f_2.a_2<TracksBundle>,
    com.google.crypto.tink.internal.p_2.a_2<CryptoKey, Any>, b_2.a8_2, b_2.ca_2, b_2.z2_2, b_2.q9_2.a_2,
    ResultCallback, ej {

    /**
     * Any value that is not a drm b_2.a_2 throws ClassCastException here.
     */
    override fun accept(value: Any) {
        (value as com.google.android.exoplayer2.drm.b_2.a_2).b()
    }

    override fun onResult(success: Boolean, args: Array<Any?>?) {}

    override fun e(bundle: Bundle): TracksBundle {
        // 0 in radix 36 is "0", so the list is read under the key "0".
        val bundles = bundle.getParcelableArrayList<Bundle>(0.toString(Character.MAX_RADIX))
        return TracksBundle(BundleHelper.fromBundleList(l_2.O, bundles, j0_2.l).toTypedArray())
    }

    @Throws(GeneralSecurityException::class)
    override fun b(key: CryptoKey): Any {
        // A CryptoKey that is not a KeyWrapper fails with ClassCastException, not
        // GeneralSecurityException.
        return WrappedPrimitive(key as KeyWrapper)
    }

    override fun f(writer: b_2.z7_2) {
        // This fragment selects only orderStatusUrl and ready; the closing brace is appended
        // straight to the shared builder to end the selection.
        writer.startFragment("Checkout")
        val fields: QueryWriter<b_2.p2_2> = b_2.p2_2(
            writer.builder
        )
        fields.startField("orderStatusUrl")
        fields.startField("ready")
        writer.builder.append('}')
    }

    override fun j(writer: b_2.ba_2) {
        // The customer access token comes from the first stored shipping address in the Realm from
        // n0_2.b0(), and is quoted into the query argument.
        val customer = DatabaseQueries.findFirstShippingAddress(n0_2.b0())
        val token = customer.getAccessToken()
        writer.startField("customer")
        writer.builder.append("(customerAccessToken:")
        QueryWriter.appendQuoted(writer.builder, token.toString())
        writer.builder.append(')')
        writer.builder.append('{')
        val fields = b_2.g4_2(
            writer.builder
        )
        QueryFields.addFields(fields, "firstName", "lastName", "email", "id")
        fields.startField("phone")
        writer.builder.append('}')
    }

    override fun a(bitmap: Bitmap) {
        ga_2.a(bitmap)
    }

    /**
     * Reports are sent only if the caller asks, reporting is enabled and Constants is not
     * restricted; each check returns early.
     */
    override fun sendErrorReports(shouldSend: Boolean) {
        if (!shouldSend) {
            return
        }
        if (!SdkSettings.isReportingEnabled())
            return
        if (Constants.isRestricted())
            return

        val base = ReportFiles.getReportDir()
        // A missing directory or a null listing both become an empty array, so an empty JSONArray
        // is still sent.
        val filesArray: Array<File> = if (base == null) arrayOf() else base.listFiles(ErrorReportFilter.DEFAULT) ?: arrayOf()

        val reports = ArrayList<ErrorReport>()
        for (file in filesArray) {
            // Files whose report lacks an error message or a timestamp are skipped.
            val report = ErrorReport(file)
            if (report.errorMessage == null) {
                continue
            }
            if (report.timestamp == null) {
                continue
            }
            reports.add(report)
        }

        // Sorting happens before the cap, so the comparator decides which reports survive it.
        reports.sortWith(ErrorReportComparator.DEFAULT)

        // at most 1000 reports are sent
        val entry = JSONArray()
        // With 1500 reports, only indices 0 to 999 are put into the array.
        for (i in reports.indices.iterator()) {
            if (i >= 1000) {
                break
            }
            entry.put(reports[i])
        }

        ReportFiles.sendReports(
            "error_reports",
            entry,
            ErrorReportsCallback(reports)
        )
    }

    /**
     * These are shared instances, one for each kind value used.
     */
    companion object {
        @JvmField val KIND_0: CallbackDispatcher = CallbackDispatcher(0)
        @JvmField val KIND_2: CallbackDispatcher = CallbackDispatcher(2)
        @JvmField val KIND_3: CallbackDispatcher = CallbackDispatcher(3)
        @JvmField val KIND_5: CallbackDispatcher = CallbackDispatcher(5)
        @JvmField val KIND_11 = CallbackDispatcher(11)
        @JvmField val KIND_13 = CallbackDispatcher(13)
        @JvmField val KIND_15: CallbackDispatcher = CallbackDispatcher(15)
        @JvmField val KIND_16: CallbackDispatcher = CallbackDispatcher(16)
    }

}
