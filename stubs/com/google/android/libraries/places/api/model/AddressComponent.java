// Stand-in for Google Places' AddressComponent: one address part, its long and short names and its types
// ("country", "locality", "administrative_area_level_1", "postal_code" ...).
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponent {
    final String name, shortName;
    final List<String> types;

    public AddressComponent(String name, String shortName, List<String> types) {
        this.name = name;
        this.shortName = shortName;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
