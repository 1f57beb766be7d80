// Stand-in for Google Places' PlacesClient: the place lookup the shipping form asks for an address's parts.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    /**
     * The Places SDK's client offers more lookups than this one.
     */
    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
