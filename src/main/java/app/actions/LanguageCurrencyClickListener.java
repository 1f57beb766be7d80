/*
 * Drives the language and currency screen's buttons. Kind 0 opens the picker; any other kind
 * applies the choices and leaves the screen. Applying compares each selection with the stored
 * value. For each one that differs, it persists the value, adds it to the result intent and sets
 * RESULT_OK, so the caller learns from the extras what changed. A language change is also reported
 * as an analytics event and as a JSON event. The screen is always closed with onBackPressed, and
 * no result is set when nothing changed.
 */
package app.actions;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import analytics.AnalyticsHelper;
import app.klaviyo.CustomerProperties;
import analytics.LanguageChangeProperties;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.model.AnalyticsEvent;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.EventTracker;
import app.data.AppConfig;

import org.json.JSONObject;

public final class LanguageCurrencyClickListener implements View.OnClickListener {

    // 0: open the picker, 1: apply the selection
    public final int kind;

    public final CommonChooseLanguageAndCurrencyActivity activity;

    public LanguageCurrencyClickListener(CommonChooseLanguageAndCurrencyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommonChooseLanguageAndCurrencyActivity chooser = this.activity;
                chooser.openPicker();
                return;
            default:
                CommonChooseLanguageAndCurrencyActivity screen = this.activity;
                Intent intent = new Intent();
                // The comparison ignores case, so "EN" against "en" counts as unchanged and
                // nothing is tracked or saved.
                if (!AppConfig.getLanguageCode().toLowerCase().equals(screen.selectedLanguageCode.toLowerCase())) {
                    AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
                    String languageCode = AppConfig.getLanguageCode();
                    String newLanguageCode = screen.selectedLanguageCode;
                    // Tracking is skipped for an empty new code, but the code is still saved
                    // below.
                    if (!TextUtils.isEmpty(newLanguageCode)) {
                        EventTracker eventStore = EventTracker.getInstance();
                        AnalyticsEvent analyticsEvent = eventStore.event;
                        analyticsEvent.name = AnalyticsEvent.EventName.LANGUAGE_CHANGED.toString();
                        analyticsEvent.category = AnalyticsEvent.Category.APPLICATION.toString();
                        // With no previous language the value is just the new code. Otherwise it
                        // is "old to new", for example "en to de".
                        if (TextUtils.isEmpty(languageCode)) {
                            analyticsEvent.value = newLanguageCode;
                        } else {
                            analyticsEvent.value = languageCode + " to " + newLanguageCode;
                        }
                        analyticsEvent.label = null;
                        eventStore.sendEvent(analyticsEvent);
                        // If building the event throws, payload stays null, and the null is still
                        // wrapped and sent.
                        JSONObject payload = null;
                        try {
                            JSONObject event = AnalyticsHelper.createEvent("Language Changed");
                            event.put("properties", AnalyticsHelper.toJson(new LanguageChangeProperties(languageCode, newLanguageCode)));
                            event.put("customer_properties", AnalyticsHelper.toJson(new CustomerProperties()));
                            payload = event;
                        } catch (Exception ignored) {
                        }
                        AnalyticsHelper.send(AnalyticsHelper.wrapPayload(payload));
                    }
                    SharedPreferences.Editor editor = BelritoApplication.instance.preferences.edit();
                    editor.putString("languageCode", screen.selectedLanguageCode);
                    // commit writes synchronously, so the new code is stored before the screen
                    // closes.
                    editor.commit();
                    intent.putExtra("languageCode", screen.selectedLanguageCode);
                    screen.setResult(Activity.RESULT_OK, intent);
                }
                // There are two currency modes. With currency selection enabled, a Currency object
                // is stored through AppUtils.setCurrency. Otherwise multi-currency mode stores
                // only the code, updates AppConfig and sets a changed flag in preferences.
                if (AppUtils.isCurrencySelectionEnabled()) {
                    // Currencies are compared by code, so picking the current currency sets no
                    // result.
                    if (!screen.selectedCurrency.code.equals(BelritoApplication.instance.getCurrency().code)) {
                        AppUtils.setCurrency(screen.selectedCurrency);
                        intent.putExtra("currencyCode", screen.selectedCurrency);
                        screen.setResult(Activity.RESULT_OK, intent);
                    }
                } else if (AppConfig.isMultiCurrencyEnabled() && !screen.selectedCurrencyCode.equals(AppConfig.getCurrencyCode())) {
                    SharedPreferences.Editor currencyEditor = BelritoApplication.instance.preferences.edit();
                    currencyEditor.putString("currencyCode", screen.selectedCurrencyCode);
                    currencyEditor.commit();
                    AppConfig.setCurrencyCode(screen.selectedCurrencyCode);
                    // The changed flag is written in a separate commit after the code is saved.
                    SharedPreferences.Editor flagEditor = BelritoApplication.instance.preferences.edit();
                    flagEditor.putBoolean("shopneyMCChanged", true);
                    flagEditor.commit();
                    intent.putExtra("shopneyMCSelectedCurrencyCode", screen.selectedCurrencyCode);
                    screen.setResult(Activity.RESULT_OK, intent);
                }
                String selectedStore = screen.selectedStore;
                // Because the default is the empty string, a first store selection counts as a
                // change unless it is itself empty.
                if (selectedStore != null && !BelritoApplication.instance.preferences.getString("multiStoreSelectedStore", "").equals(screen.selectedStore)) {
                    SharedPreferences.Editor storeEditor = BelritoApplication.instance.preferences.edit();
                    storeEditor.putString("multiStoreSelectedStore", screen.selectedStore);
                    // The store reaches the result intent only if the commit succeeded.
                    if (storeEditor.commit()) {
                        intent.putExtra("multiStoreSelectedStore", screen.selectedStore);
                        screen.setResult(Activity.RESULT_OK, intent);
                    }
                }
                // Runs whatever changed. setResult calls above must come before this for the
                // caller to receive them.
                screen.onBackPressed();
                return;
        }
    }
}
