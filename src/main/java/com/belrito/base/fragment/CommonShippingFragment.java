package com.belrito.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import app.bootstrap.ResultCallback;
import app.data.CountryAdapter;
import app.dispatch.CallbackRunnable;
import com.belrito.R;
import com.hbb20.CountryCodePicker;

/** The shipping address form of the checkout, filled from the saved address or the checkout's. */
public class CommonShippingFragment extends BaseFragment {
    public static int CLASS_INIT;

    public Activity parentActivity;
    public EditText nameText, companyText, address1Text, address2Text, cityText, zipText, provinceText, countryText,
            phoneText, emailText, emailInput;
    public CountryCodePicker countryCodePicker;
    public String countryCode, countryName;
    public CountryAdapter countryAdapter;
    public WebView webView;
    public boolean emailChanged;

    /** Result of an email change: handed to the UI thread while the fragment is attached. */
    public class EmailUpdateCallback implements ResultCallback {
        public final CommonShippingFragment fragment = CommonShippingFragment.this;

        @Override
        public void onResult(boolean success, Object... results) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new CallbackRunnable(this, success, results));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentActivity = getActivity();
        View view = inflater.inflate(R.layout.fragment_shipping, container, false);
        nameText = view.findViewById(R.id.nameEt);
        companyText = view.findViewById(R.id.companyEt);
        address1Text = view.findViewById(R.id.address1Et);
        address2Text = view.findViewById(R.id.address2Et);
        cityText = view.findViewById(R.id.cityEt);
        zipText = view.findViewById(R.id.zipEt);
        provinceText = view.findViewById(R.id.provinceEt);
        countryText = view.findViewById(R.id.countryEt);
        phoneText = view.findViewById(R.id.phoneEt);
        emailText = view.findViewById(R.id.emailEt);
        emailInput = emailText;
        countryCodePicker = view.findViewById(R.id.countryCodePicker);
        webView = view.findViewById(R.id.webView);
        return view;
    }

    public void setCountryAdapter(CountryAdapter countryAdapter) {
        this.countryAdapter = countryAdapter;
    }

    /** The update was saved: the checkout page reloads to show it. */
    public void completeUpdate() {
        webView.reload();
    }

    /** Puts the given email in the form and marks it changed. */
    public void applyUpdate(String email) {
        emailInput.setText(email);
        emailChanged = true;
    }
}
