// Stand-in for Google Places' Place: the address parts of a place (the one field the app asks for).
package com.google.android.libraries.places.api.model;

public final class Place {
    /**
     * There is one field only; the Places SDK's Field enum has many.
     */
    public enum Field { ADDRESS_COMPONENTS }

    final AddressComponents addressComponents;

    public Place(AddressComponents addressComponents) {
        this.addressComponents = addressComponents;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
