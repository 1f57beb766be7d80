/*
 * Packs one of seven pairings of a target and an argument behind the single ResultCallback
 * interface, with kind recording which constructor was used. onResult switches on kind and casts
 * target and argument back to the types that constructor took. It then passes the boolean result
 * and extra values to the matching follow-up, mostly by posting a runnable to a looper so the work
 * leaves the caller's thread. Nothing changes after construction, so one instance always takes the
 * same branch.
 */
package app.actions

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.bootstrap.ResultCallback
import app.bootstrap.ResultCallback2
import app.callbacks.BoolCallback
import app.callbacks.ProductsLoadListener as ListCallback
import app.callbacks.RealmStore
import app.data.Blog
import app.dispatch.CallbackRunnable
import app.web.WebViewResultRunnable
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity
import com.belrito.base.activity.CommonFiltersActivity
import com.belrito.base.activity.IntegrationSearchFilterActivity
import com.belrito.base.util.AppUtils
import io.realm.Realm
import java.util.HashMap

class CallbackAdapter : ResultCallback {
    /**
     * Selects the branch in onResult. Each constructor fixes it to a value from 0 to 6, which
     * keeps the casts there in line with that constructor's parameter types.
     */
    val kind: Int
    val target: Any
    val argument: Any

    constructor(b: CommonChooseLanguageAndCurrencyActivity, c: AlertDialog) {
        this.kind = 0
        this.target = b
        this.argument = c
    }

    constructor(b: CommonFiltersActivity, c: BoolCallback) {
        this.kind = 1
        this.target = b
        this.argument = c
    }

    constructor(b: WebView, c: String) {
        this.kind = 2
        this.target = b
        this.argument = c
    }

    constructor(b: IntegrationSearchFilterActivity, c: ListCallback) {
        this.kind = 3
        this.target = b
        this.argument = c
    }

    constructor(b: ResultCallback2, c: Blog) {
        this.kind = 4
        this.target = b
        this.argument = c
    }

    constructor(b: String, c: ResultCallback2) {
        this.kind = 5
        this.target = b
        this.argument = c
    }

    constructor(b: HashMap<*, *>, c: BoolCallback) {
        this.kind = 6
        this.target = b
        this.argument = c
    }

    override fun onResult(z: Boolean, vararg objArr: Any) {
        when (this.kind) {
            0 -> {
                val b = this.target as CommonChooseLanguageAndCurrencyActivity
                val c = this.argument as AlertDialog
                // Uses the calling thread's looper, not the main one, so the caller must be on a
                // thread that has a looper.
                Handler(Looper.myLooper()).post(com.appsflyer.internal.c_2(b, c, objArr))
            }
            1 -> {
                val b2 = this.target as CommonFiltersActivity
                val c2 = this.argument as BoolCallback
                // The result, the extra values and the callback go to TaskRunnable, which runs on
                // the activity's UI thread.
                b2.runOnUiThread(TaskRunnable(b2, z, objArr, c2))
            }
            2 -> {
                val b3 = this.target as WebView
                val c3 = this.argument as String
                // On success the extra values go to WebViewResultRunnable. On failure the WebView
                // instead shows the argument string, passed through AppUtils.wrapHtml, as HTML.
                if (z) {
                    Handler(Looper.getMainLooper()).post(WebViewResultRunnable(b3, objArr))
                } else {
                    // Posted to the main thread; WebView calls must come from
                    // the UI thread.
                    Handler(Looper.getMainLooper()).post {
                        b3.loadDataWithBaseURL(
                            "https://" + RealmStore.getShopConfig(Realm.getDefaultInstance()).getDomain(),
                            AppUtils.wrapHtml(b3.context, c3),
                            "text/html",
                            "utf-8",
                            null
                        )
                    }
                }
            }
            3 -> {
                val b4 = this.target as IntegrationSearchFilterActivity
                val c4 = this.argument as ListCallback
                b4.runOnUiThread(TaskRunnable(b4, z, objArr, c4))
            }
            4 -> {
                val b5 = this.target as ResultCallback2
                val c5 = this.argument as Blog
                // Runs synchronously on the caller's thread. Success passes the blog's description
                // as the single extra value, and failure passes none.
                if (z) {
                    b5.onResult(true, c5.getDescription())
                } else {
                    b5.onResult(false)
                }
            }
            5 -> {
                val b6 = this.target as String
                val c6 = this.argument as ResultCallback2
                Handler(Looper.getMainLooper()).post(CallbackRunnable(z, b6, c6))
            }
            else -> {
                val b7 = this.target as HashMap<*, *>
                val c7 = this.argument as BoolCallback
                Handler(Looper.getMainLooper()).post(CallbackRunnable(z, b7, c7))
            }
        }
    }
}
