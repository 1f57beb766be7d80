/*
 * Closes a choice dialog and then navigates. Mode 0 opens a category screen, and any other mode
 * opens the product-detail screen, each only when flag is set, using ids looked up by handle in
 * the default Realm. The dialog is dismissed first in every case, so it closes even when no screen
 * opens.
 */
package app.actions

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import app.callbacks.RealmStore
import com.belrito.base.activity.CommonCategoryActivity
import com.belrito.base.activity.BelritoBaseActivity
import com.belrito.base.activity.ThemeBaseActivity
import com.belrito.base.util.AppUtils
import io.realm.Realm
import java.util.Objects

class DialogActionRunnable(
    val activity: BelritoBaseActivity,
    val dialog: AlertDialog,
    val flag: Boolean,
    val handle: String?,
    val mode: Int
) : Runnable {

    override fun run() {
        when (this.mode) {
            0 -> {
                val context: Context = this.activity
                this.dialog.dismiss()
                if (flag) {
                    // When flag is set, the category for handle is expected in the default Realm;
                    // a missing record fails at getId.
                    val s = RealmStore.findCategoryByHandle(Realm.getDefaultInstance(), handle).getId()
                    val intent = Intent(context, CommonCategoryActivity::class.java)
                    intent.putExtra("categoryId", s)
                    context.startActivity(intent)
                } else if ("all".equals(this.handle, ignoreCase = true)) {
                    val intent = Intent(context, CommonCategoryActivity::class.java)
                    intent.putExtra("categoryId", "all")
                    context.startActivity(intent)
                }

            }
            else -> {
                this.dialog.dismiss()
                if (flag) {
                    val na = RealmStore.findProductByHandle(Realm.getDefaultInstance(), this.handle).getId()
                    // The product list extra holds only this one id.
                    val strArr = arrayOf(na)
                    // The as-cast throws unless the activity context is a ThemeBaseActivity, so
                    // this branch requires one.
                    Objects.requireNonNull(this.activity.getActivityContext() as ThemeBaseActivity)
                    val c = AppUtils.getActivityClass("productDetail", true)
                    val intent = Intent(this.activity.getActivityContext(), c)
                    intent.putExtra("productId", na)
                    intent.putExtra("productIdList", strArr)
                    this.activity.startActivity(intent)
                }

            }
        }
    }
}
