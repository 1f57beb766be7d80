/*
 * Lists the offered currencies and gives the adapter the current one too. It reuses the
 * language-and-currency screen's getCurrencies, so both screens offer the same set. The save
 * button's click goes to ClickDispatcher.
 */
package com.belrito.base.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.ClickDispatcher;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.ShopifyCurrencyAdapter;

/** Chooses the currency prices are shown in, among those the chooser offers; save goes to ClickDispatcher. */
public class CommonChooseCurrencyActivity extends BelritoBaseActivity {
    public RecyclerView currencyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_currency);
        currencyList = findViewById(R.id.currencyList);
        // A vertical LinearLayoutManager; without a layout manager the RecyclerView shows no rows.
        currencyList.setLayoutManager(new LinearLayoutManager(this));
        // getCurrencies can return an empty list, and then the list has no rows.
        currencyList.setAdapter(new ShopifyCurrencyAdapter(CommonChooseLanguageAndCurrencyActivity.getCurrencies(),
                BelritoApplication.instance.getCurrency()));
        findViewById(R.id.saveButton).setOnClickListener(new ClickDispatcher(this));
    }
}
