/*
 * Three string ids copied from R. The warning title and the OK button ids are also copied in
 * Strings, and both copies give the same id.
 */
package app.res;

/** The app's string resource ids (com.belrito.R) under the names the shipping step reads. */
public final class StringResources {
    public static final int alert_title_warning = com.belrito.R.string.alert_title_warning;
    public static final int button_title_ok = com.belrito.R.string.button_title_ok;
    public static final int checkout_alert_message_adress_last_name_error = com.belrito.R.string.checkout_alert_message_adress_last_name_error;
}
