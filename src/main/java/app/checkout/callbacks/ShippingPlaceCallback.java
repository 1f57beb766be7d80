/*
 * Fills the shipping form of a CommonShippingFragment from three sources, all working on the one
 * fragment given to the constructor. onSuccess reads a fetched Places result and writes the
 * country, city, province and zip fields. d reacts to a CountryCodePicker choice by rebuilding the
 * country adapter and storing the code. onResult handles the outcome of a shipping request by
 * moving UI work onto the activity's thread or showing errors.
 */
package app.checkout.callbacks;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.hbb20.CountryCodePicker;
import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import java.util.Iterator;
import java.util.Objects;

import app.dispatch2.ErrorPresenter;
import app.bootstrap.ResultCallback2;
import app.data.CountryAdapter;
import app.data.ShippingCountryHolder;
import org.greenrobot.eventbus.EventBus;

public final class ShippingPlaceCallback implements CountryCodePicker.i_2, OnSuccessListener, ResultCallback2 {
    public final  CommonShippingFragment fragment;


    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        FetchPlaceResponse fetchPlaceResponse = (FetchPlaceResponse) obj;
        CommonShippingFragment commonShippingFragment = this.fragment;
        Objects.requireNonNull(commonShippingFragment);
        CountryAdapter countryAdapter = null;
        // First pass: picks the shipping country and its CountryAdapter, which decides how the
        // second pass maps components.
        if (!(fetchPlaceResponse.getPlace().getAddressComponents() == null)) {
            Iterator<AddressComponent> it = fetchPlaceResponse.getPlace().getAddressComponents().asList().iterator();
            while (true) {
                if (it.hasNext()) {
                    AddressComponent next = it.next();
                    // A component counts only if it is typed country and has a short name, and the
                    // ship-to list is not empty.
                    if (next.getTypes().contains("country") && !TextUtils.isEmpty(next.getShortName()) && !TextUtils.isEmpty(BelritoApplication.instance.shipsToCountries)) {
                        String str = BelritoApplication.instance.shipsToCountries;
                        String shortName = next.getShortName();
                        Objects.requireNonNull(shortName);
                        // This is a substring test on the ship-to string: with "US,CA", a short
                        // name of "CA" matches. Each match overwrites the text and the adapter, so
                        // the last match wins.
                        if (str.contains(shortName)) {
                            commonShippingFragment.countryText.setText(next.getName());
                            countryAdapter = new CountryAdapter(commonShippingFragment.getContext(), next.getShortName());
                            commonShippingFragment.setCountryAdapter(countryAdapter);
                        }
                    }
                } else {
                    break;
                }
            }
        }
        // Second pass: countryAdapter stays null when no country matched, so the branches without
        // provinces are used.
        if (fetchPlaceResponse.getPlace().getAddressComponents() != null) {
            for (AddressComponent addressComponent : fetchPlaceResponse.getPlace().getAddressComponents().asList()) {
                // With provinces, locality fills the city and the first-level area fills the
                // province; without them, both write the city, so the later component wins:
                // "Springfield" then "Illinois" leaves "Illinois", and the province field is
                // untouched.
                if (countryAdapter != null && countryAdapter.hasProvinces) {
                    if (addressComponent.getTypes().contains("locality")) {
                        commonShippingFragment.cityText.setText(addressComponent.getName());
                    }
                    if (addressComponent.getTypes().contains("administrative_area_level_1")) {
                        commonShippingFragment.provinceText.setText(addressComponent.getName());
                    }
                } else if (addressComponent.getTypes().contains("locality")) {
                    commonShippingFragment.cityText.setText(addressComponent.getName());
                } else if (addressComponent.getTypes().contains("administrative_area_level_1")) {
                    commonShippingFragment.cityText.setText(addressComponent.getName());
                }
                // The zip is set whichever country branch was taken.
                if (addressComponent.getTypes().contains("postal_code")) {
                    commonShippingFragment.zipText.setText(addressComponent.getName());
                }
            }
        }
        // A fresh session token is stored after each successful fetch, so the next autocomplete
        // starts a new Places session.
        BelritoApplication.instance.autocompleteSessionToken = AutocompleteSessionToken.newInstance();
    }
  public ShippingPlaceCallback(CommonShippingFragment commonShippingFragment, int i) {
        this.fragment = commonShippingFragment;
    }

    @Override // com.hbb20.CountryCodePicker.i_2
    public void d() {
        CommonShippingFragment commonShippingFragment = this.fragment;
        // Only the code passed to CountryAdapter has the dotted capital İ replaced by I; the
        // stored code and name keep the picker's value.
        commonShippingFragment.setCountryAdapter(new CountryAdapter(commonShippingFragment.getContext(), commonShippingFragment.countryCodePicker.getSelectedCountryNameCode().replace("İ", "I")));
        String selectedCountryNameCode = commonShippingFragment.countryCodePicker.getSelectedCountryNameCode();
        ShippingCountryHolder.countryCode = selectedCountryNameCode;
        commonShippingFragment.countryCode = selectedCountryNameCode;
        String selectedCountryName = commonShippingFragment.countryCodePicker.getSelectedCountryName();
        commonShippingFragment.countryName = selectedCountryName;
        commonShippingFragment.countryText.setText(selectedCountryName);
    }

    /**
     * On success, ShippingUiTask action 8 re-enables the continue button and hides the progress
     * bar, and the EventBus call runs even when the fragment is detached. On failure, the errors
     * go to ErrorPresenter with code 10, but only while the fragment is attached.
     */
    @Override // app.bootstrap.ResultCallback2
    public void onResult(boolean z, Object[] results) {
        CommonShippingFragment commonShippingFragment = this.fragment;
        if (z) {
            if (commonShippingFragment.getActivity() != null) {
                commonShippingFragment.getActivity().runOnUiThread(new ShippingUiTask(commonShippingFragment, 8));
            }
            com.facebook.login.l_2.a("shipping", EventBus.getDefault());
        } else if (commonShippingFragment.getActivity() != null) {
            ErrorPresenter.show(commonShippingFragment, results, 10, commonShippingFragment.getActivity());
        }
    }
}
