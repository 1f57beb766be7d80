/*
 * Writes checkout and product query text from one list whose element type depends on the method
 * that reads it. i adds gift card codes, as strings, to the app-wide checkout and selects
 * checkoutUserErrors plus the checkout fields from CheckoutQueryWriter. j depends on mode. Mode 0
 * hands the list and NODE_FIELDS to w.f. Other modes write nodes(ids:[…]) with the fields from
 * ProductQueryWriter, so there the list must hold e_2 ids.
 */
package app.bootstrap;

import java.util.ArrayList;
import java.util.List;

import app.queries.NodeFieldSets;

import com.belrito.BelritoApplication;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;
import com.shopify.buy3.b_2.p2_2;
import com.shopify.buy3.b_2.w7_2;
import com.shopify.buy3.b_2.x7_2;
import com.shopify.buy3.b_2.z7_2;

import p9.e_2;
import p9.g_2;

public final class GiftCardsQuery implements ca_2, x7_2 {

    /**
     * Only j reads it; i writes the same mutation for every mode.
     */
    public final int mode;

    public final ArrayList arrayList;

    public GiftCardsQuery(ArrayList arrayList, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.arrayList = arrayList;
                break;
            default:
                this.arrayList = arrayList;
                break;
        }
    }

    @Override
    public void i(w7_2 n) {
        List arrayList = this.arrayList;
        e_2 checkoutId = BelritoApplication.instance.checkout.getId();

        n.b("checkoutGiftCardsAppend");
        n.a.append("(giftCardCodes:");
        n.a.append('[');
        String separator = "";
        // Each element is cast to String, so any other element type throws ClassCastException;
        // codes A and B give two written values with one comma between them inside [], and an
        // empty list gives [].
        for (String str : (List<String>) arrayList) {
            n.a.append(separator);
            g_2.a(n.a, str.toString());
            separator = ",";
        }
        n.a.append(']');
        n.a.append(",checkoutId:");
        g_2.a(n.a, checkoutId.a);
        n.a.append(')');
        n.a.append('{');

        StringBuilder sb = n.a;
        androidx.constraintlayout.core.state.l_2.a(sb, "checkoutUserErrors", '{', "code", ',');
        sb.append("field");
        sb.append(',');
        sb.append("message");
        sb.append('}');

        // The checkout selection follows the error block after a comma, and CheckoutQueryWriter
        // fills it through a p2_2 over the same buffer.
        CheckoutQueryWriter query = new CheckoutQueryWriter();
        sb.append(',');
        sb.append("checkout");
        sb.append('{');
        query.c(new p2_2(sb));
        sb.append('}');
        n.a.append('}');
    }

    @Override
    public void j(ba_2 w) {
        switch (mode) {
            case 0:
                w.f(this.arrayList, NodeFieldSets.NODE_FIELDS);
                return;
            default:
                // Each element is cast to e_2 and its a value is written, so an empty list yields
                // ids:[].
                List list2 = this.arrayList;
                w.b("nodes");
                w.a.append("(ids:");
                w.a.append('[');
                String separator = "";
                for (e_2 globalId : (List<e_2>) list2) {
                    w.a.append(separator);
                    g_2.a(w.a, globalId.a);
                    separator = ",";
                }
                w.a.append(']');
                w.a.append(')');
                w.a.append('{');

                // The fields for each node come from ProductQueryWriter, applied through a
                // fragment writer on the same buffer; the final '}' closes the nodes selection.
                new z7_2(w.a).f(new ProductQueryWriter());
                w.a.append('}');
                return;
        }
    }
}
