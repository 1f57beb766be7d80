/*
 * Decides once, for each country code, whether the shipping form needs a province line by looking
 * the code up in a fixed list; context is kept for callers.
 */
package app.data;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * The address rules of a country on the shipping form: whether its addresses carry a province
 * (state, region) line, as the shop's address forms ask for it.
 */
public class CountryAdapter {
    static final List<String> WITH_PROVINCES = Arrays.asList("AE", "AR", "AU", "BR", "CA", "CL", "CN", "CO", "EG",
            "ES", "GT", "HK", "ID", "IE", "IN", "IT", "JP", "KR", "MX", "MY", "NG", "NZ", "PA", "PE", "PH", "PT",
            "RO", "RU", "TH", "US", "UY", "VE", "ZA");

    public final Context context;
    public final String countryCode;
    public final boolean hasProvinces;

    public CountryAdapter(Context context, String countryCode) {
        this.context = context;
        this.countryCode = countryCode;
        // An exact, case-sensitive match: "US" gives true, while "us", "DE" or a null code give
        // false.
        this.hasProvinces = WITH_PROVINCES.contains(countryCode);
    }
}
