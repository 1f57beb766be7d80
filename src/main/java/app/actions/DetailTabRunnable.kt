/*
 * Runs on the UI thread after a detail-tab lookup ends. It always hides the activity's loading
 * view, whether or not the lookup succeeded. Only on success does it open either the category or
 * the product found by handle in the default Realm.
 */
package app.actions

import android.content.Intent
import android.view.View
import app.callbacks.RealmStore
import com.belrito.base.activity.CommonCategoryActivity
import com.belrito.base.activity.DetailTabDescriptionActivity
import io.realm.Realm

class DetailTabRunnable(
    val activity: DetailTabDescriptionActivity,
    val success: Boolean,
    val handle: String?,
    val mode: Int
) :
    Runnable {

    override fun run() {
        when (this.mode) {
            0 -> {
                this.activity.getLoadingView().visibility = View.GONE
                if (success) {
                    // In mode 0 on success, the category's id becomes the categoryId extra. This
                    // expects a category with this handle to be stored.
                    val categoryId = RealmStore.findCategoryByHandle(Realm.getDefaultInstance(), this.handle).getId()
                    val r1 = Intent(
                        this.activity,
                        CommonCategoryActivity::class.java
                    )
                    r1.putExtra(
                        "categoryId",
                        categoryId
                    )
                    this.activity.startActivity(r1)
                }

            }
            else -> {
                this.activity.getLoadingView().visibility = View.GONE
                if (success) {
                    // Any mode other than 0 takes this path and passes the product found by handle
                    // straight to the activity's openProduct.
                    this.activity.openProduct(RealmStore.findProductByHandle(Realm.getDefaultInstance(), this.handle))
                }

            }
        }
    }
}
