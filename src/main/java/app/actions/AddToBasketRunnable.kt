/*
 * Finishes an add-to-basket attempt on the UI thread after a product load reports success or
 * failure, in one of three ways chosen by the constructor. Each path first closes the dialog. On
 * success, kinds 0 and 2 add the encoded variant to the basket with quantity 1, post
 * BasketUpdatedEvent and open the basket screen, while kind 1 hands the product and options to
 * AppUtils.addToCart. On failure, kind 0 returns to the activity's own addToBasket, and kind 2
 * reloads the product through DialogResultCallback, which posts a new runnable of this class and
 * so forms a retry loop.
 */
package app.actions

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import app.bootstrap.AppInitializer
import app.callbacks.AlertDialogBuilder
import callbacks.DialogButtonListener
import com.belrito.BelritoApplication
import com.belrito.base.activity.BaseProductDetailActivity
import com.belrito.base.util.AppUtils
import app.data.Product
import org.greenrobot.eventbus.EventBus
import graphql.GlobalId
import events.BasketUpdatedEvent
import resources.Strings

class AddToBasketRunnable private constructor(
    kind: Int,
    dialog: AlertDialog?,
    success: Boolean,
    value: Any?,
    target: Any?,
    product: Any?,
    attempt: Int
) : Runnable {
    @JvmField val kind: Int = kind
    @JvmField val dialog: AlertDialog? = dialog
    @JvmField val success: Boolean = success
    @JvmField val value: Any? = value
    @JvmField val target: Any? = target
    @JvmField val product: Any? = product
    @JvmField val attempt: Int = attempt

    /**
     * Kind 1 stores the context in value and the options in target, the reverse of the parameter
     * order; run reads them back the same way.
     */
    constructor(dialog: AlertDialog?, success: Boolean, context: Context, product: Product?, attempt: Int, options: Array<String>?) :
        this(1, dialog, success, context, options, product, attempt)

    constructor(dialog: AlertDialog?, success: Boolean, variantId: String, activity: Activity, productId: String, attempt: Int) :
        this(2, dialog, success, variantId, activity, productId, attempt)

    constructor(dialog: AlertDialog?, success: Boolean, variantId: String?, activity: BaseProductDetailActivity, productId: String?, attempt: Int) :
        this(0, dialog, success, variantId, activity, productId, attempt)

    override fun run() {
        val quantity = 1
        when (kind) {
            0 -> {
                val variantId = value as String?
                val activity = target as BaseProductDetailActivity
                val productId = product as String?
                dialog!!.dismiss()
                if (success) {
                    BelritoApplication.instance.addToBasket(AppUtils.encodeVariantId(variantId), quantity)
                    EventBus.getDefault().post(BasketUpdatedEvent())
                    val basketClass = AppUtils.getActivityClass("basket", false)
                    activity.startActivity(Intent(activity.getContext(), basketClass))
                } else {
                    // The attempt count is passed on unchanged, and the activity decides any
                    // retry.
                    activity.addToBasket(productId, variantId, attempt)
                }
            }
            1 -> {
                val context = value as Context
                val loadedProduct = product as Product?
                val options = target as Array<String>?
                dialog!!.dismiss()
                if (success) {
                    // On failure, kind 1 only dismisses the dialog.
                    AppUtils.addToCart(context, loadedProduct, attempt, options)
                }
            }
            else -> {
                val variantId = value as String
                val activity = target as Activity
                val productId = product as String
                // Unlike the dismiss used by the other kinds, cancel also notifies any cancel
                // listener set on the dialog.
                dialog!!.cancel()
                if (success) {
                    BelritoApplication.instance.addToBasket(AppUtils.encodeVariantId(variantId), quantity)
                    EventBus.getDefault().post(BasketUpdatedEvent())
                    val basketClass = AppUtils.getActivityClass("basket", false)
                    activity.startActivity(Intent(activity, basketClass))
                } else {
                    val nextAttempt = attempt + 1
                    // Caps the reloads: with attempt 3, nextAttempt is 4, so the error alert is
                    // shown instead of another load and the loop ends.
                    if (nextAttempt > 3) {
                        AlertDialogBuilder(activity).showAlert(
                            activity.getString(Strings.ann_error_has_occured),
                            activity.getString(Strings.button_title_ok),
                            DialogButtonListener(activity, 1),
                            false
                        )
                    } else {
                        // The new progress dialog goes to DialogResultCallback, and the runnable
                        // it posts closes that dialog before acting on the result.
                        val progressDialog = AppUtils.createProgressDialog(activity)
                        progressDialog.show()
                        AppInitializer.loadProductById(
                            GlobalId(AppUtils.encodeProductId(productId)),
                            DialogResultCallback(
                                activity, progressDialog, variantId, productId, nextAttempt
                            )
                        )
                    }
                }
            }
        }
    }
}
