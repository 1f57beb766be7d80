/*
 * Runs one of two start-up steps for an AppInitializer. Kind 0 only reloads app data. Any other
 * kind acts only when the initializer has a callback and a non-null, empty loadedSections list. It
 * then either continues the launch directly or picks a currency from the device country. When a
 * currency is found it is set, and a rate load starts with a TaskCallback that holds the code in
 * use before the change. When none is found, the stored selection is cleared and the launch
 * continues. If the conditions are not met, run does nothing.
 */
package app.bootstrap;

import android.text.TextUtils;

import app.checkout.callbacks.TaskCallback;
import app.data.AppConfig;
import app.data.CountryDefault;
import app.data.Currency;
import app.data.ItemListType;

import com.google.gson.Gson;
import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ShopneyCurrencyTask implements Runnable {

    /**
     * 0 means reload; every other value takes the currency path.
     */
    public final int kind;
    public final AppInitializer shop;

    public ShopneyCurrencyTask(AppInitializer b, int kind) {
        this.kind = kind;
        this.shop = b;
    }

    @Override
    public final void run() {
        AppInitializer b;
        switch (kind) {
            case 0:
                b = this.shop;
                b.reloadAppData();
                break;
            default:
                b = this.shop;
                if(b.callback != null) {
                    ArrayList<String> arrayList = b.loadedSections;
                    if(arrayList != null) {
                        int size = arrayList.size();
                        if(size == 0) {
                            // The choice is skipped when the user skipped currency selection, when
                            // multi-currency is off, or when the stored change flag (default
                            // false) is set; in each case the launch continues at once.
                            if(AppUtils.isCurrencySelectionSkipped() ||
                                !AppConfig.isMultiCurrencyEnabled() ||
                                BelritoApplication.instance
                                    .preferences.getBoolean("shopneyMCChanged", false))
                            {
                                b.onAppLaunch();
                            }
                            else
                            {
                                // Taken before any change and upper-cased with an English locale,
                                // so the device locale does not affect it; it reaches TaskCallback
                                // as the previous code.
                                String currencyCode =
                                    AppConfig.getCurrencyCode()
                                        .toUpperCase(new Locale("en"));

                                String countryCode =
                                    AppUtils.getCountryCode(
                                            BelritoApplication.instance);
                                // Stays empty when the country code is null or empty, which leads
                                // to the clear-and-launch path below.
                                String str2 = "";
                                if(!TextUtils.isEmpty(countryCode))
                                {
                                    Locale locale = new Locale("en");
                                    Type type =
                                        new ItemListType().type;
                                    // Country defaults come from an app setting as JSON, parsed
                                    // with Gson into a list of CountryDefault; a null result or an
                                    // empty list skips the search.
                                    String settingValue =
                                        AppConfig.getAppSetting(
                                            "shopneymc",
                                            "country_specific_defaults");
                                    ArrayList arrayList2 =
                                        (ArrayList)
                                            new Gson()
                                                .fromJson(settingValue,
                                                    type);
                                    // currency configured for the country, if any
                                    String defaultCurrency = "";
                                    if(arrayList2 != null &&
                                        arrayList2.size() > 0)
                                    {
                                        Iterator it = arrayList2.iterator();
                                        while(it.hasNext()) {
                                            Object next = it.next();
                                            // Both sides are lower-cased in English, so a device
                                            // country de matches an entry DE; the first match
                                            // supplies the default currency.
                                            if(countryCode
                                                .toLowerCase(locale).equals(
                                                ((CountryDefault) next)
                                                    .getCountry()
                                                    .toLowerCase(locale)))
                                            {
                                                defaultCurrency =
                                                    ((CountryDefault) next)
                                                    .getCurrency();
                                                break;
                                            }
                                        }
                                    }
                                    // Only when no country default was found does the search fall
                                    // back to the enabled currencies, matching the country against
                                    // each currency's own country list and taking that currency's
                                    // code.
                                    if(TextUtils.isEmpty(defaultCurrency)) {
                                        ArrayList<Currency> arrayList3 =
                                            AppConfig.getEnabledCurrencies();
                                        Locale locale2 = new Locale("en");
                                        // Currency groups without countries are passed over.
                                        for(Currency currencyGroup : arrayList3) {
                                            if(currencyGroup.getCountries() != null &&
                                                currencyGroup.getCountries().size()
                                                    > 0)
                                            {
                                                for(Currency.Country entry : currencyGroup.getCountries())
                                                {
                                                    if(countryCode
                                                        .toLowerCase(locale2).equals(
                                                        entry.getCode().toLowerCase(locale2)))
                                                    {
                                                        str2 =
                                                            currencyGroup.getCode();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    else
                                    {
                                        str2 = defaultCurrency;
                                    }
                                }

                                // For example, country de with a country default of EUR sets the
                                // code to EUR and starts the rate load, and the break ends run
                                // without calling onAppLaunch here.
                                if(!TextUtils.isEmpty(str2)) {
                                    AppConfig.setCurrencyCode(str2);
                                    AppInitializer.loadCurrencyRate(
                                        new TaskCallback(
                                        b, currencyCode));
                                    break;
                                }
                                // No currency matched, so the stored selected-currency entry is
                                // removed and committed before onAppLaunch runs.
                                BelritoApplication.instance
                                    .preferences.edit()
                                    .remove("shopneyMCSelectedCurrencyCode")
                                    .commit();
                                b.onAppLaunch();
                                break;
                            }
                        }
                    }
                }
        }
    }
}
