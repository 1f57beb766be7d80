/*
 * Both constants write the same thing: the name first, then the number 250, whichever page they
 * stand for.
 */
package app.fragments;

import com.shopify.buy3.b_2.p2_2;

/** Arguments of a checkout's lineItems: one page of up to 250 lines. */
public enum PageRequest implements p2_2.a_2 {
    FIRST_PAGE, NEXT_PAGE;

    @Override
    public void a(graphql.Arguments args) {
        args.a("first");
        args.a.append(250);
    }
}
