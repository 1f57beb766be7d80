/*
 * Writes into customer.a in this order: the id field, then defaultAddress followed by the ADDRESS
 * field set, then addresses limited to first:1 with the same set inside edges and node.
 */
package y2;

import com.shopify.buy3.b_2.g4_2;
import com.shopify.buy3.b_2.h4_2;

/**
 * The app's own query lambda (renamed under another package): a customer's default address, and
 * the first address of the address book for a customer without one.
 */
public final class t_2 implements h4_2 {
    public static final t_2 n = new t_2();

    /**
     * One field list is shared by both selections, so an address field added here appears in both
     * of them.
     */
    public static final String ADDRESS = "{id,formattedArea,company,address1,address2,city,province,country,countryCodeV2,"
            + "firstName,lastName,name,phone,zip}";

    @Override
    public void i(g4_2 customer) {
        customer.b("id");
        customer.b("defaultAddress");
        customer.a.append(ADDRESS);
        customer.b("addresses");
        customer.a.append("(first:1){edges{node").append(ADDRESS).append("}}");
    }
}
