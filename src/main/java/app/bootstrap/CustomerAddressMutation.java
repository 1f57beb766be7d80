/*
 * Writes one of two customer address mutations into a mutation builder's text, both authorised by
 * a customer access token. The constructor overload chosen fixes kind. Token first, then address
 * id, gives kind 0, which makes the address the customer's default and reads back that default
 * address. Address id first, then token, gives kind 1, which deletes the address and reads back
 * the deleted id. Both branches also select customerUserErrors with code, field and message.
 */
package app.bootstrap;

import com.shopify.buy3.b_2.k6_2;
import com.shopify.buy3.b_2.w7_2;
import com.shopify.buy3.b_2.x7_2;

import graphql.GlobalId;
import graphql.Query;

public final class CustomerAddressMutation implements x7_2 {
    public final String token;
    public final GlobalId addressId;
    public final int kind;

    /**
     * Parameter order alone selects the mutation, so swapping the arguments at a call site changes
     * which mutation is sent.
     */
    public CustomerAddressMutation(String token, GlobalId addressId) {
        this.kind = 0;
        this.token = token;
        this.addressId = addressId;
    }

    public CustomerAddressMutation(GlobalId addressId, String token) {
        this.kind = 1;
        this.addressId = addressId;
        this.token = token;
    }

    @Override
    public final void i(w7_2 shopifyCheckoutQuery) {
        // Both fields are required: toString on the token and .value on the id throw
        // NullPointerException when either is null.
        switch (this.kind) {
            case 0:
                String accessToken = this.token;
                GlobalId defaultAddressId = this.addressId;
                // Once every brace below is closed, this yields
                // customerDefaultAddressUpdate(customerAccessToken:"t",addressId:"id"){customer{id,defaultAddress{...}},customerUserErrors{code,message,field}}.
                shopifyCheckoutQuery.startField("customerDefaultAddressUpdate");
                shopifyCheckoutQuery.queryBuilder.append("(customerAccessToken:");
                Query.appendQuotedString(shopifyCheckoutQuery.queryBuilder, accessToken.toString());
                shopifyCheckoutQuery.queryBuilder.append(",addressId:");
                Query.appendQuotedString(shopifyCheckoutQuery.queryBuilder, defaultAddressId.value);
                shopifyCheckoutQuery.queryBuilder.append(')');
                shopifyCheckoutQuery.queryBuilder.append('{');
                StringBuilder outerQuery = shopifyCheckoutQuery.queryBuilder;
                outerQuery.append("customer");
                outerQuery.append('{');
                outerQuery.append("id");
                outerQuery.append(',');
                outerQuery.append("defaultAddress");
                outerQuery.append('{');
                // k6_2 wraps the same builder, so the address fields land inside defaultAddress; d
                // is called before the named fields.
                k6_2 addressFields = new k6_2(outerQuery);
                addressFields.d();
                addressFields.startField("formattedArea");
                addressFields.startField("company");
                addressFields.startField("address1");
                addressFields.startField("countryCodeV2");
                addressFields.startField("address2");
                addressFields.startField("city");
                addressFields.startField("province");
                addressFields.startField("country");
                addressFields.startField("firstName");
                addressFields.startField("lastName");
                addressFields.startField("name");
                addressFields.startField("phone");
                addressFields.startField("zip");
                // append returns the same builder, so duplicateQuery, addressQuery and outerQuery
                // are one object; the two braces close defaultAddress and then customer.
                StringBuilder duplicateQuery = outerQuery.append('}').append('}');
                StringBuilder addressQuery = duplicateQuery.append(',').append("customerUserErrors").append('{');
                addressQuery.append("code");
                addressQuery.append(',');
                addressQuery.append("message");
                addressQuery.append(',');
                addressQuery.append("field");
                addressQuery.append('}');
                shopifyCheckoutQuery.queryBuilder.append('}');
                return;
            default:
                GlobalId deletedAddressId = this.addressId;
                String customerToken = this.token;
                // Deletion writes the id first and the token second, and it reads back only
                // deletedCustomerAddressId and the error list.
                shopifyCheckoutQuery.startField("customerAddressDelete");
                shopifyCheckoutQuery.queryBuilder.append("(id:");
                Query.appendQuotedString(shopifyCheckoutQuery.queryBuilder, deletedAddressId.value);
                shopifyCheckoutQuery.queryBuilder.append(",customerAccessToken:");
                Query.appendQuotedString(shopifyCheckoutQuery.queryBuilder, customerToken.toString());
                shopifyCheckoutQuery.queryBuilder.append(')');
                shopifyCheckoutQuery.queryBuilder.append('{');
                shopifyCheckoutQuery.queryBuilder.append("deletedCustomerAddressId").append(',').append("customerUserErrors").append('{').append("code").append(',').append("field").append(',').append("message").append('}');
                shopifyCheckoutQuery.queryBuilder.append('}');
                return;
        }
    }
}
