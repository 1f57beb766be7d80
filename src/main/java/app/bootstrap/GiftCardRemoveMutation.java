/*
 * Writes the text for removing one applied gift card from the app-wide checkout, plus a node query
 * by id. i appends the gift card id and the checkout id as arguments. It then selects checkout and
 * its checkoutUserErrors with code, field and message. j appends node(id:…) and, under a Checkout
 * fragment, asks for orderStatusUrl and ready.
 */
package app.bootstrap;

import com.belrito.BelritoApplication;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;
import com.shopify.buy3.b_2.p2_2;
import com.shopify.buy3.b_2.w7_2;
import com.shopify.buy3.b_2.x7_2;
import com.shopify.buy3.b_2.z7_2;

import p9.e_2;
import p9.g_2;

public final class GiftCardRemoveMutation implements ca_2, x7_2 {

    /**
     * Both methods use this id: in i it is the applied gift card, and in j it is the node looked
     * up.
     */
    public final e_2 value;

    public GiftCardRemoveMutation(e_2 value, int kind) {
        this.value = value;
    }

    @Override
    public void i(w7_2 n) {
        e_2 giftCardId = this.value;

        // Read at write time, so the checkout must already exist on the application instance.
        e_2 checkoutId = BelritoApplication.instance.checkout.getId();
        n.b("checkoutGiftCardRemoveV2");
        n.a.append("(appliedGiftCardId:");
        g_2.a(n.a, giftCardId.a);
        n.a.append(",checkoutId:");
        g_2.a(n.a, checkoutId.a);
        n.a.append(')');
        n.a.append('{');

        StringBuilder sb = n.a;
        // The helpers receive, in order, checkout with its braces, a comma and checkoutUserErrors,
        // then code and field, then message and a closing brace; the final '}' closes the
        // selection opened above.
        androidx.constraintlayout.core.state.u_2.a(sb,
                androidx.constraintlayout.core.state.m_2.a(sb, "checkout", '{'),
                '}', ',', "checkoutUserErrors");
        androidx.constraintlayout.core.state.t_2.a(sb, '{', "code", ',', "field");
        androidx.constraintlayout.core.state.s_2.a(sb, ',', "message", '}');
        n.a.append('}');
    }

    @Override
    public void j(ba_2 w) {
        e_2 id = this.value;
        w.b("node");
        w.a.append("(id:");
        g_2.a(w.a, id.a);
        w.a.append(')');
        w.a.append('{');

        StringBuilder sb;
        new z7_2(sb = w.a).c("Checkout");

        g_2<p2_2> checkoutFields = new p2_2(sb);
        checkoutFields.b("orderStatusUrl");
        checkoutFields.b("ready");

        // The first '}' closes the Checkout fragment and the second closes the node selection.
        sb.append('}');
        w.a.append('}');
    }
}
