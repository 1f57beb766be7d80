/*
 * Both methods return nothing, so the outcome reaches the caller only through these calls.
 */
package shop;

import app.data.Currency;

/** Hears the currency picked on a chooser, or why none could be offered. */
public interface CurrencyChooserCallback {
    void onSelect(Currency currency);

    void onError(String message);
}
