/*
 * Shows each currency's code in a text row and marks the row whose code equals the selected
 * currency's code. A tap replaces selectedCurrency and rebinds every row, so the mark moves to the
 * tapped row.
 */
package com.belrito.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.data.Currency;

/** The currencies to choose from, one row each; a tap makes a row the selected currency. */
public class ShopifyCurrencyAdapter extends BaseListAdapter {
    public final List<Currency> currencies;
    public Currency selectedCurrency;

    public ShopifyCurrencyAdapter(List<Currency> currencies, Currency selectedCurrency) {
        this.currencies = currencies;
        this.selectedCurrency = selectedCurrency;
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Currency currency = currencies.get(position);
        ((TextHolder) holder).textView.setText(currency.getCode());
        // Compared by code rather than identity, so a selected currency taken from another list
        // still matches. With nothing selected, no row is marked.
        holder.itemView.setSelected(selectedCurrency != null && currency.getCode().equals(selectedCurrency.getCode()));
        holder.itemView.setOnClickListener(v -> {
            selectedCurrency = currency;
            // The whole list is rebound because the previously selected row must lose its mark
            // too.
            notifyDataSetChanged();
        });
    }
}
