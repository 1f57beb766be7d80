// Stand-in for Google Places' AddressComponents: a place's address parts in order.
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponents {
    final List<AddressComponent> components;

    public AddressComponents(List<AddressComponent> components) {
        this.components = components;
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
