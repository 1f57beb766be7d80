/*
 * Every constant copies the id of the R string with the same name. Renaming a constant here does
 * not rename the resource, and the values change only when R does. The warning title, the error
 * text and the OK label are also copied in app.resources.StringResources, with the same ids.
 */
package app.res;

/** The app's string resource ids (com.belrito.R) under the names callers here read. */
public final class Strings {
    public static final int alert_title_warning = com.belrito.R.string.alert_title_warning;
    public static final int ann_error_has_occured = com.belrito.R.string.ann_error_has_occured;
    public static final int application_alert_message_invalid_email = com.belrito.R.string.application_alert_message_invalid_email;
    public static final int application_alert_message_thank_you = com.belrito.R.string.application_alert_message_thank_you;
    public static final int button_title_ok = com.belrito.R.string.button_title_ok;
    /**
     * The chat texts come in title and message pairs: one pair for account deletion and one for a
     * sent message.
     */
    public static final int chat_alert_message_account_deletion = com.belrito.R.string.chat_alert_message_account_deletion;
    public static final int chat_alert_message_sended = com.belrito.R.string.chat_alert_message_sended;
    public static final int chat_alert_title_account_deletion = com.belrito.R.string.chat_alert_title_account_deletion;
    public static final int chat_alert_title_sent_message = com.belrito.R.string.chat_alert_title_sent_message;
    public static final int reset_password_alert_message_success = com.belrito.R.string.reset_password_alert_message_success;
    public static final int search_filter_text_filter = com.belrito.R.string.search_filter_text_filter;
    /**
     * The review texts cover the error for a missing star rating and the title and message shown
     * after a successful review.
     */
    public static final int write_review_alert_message_empty_star = com.belrito.R.string.write_review_alert_message_empty_star;
    public static final int write_review_alert_message_success = com.belrito.R.string.write_review_alert_message_success;
    public static final int write_review_alert_title_success = com.belrito.R.string.write_review_alert_title_success;
}
