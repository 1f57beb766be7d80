/*
 * The constructor wraps the form fragment and the Places client in one PlacesHolder, which is kept
 * in a final field. Both references are held as given and never replaced.
 */
package app.shipping;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.belrito.base.fragment.CommonShippingFragment;

/** The shipping form's street suggestions: the form and the Places client a chosen suggestion is looked up with. */
public class ShippingAddressSearch {
    public final PlacesHolder placesHolder;

    public ShippingAddressSearch(CommonShippingFragment fragment, PlacesClient client) {
        this.placesHolder = new PlacesHolder(fragment, client);
    }

    /**
     * Being a static nested class, it keeps no reference to the outer search object and can be
     * passed on by itself.
     */
    public static class PlacesHolder {
        public final CommonShippingFragment fragment;
        public final PlacesClient client;

        public PlacesHolder(CommonShippingFragment fragment, PlacesClient client) {
            this.fragment = fragment;
            this.client = client;
        }
    }
}
