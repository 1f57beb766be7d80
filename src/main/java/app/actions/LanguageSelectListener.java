package app.actions;

import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;

import data.RequestError;
import data.ValueListener;

/**
 * Callback for language selection.
 */

public class LanguageSelectListener implements ValueListener {
    public final CommonChooseLanguageAndCurrencyActivity activity;

    /**
     * Keeps the activity so a chosen code can be written straight into its selectedLanguageCode field.
     */
    public LanguageSelectListener(CommonChooseLanguageAndCurrencyActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored, so the activity keeps whatever language it already had.
     */
    @Override
    public void onFailure(RequestError error) {
    }

    @Override
    public void setLanguage(String languageCode) {
        activity.selectedLanguageCode = languageCode;
    }
}
