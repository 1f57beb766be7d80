package app.actions

import android.app.AlertDialog
import android.net.Uri
import app.callbacks.BoolCallback
import app.callbacks.BoolResultCallback
import com.belrito.base.activity.BaseProductDetailActivity

/**
 * Reports the result of loading the product ([onFinished]) or the category
 * ([onResult]) behind a link, on the UI thread.
 */
class ProductUriDialogHandler(
    @JvmField val activity: BaseProductDetailActivity,
    @JvmField val dialog: AlertDialog,
    @JvmField val value: String?,
    @JvmField val uri: Uri,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : BoolResultCallback, BoolCallback {

    /**
     * This onResult reports the category load and leads to the category form of
     * ProductLinkDialogRunnable.
     */
    override fun onResult(success: Boolean) {
        activity.runOnUiThread(ProductLinkDialogRunnable(dialog, success, value, activity, uri))
    }

    /**
     * This onFinished reports the product load and leads to the product form.
     */
    override fun onFinished(success: Boolean) {
        activity.runOnUiThread(ProductLinkDialogRunnable(dialog, success, activity, value, uri))
    }
}
