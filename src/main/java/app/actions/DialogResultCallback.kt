/*
 * Turns the boolean outcome of a product load into an AddToBasketRunnable posted to the UI thread.
 * The constructor fixes kind 0, 1 or 2, and onFinished calls the matching AddToBasketRunnable
 * constructor so the same kind runs there. The dialog, the stored values and the attempt count
 * pass through unchanged.
 */
package app.actions

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import app.callbacks.BoolResultCallback
import com.belrito.base.activity.BaseProductDetailActivity
import com.belrito.base.activity.BelritoBaseActivity
import app.data.Product

class DialogResultCallback private constructor(
    @JvmField val kind: Int,
    @JvmField val dialog: AlertDialog,
    @JvmField val context: Any,
    @JvmField val value: Any?,
    @JvmField val extra: Any?,
    @JvmField val count: Int
) : BoolResultCallback {

    /**
     * Kind 2 is the one AddToBasketRunnable builds when it retries, so count already holds the
     * incremented attempt.
     */
    constructor(context: Activity, dialog: AlertDialog, value: String, extra: String, count: Int) :
        this(2, dialog, context, value, extra, count)

    /**
     * Kind 1 casts context to BelritoBaseActivity in onFinished, so a plain Context will fail
     * there.
     */
    constructor(context: Context, dialog: AlertDialog, value: Product?, count: Int, extra: Array<String>?) :
        this(1, dialog, context, value, extra, count)

    constructor(context: BaseProductDetailActivity, dialog: AlertDialog, value: String?, extra: String?, count: Int) :
        this(0, dialog, context, value, extra, count)

    /**
     * Each branch casts the untyped fields back to the types its constructor accepted; a mismatch
     * throws ClassCastException.
     */
    override fun onFinished(success: Boolean) {
        when (kind) {
            0 -> {
                val activity = context as BaseProductDetailActivity
                val variantId = value as String?
                val productId = extra as String?
                activity.runOnUiThread(AddToBasketRunnable(dialog, success, variantId, activity, productId, count))
            }
            1 -> {
                val baseContext = context as Context
                val product = value as Product?
                val options = extra as Array<String>?
                (baseContext as BelritoBaseActivity).runOnUiThread(
                    AddToBasketRunnable(dialog, success, baseContext, product, count, options)
                )
            }
            else -> {
                val activity = context as Activity
                val variantId = value as String
                val productId = extra as String
                // The non-null casts match kind 2's constructor, which accepts only non-null
                // strings.
                activity.runOnUiThread(AddToBasketRunnable(dialog, success, variantId, activity, productId, count))
            }
        }
    }
}
