package com.belrito.base.activity;

import androidx.recyclerview.widget.RecyclerView;

/** Chooses the currency prices are shown in. */
public class CommonChooseCurrencyActivity extends BelritoBaseActivity {
    public RecyclerView currencyList;
}
