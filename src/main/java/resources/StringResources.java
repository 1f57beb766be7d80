/*
 * Each constant equals the R.string field it names. Several of them, such as button_title_ok and
 * alert_title_warning, also sit in resources.Strings or res.Strings with the same value, because
 * they read the same R fields.
 */
package resources;

/** The app's string resource ids (com.belrito.R) under the names callers here read. */
public final class StringResources {
    public static final int alert_title_warning = com.belrito.R.string.alert_title_warning;
    public static final int ann_error_has_occured = com.belrito.R.string.ann_error_has_occured;
    /**
     * The discount and gift card empty messages, like the two login messages below, are only ids;
     * the text is looked up from the string resources where each one is used.
     */
    public static final int application_alert_message_discount_empty = com.belrito.R.string.application_alert_message_discount_empty;
    public static final int application_alert_message_gift_card_empty = com.belrito.R.string.application_alert_message_gift_card_empty;
    public static final int application_alert_message_please_fill = com.belrito.R.string.application_alert_message_please_fill;
    public static final int button_title_ok = com.belrito.R.string.button_title_ok;
    public static final int login_alert_message_email_cannot_empty = com.belrito.R.string.login_alert_message_email_cannot_empty;
    public static final int login_alert_message_password_cannot_empty = com.belrito.R.string.login_alert_message_password_cannot_empty;
    public static final int preview_button_title_tap_to_share = com.belrito.R.string.preview_button_title_tap_to_share;
}
