// Stand-in for the CountryCodePicker view library (com.hbb20): the country chooser of the shipping form,
// called members only; i_2 is its country-change listener under the scrambled name the app uses.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountryCodePicker extends TextView {
    public interface i_2 {
        void d();
    }

    private String defaultCode = Locale.getDefault().getCountry();
    private String selectedCode = defaultCode;
    private java.util.List<String> masterCodes;
    private i_2 listener;

    /** A tap lists the countries to choose from (the custom master list, else every ISO country). */
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // A plain dialog of Locale display names, without flags, phone codes or search, stands
            // in for the library's own country picker.
            String[] codes = masterCodes != null ? masterCodes.toArray(new String[0]) : Locale.getISOCountries();
            String[] names = new String[codes.length];
            for (int i = 0; i < codes.length; i++) {
                names[i] = new Locale("", codes[i]).getDisplayCountry();
            }
            new android.app.AlertDialog.Builder(getContext()).setItems(names, (dialog, which) -> {
                selectedCode = codes[which];
                setText(names[which]);
                if (listener != null) {
                    listener.d();
                }
            }).show();
        });
    }

    public void setOnCountryChangeListener(i_2 listener) {
        this.listener = listener;
    }

    /** Makes the country of the ISO code both the default and the selected one. */
    public void setDefaultCountryUsingNameCode(String code) {
        defaultCode = code;
        selectedCode = code;
        setText(getSelectedCountryName());
    }

    public String getDefaultCountryName() {
        return new Locale("", defaultCode).getDisplayCountry();
    }

    public String getSelectedCountryNameCode() {
        return selectedCode;
    }

    public String getSelectedCountryName() {
        return new Locale("", selectedCode).getDisplayCountry();
    }

    /** Limits the choice to the listed ISO codes ("US,CA"); a selection outside the list moves to its first. */
    public void setCustomMasterCountries(String codes) {
        java.util.List<String> list = masterCodes = java.util.Arrays.asList(codes.split(","));
        if (!list.isEmpty() && !list.contains(selectedCode)) {
            setDefaultCountryUsingNameCode(list.get(0));
        }
    }
}
