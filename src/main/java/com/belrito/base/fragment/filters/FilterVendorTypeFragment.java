/*
 * Vendor filter page that hands its apply button to ShareClickListener and its clear button to
 * FilterResetClickListener, each built with this fragment.
 */
package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.handler.FilterResetClickListener;
import app.ui.handler.ShareClickListener;


public class FilterVendorTypeFragment extends FilterValuesFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        applyButton.setOnClickListener(new ShareClickListener(this));
        clearButton.setOnClickListener(new FilterResetClickListener(this));
    }
}
