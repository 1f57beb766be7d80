/*
 * Implements ca_2's j by appending a customer query to the builder. The token and the email filter
 * are both written through g_2.a, and kind plays no part in the text.
 */
package app.bootstrap;

import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;

import p9.g_2;

/**
 * The customer behind an access token, with the orders placed under an email (orders' query
 * filter "email:..."). The kind is kept; every kind writes the same query.
 */
public final class EmailMutation implements ca_2 {
    public final String token;
    public final String email;
    public final int kind;

    public EmailMutation(String token, String email, int kind) {
        this.token = token;
        this.email = email;
        this.kind = kind;
    }

    @Override
    public void j(ba_2 query) {
        query.b("customer");
        query.a.append("(customerAccessToken:");
        g_2.a(query.a, token);
        // At most the first 250 matching orders are asked for.
        query.a.append("){id,email,firstName,lastName,phone,orders(first:250,query:");
        g_2.a(query.a, "email:" + email);
        query.a.append("){edges{node{id,name,orderNumber,email}}}}");
    }
}
