/*
 * Nine string ids copied from R under their own names. The warning title, the error text and the
 * OK button are also copied in app.res.Strings, and both copies hold the same id, so either class
 * can be read.
 */
package app.resources;

/** The app's string resource ids (com.belrito.R) under the names callers here read. */
public final class StringResources {
    public static final int alert_title_warning = com.belrito.R.string.alert_title_warning;
    public static final int ann_error_has_occured = com.belrito.R.string.ann_error_has_occured;
    /**
     * The force-update button title and the current-version message are the ids an update prompt
     * would read.
     */
    public static final int application_alert_button_title_force_update = com.belrito.R.string.application_alert_button_title_force_update;
    public static final int application_alert_message_current_version = com.belrito.R.string.application_alert_message_current_version;
    public static final int button_title_ok = com.belrito.R.string.button_title_ok;
    /**
     * The three checkout titles give the labels for a free review, the subtotal and the tax.
     */
    public static final int checkout_title_review_free = com.belrito.R.string.checkout_title_review_free;
    public static final int checkout_title_subtotal = com.belrito.R.string.checkout_title_subtotal;
    public static final int checkout_title_tax = com.belrito.R.string.checkout_title_tax;
    public static final int login_alert_message_error = com.belrito.R.string.login_alert_message_error;
}
