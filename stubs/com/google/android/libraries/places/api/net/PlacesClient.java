// Stand-in for Google Places' PlacesClient; the callers only pass it on.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
