package com.belrito.base.activity;

import android.widget.EditText;

/** Chooses a product's variant and quantity. */
public class ChooseVariantActivity extends BelritoBaseActivity {
    public EditText quantityInput;
}
