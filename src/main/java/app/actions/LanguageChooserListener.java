/*
 * Receives the currency picked in a chooser and stores it on the language and currency screen as
 * selectedCurrency. Errors are ignored.
 */
package app.actions;

import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import shop.CurrencyChooserCallback;
import app.data.Currency;

public class LanguageChooserListener implements CurrencyChooserCallback {

    public final CommonChooseLanguageAndCurrencyActivity activity;

    public LanguageChooserListener(CommonChooseLanguageAndCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(Currency currencyOption) {
        // Only stored here; LanguageCurrencyClickListener reads it when the selection is applied.
        this.activity.selectedCurrency = currencyOption;
    }

    @Override
    public void onError(String message) {
    }
}
