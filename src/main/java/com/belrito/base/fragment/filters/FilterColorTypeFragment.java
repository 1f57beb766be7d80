/*
 * Colour filter page that hands its buttons to shared listeners and exposes the page's ticked
 * colours.
 */
package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.handler.MultiActionClickListener;


public class FilterColorTypeFragment extends FilterValuesFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        applyButton.setOnClickListener(new MultiActionClickListener(this));
        clearButton.setOnClickListener(new app.tasks.ClickDispatcher(this));
    }

    /** The colours ticked on this page. */
    public java.util.ArrayList<search.result.FilterItem> getSelectedColors() {
        // Returns the live list, not a copy, so changes made through it alter this page's
        // selection.
        return selectedItems;
    }
}
