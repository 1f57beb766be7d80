/*
 * Acts on the outcome of resolving a link's handle, after dismissing the progress dialog. Kind 0
 * opens the product and kind 1 the category found in the Realm store by that handle. When the
 * lookup fails, both fall back to opening the uri, except that a category handle of "all" opens
 * the all category.
 */
package app.actions

import android.app.AlertDialog
import android.net.Uri
import app.callbacks.RealmStore
import com.belrito.base.activity.BaseProductDetailActivity
import app.data.Product

class ProductLinkDialogRunnable private constructor(
    @JvmField val kind: Int,
    @JvmField val dialog: AlertDialog,
    @JvmField val success: Boolean,
    @JvmField val activity: BaseProductDetailActivity,
    @JvmField val handle: String?,
    @JvmField val uri: Uri
) : Runnable {

    constructor(dialog: AlertDialog, success: Boolean, activity: BaseProductDetailActivity, handle: String?, uri: Uri) :
        this(0, dialog, success, activity, handle, uri)

    /**
     * Only the order of handle and activity separates this constructor, which selects kind 1, from
     * the one above.
     */
    constructor(dialog: AlertDialog, success: Boolean, handle: String?, activity: BaseProductDetailActivity, uri: Uri) :
        this(1, dialog, success, activity, handle, uri)

    override fun run() {
        when (kind) {
            0 -> {
                dialog.dismiss()
                if (success) {
                    val product: Product = RealmStore.findProductByHandle(io.realm.n0_2.b0(), handle)
                    activity.openProduct(product)
                } else {
                    activity.openUri(uri)
                }
            }
            else -> {
                dialog.dismiss()
                if (success) {
                    val categoryId: String = RealmStore.findCategoryByHandle(io.realm.n0_2.b0(), handle).getId()
                    activity.openCategory(categoryId)
                } else if (handle!! == "all") {
                    activity.openCategory("all")
                } else {
                    activity.openUri(uri)
                }
            }
        }
    }
}
