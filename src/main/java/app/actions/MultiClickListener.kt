/*
 * Routes clicks from three kinds of list rows through one OnClickListener. Kind names the
 * constructor used, and target, data and index hold what the click needs. Kind 0 marks a shipping
 * rate as selected. Kind 1 turns an address prediction into a place-details fetch that fills the
 * shipping form. Kind 2 adds a product to the cart. Index is fixed when the listener is built, so
 * it refers to the position at that moment.
 */
package app.actions

import android.view.View
import app.checkout.callbacks.ShippingPlaceCallback
import app.data.PlacePrediction
import app.data.Product
import app.listeners.PlaceFetchFailureListener
import app.resources.DrawableResources
import app.shipping.ShippingAddressSearch
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonSelectShippingActivity.ShippingRateAdapter
import com.belrito.base.activity.CommonSelectShippingActivity.ShippingRateAdapter.ShippingRateViewHolder
import com.belrito.base.fragment.CommonShippingFragment
import com.belrito.base.util.AppUtils
import com.belrito.base.util.ProductListHelper
import java.util.ArrayList
import java.util.Collections
import java.util.Objects

class MultiClickListener : View.OnClickListener {
    val kind: Int
    val target: Any
    val data: Any
    val index: Int

    constructor(i: ShippingRateAdapter, j: ShippingRateViewHolder, k: Int) {
        this.kind = 0
        this.target = i
        this.data = j
        this.index = k
    }

    constructor(i: ShippingAddressSearch, j: ArrayList<*>, k: Int) {
        this.kind = 1
        this.target = i
        this.data = j
        this.index = k
    }

    constructor(i: ProductListHelper.ItemHolder, j: Product, k: Int) {
        this.kind = 2
        this.target = i
        this.data = j
        this.index = k
    }

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val i = this.target as ShippingRateAdapter
                val jj = this.data as ShippingRateViewHolder
                val k = this.index
                // Sets the clicked row's icon at once, stores the rate at index k on the activity,
                // then refreshes every row of the adapter.
                jj.selectionIcon.setImageDrawable(i.activity.getResources().getDrawable(DrawableResources.selected))
                i.activity.selectedShippingRate = i.shippingRates.get(k)
                i.notifyDataSetChanged()
            }
            1 -> {
                val i = this.target as ShippingAddressSearch
                val jj = this.data as ArrayList<*>
                val k = this.index
                val l = i.placesHolder
                // The list element at k must be a PlacePrediction, or the cast throws.
                val mk: PlacePrediction = jj.get(k) as PlacePrediction
                val i1 = l.fragment as CommonShippingFragment
                val j2 = l.client as PlacesClient
                // The form updates before the fetch: the chosen description fills the search box,
                // the dropdown closes and both extra inputs are cleared.
                AppUtils.hideKeyboard(i1.activity)
                i1.addressSearch.setText(mk.description)
                i1.addressSearch.dismissDropDown()
                i1.detailInput.setText("")
                i1.extraInput.setText("")
                // Only the address components are requested, and the application's shared
                // autocomplete session token is attached. Success goes to ShippingPlaceCallback
                // with mode 1, and failure goes to PlaceFetchFailureListener.
                val list = Collections.singletonList<Place.Field>(Place.Field.ADDRESS_COMPONENTS)
                val a2: String = mk.placeId
                Objects.requireNonNull(a2)
                j2.fetchPlace(FetchPlaceRequest.builder(a2, list).setSessionToken(BelritoApplication.instance.autocompleteSessionToken).build())
                    .addOnSuccessListener(ShippingPlaceCallback(i1, 1))
                    .addOnFailureListener(PlaceFetchFailureListener.INSTANCE)
            }
            else -> {
                val i = this.target as ProductListHelper.ItemHolder
                val r1: Product = this.data as Product
                val k = this.index
                val strArr = arrayOf("")
                // The stored index is passed through unchanged along with the row's context and
                // product.
                AppUtils.addToCart(i.context, r1, k, strArr)
            }
        }
    }
}
