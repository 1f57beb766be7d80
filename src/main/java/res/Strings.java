/*
 * Each constant equals the R.string field of the same name, so it can go to getString or to any
 * setter that takes a string id. Only the id is kept here; the text itself lives in the string
 * resources.
 */
package res;

/** The app's string resource ids (com.belrito.R) under the names callers here read. */
public final class Strings {
    public static final int address_required_fields_text = com.belrito.R.string.address_required_fields_text;
    public static final int application_alert_message_please_fill = com.belrito.R.string.application_alert_message_please_fill;
    /**
     * button_title_ok and application_alert_message_please_fill also appear in
     * resources.StringResources, and button_title_ok appears in resources.Strings too. Every copy
     * reads the same R field, so all of them carry the same id.
     */
    public static final int button_title_ok = com.belrito.R.string.button_title_ok;
    public static final int checkout_header_title_address_billing_info = com.belrito.R.string.checkout_header_title_address_billing_info;
    public static final int checkout_header_title_address_shipping_info = com.belrito.R.string.checkout_header_title_address_shipping_info;
    public static final int checkout_title_billing = com.belrito.R.string.checkout_title_billing;
    public static final int filter_option_above = com.belrito.R.string.filter_option_above;
    public static final int filter_option_under = com.belrito.R.string.filter_option_under;
    public static final int my_profile_action_button_title_address_book = com.belrito.R.string.my_profile_action_button_title_address_book;
    public static final int product_list_text_sold_out = com.belrito.R.string.product_list_text_sold_out;
    /**
     * Eight sort button titles follow, one per constant. Each is only an id, so the text a user
     * sees changes in the string resources, not here.
     */
    public static final int sort_button_title_best_sellers = com.belrito.R.string.sort_button_title_best_sellers;
    public static final int sort_button_title_featured = com.belrito.R.string.sort_button_title_featured;
    public static final int sort_button_title_newest = com.belrito.R.string.sort_button_title_newest;
    public static final int sort_button_title_oldest = com.belrito.R.string.sort_button_title_oldest;
    public static final int sort_button_title_price_a_to_z = com.belrito.R.string.sort_button_title_price_a_to_z;
    public static final int sort_button_title_price_high_to_low = com.belrito.R.string.sort_button_title_price_high_to_low;
    public static final int sort_button_title_price_low_to_high = com.belrito.R.string.sort_button_title_price_low_to_high;
    public static final int sort_button_title_price_z_to_a = com.belrito.R.string.sort_button_title_price_z_to_a;
}
