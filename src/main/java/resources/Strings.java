/*
 * Each constant equals the R.string field it names. alert_title_warning, ann_error_has_occured and
 * button_title_ok repeat the values found in StringResources.
 */
package resources;

/** The app's string resource ids (com.belrito.R) under the names callers here read. */
public final class Strings {
    public static final int alert_title_warning = com.belrito.R.string.alert_title_warning;
    public static final int ann_error_has_occured = com.belrito.R.string.ann_error_has_occured;
    public static final int application_alert_title_invalid_discount = com.belrito.R.string.application_alert_title_invalid_discount;
    public static final int button_title_ok = com.belrito.R.string.button_title_ok;
    public static final int button_title_cancel = com.belrito.R.string.button_title_cancel;
    /**
     * The address delete title and the address delete message are two separate ids, read from two
     * separate R fields.
     */
    public static final int checkout_alert_title_address_delete = com.belrito.R.string.checkout_alert_title_address_delete;
    public static final int checkout_alert_message_address_delete = com.belrito.R.string.checkout_alert_message_address_delete;
}
