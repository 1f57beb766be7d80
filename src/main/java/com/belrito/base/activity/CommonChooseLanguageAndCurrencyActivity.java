/*
 * Lets the user pick a language and a currency; the current choice is shown in two text views that
 * showSelection refreshes after every pick. AppUtils.isCurrencySelectionEnabled decides which
 * currency list is used. When it is on, a pick is a Currency from the shop's list, handed to
 * LanguageChooserListener and shown through selectedCurrency. When it is off, a pick only sets
 * selectedCurrencyCode. Languages come from AppConfig and go to LanguageSelectListener, and the
 * language and apply clicks both go to LanguageCurrencyClickListener, told apart by its second
 * argument.
 */
package com.belrito.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.actions.LanguageChooserListener;
import app.actions.LanguageCurrencyClickListener;
import app.actions.LanguageSelectListener;
import app.data.AppConfig;
import app.data.Currency;
import app.data.LanguageListItem;
import app.tasks.ClickDispatcher;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the app's language and currency among those the stored config offers; apply stores the
 * choice and closes with the result that the home's request 900 handles.
 */
public class CommonChooseLanguageAndCurrencyActivity extends BelritoBaseActivity {
    public static final int REQUEST_CODE = 900;
    /** The picked language, currency code (the app's multi-currency) and store; the currency of the shop's own list. */
    public String selectedLanguageCode, selectedCurrencyCode, selectedStore;
    public Currency selectedCurrency;
    public TextView languageView, currencyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language_currency);
        // The starting values come from the stored config and the application, so the views show
        // the current settings before any pick.
        selectedLanguageCode = AppConfig.getLanguageCode();
        selectedCurrency = BelritoApplication.instance.getCurrency();
        selectedCurrencyCode = AppConfig.getCurrencyCode();
        languageView = findViewById(R.id.languageTv);
        currencyView = findViewById(R.id.currencyTv);
        findViewById(R.id.backButton).setOnClickListener(new ClickDispatcher(this));
        languageView.setOnClickListener(new LanguageCurrencyClickListener(this, 0));
        currencyView.setOnClickListener(v -> openCurrencyPicker());
        findViewById(R.id.applyButton).setOnClickListener(new LanguageCurrencyClickListener(this, 1));
        // The language row is hidden when the config lists no languages. The currency row shows
        // only with at least two currencies, since a single one leaves nothing to choose.
        languageView.setVisibility(AppConfig.getLanguages().isEmpty() ? View.GONE : View.VISIBLE);
        currencyView.setVisibility(getCurrencies().size() > 1 ? View.VISIBLE : View.GONE);
        showSelection();
    }

    /** The currencies to pick from: the shop's own list, else the shop's currency and the app's enabled ones. */
    public static List<Currency> getCurrencies() {
        if (AppUtils.isCurrencySelectionEnabled()) {
            // The application's list itself is returned, not a copy, so a caller that changes it
            // changes the shared list.
            return BelritoApplication.instance.currencyList;
        }
        List<Currency> currencies = new ArrayList<>();
        // With multi-currency off, enabled is null and the returned list stays empty.
        List<Currency> enabled = AppConfig.isMultiCurrencyEnabled() ? AppConfig.getEnabledCurrencies() : null;
        if (enabled != null && !enabled.isEmpty()) {
            // The shop's currency goes first and the enabled ones follow: a shop code plus two
            // enabled currencies gives three entries. If enabled already holds the shop's code,
            // that code appears twice.
            Currency shopCurrency = new Currency();
            shopCurrency.code = BelritoApplication.instance.getShopInfo().currencyCode;
            currencies.add(shopCurrency);
            currencies.addAll(enabled);
        }
        return currencies;
    }

    /** The languages of the stored config; the one picked goes to LanguageSelectListener. */
    public void openPicker() {
        List<LanguageListItem> languages = AppConfig.getLanguages();
        // names keeps the order of languages, so the dialog's which index maps straight back to
        // the same item.
        String[] names = new String[languages.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = languages.get(i).nativeName;
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            // showSelection runs after the listener, so it shows whatever selectedLanguageCode
            // holds at that point.
            new LanguageSelectListener(this).setLanguage(languages.get(which).getCode());
            showSelection();
        }).show();
    }

    /** The currencies to pick from; one of the shop's own list goes to LanguageChooserListener. */
    public void openCurrencyPicker() {
        List<Currency> currencies = getCurrencies();
        String[] codes = new String[currencies.size()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = currencies.get(i).getCode();
        }
        new AlertDialog.Builder(this).setItems(codes, (dialog, which) -> {
            // The flag is read again when the pick is made, and its value decides whether
            // selectedCurrency or selectedCurrencyCode changes.
            if (AppUtils.isCurrencySelectionEnabled()) {
                new LanguageChooserListener(this).onSelect(currencies.get(which));
            } else {
                // In this mode only the code is kept; codes[which] is the same entry as
                // currencies.get(which).
                selectedCurrencyCode = codes[which];
            }
            showSelection();
        }).show();
    }

    public void showSelection() {
        // The language name is shown in that language itself, for example the code fr shows
        // français. A null code would throw in the Locale constructor.
        languageView.setText(new java.util.Locale(selectedLanguageCode).getDisplayLanguage(new java.util.Locale(selectedLanguageCode)));
        // The label follows the same flag as the picker, so it shows the field the last pick set.
        currencyView.setText(AppUtils.isCurrencySelectionEnabled() ? selectedCurrency.code : selectedCurrencyCode);
    }
}
