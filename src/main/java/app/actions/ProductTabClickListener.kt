/*
 * Opens the product tab's description on click by passing the title, HTML description and subtitle
 * to the activity; both kind branches make the same call, so kind does not change the outcome.
 */
package app.actions

import android.view.View
import com.belrito.base.activity.BaseProductDetailActivity

class ProductTabClickListener(
    @JvmField val activity: BaseProductDetailActivity,
    @JvmField val tabTitle: String,
    @JvmField val htmlDescription: String,
    @JvmField val subtitle: String?,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.showTabDescription(tabTitle, htmlDescription, subtitle)
            }
            else -> {
                activity.showTabDescription(tabTitle, htmlDescription, subtitle)
            }
        }
    }
}
