package com.belrito.base.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONObject;

public class IntegrationSearchFilterActivity extends BelritoBaseActivity {
    /** The last answer of the search provider. */
    public JSONObject json;
    /** The page asked for; its text keys the loaded products. */
    public int params;
    public String query;
    /** Whether more pages remain to be loaded. */
    public boolean isLoading;
    /** The key of the filter whose values are chosen here. */
    public String filterKey;

    /** Results are in: the keyboard is closed so the list can be seen. */
    public void onSearchCompleted() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
