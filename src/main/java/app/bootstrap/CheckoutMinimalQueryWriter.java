/*
 * Appends a checkout selection set to the StringBuilder held in writer.query, in a fixed field
 * order, and is used through the q2_2 interface. Money fields are written as a field name followed
 * by an amount/currencyCode block. Discount applications get a first:10 argument and an edges/node
 * block filled by VariantNodeFields, while gift cards and the shipping address use nested writers
 * over the same builder. Compared with CheckoutQueryWriter, it passes FieldSet.SECOND, ends with
 * NEXT_PAGE and WITHOUT_INFO, and leaves out custom attributes, shipping rates and the shipping
 * line.
 */
package app.bootstrap;

import androidx.appcompat.view.a_2;
import androidx.constraintlayout.core.state.PairAppender;
import androidx.constraintlayout.core.state.l_2;
import androidx.constraintlayout.core.state.p_2;
import androidx.constraintlayout.core.state.q_2;
import androidx.constraintlayout.core.state.s_2;
import app.fragments.FieldSet;
import app.fragments.PageFields;
import app.fragments.PageRequest;
import app.graph.QueryWriter;
import app.variants.VariantNodeFields;
import com.shopify.buy3.b_2.d_2;
import com.shopify.buy3.b_2.k6_2;
import com.shopify.buy3.b_2.p2_2;
import com.shopify.buy3.b_2.q2_2;
import com.shopify.buy3.b_2.v4_2;
import java.util.HashSet;
import java.util.Set;

public class CheckoutMinimalQueryWriter implements q2_2 {
    @Override
    public void c(p2_2 writer) {
        // Braces are appended by hand around each nested block, so any field added or removed here
        // must keep every '{' matched by a '}'.
        writer.addField("lineItemsSubtotalPrice");
        writer.query.append('{');
        PairAppender.appendFields(writer.query, "amount", ',', "currencyCode");
        writer.query.append('}');
        writer.d(FieldSet.SECOND);
        writer.addField("note");
        writer.addField("webUrl");
        writer.addField("email");
        writer.addField("taxesIncluded");
        writer.addField("taxExempt");
        writer.addField("requiresShipping");
        // paymentDue gets its own amount/currency block, and so do subtotalPrice, totalTax and
        // totalPrice below.
        writer.addField("paymentDue");
        writer.query.append('{');
        PairAppender.appendFields(writer.query, "amount", ',', "currencyCode");
        writer.query.append('}');
        writer.addField("subtotalPrice");
        writer.query.append('{');
        PairAppender.appendFields(writer.query, "amount", ',', "currencyCode");
        writer.query.append('}');
        writer.addField("totalTax");
        writer.query.append('{');
        PairAppender.appendFields(writer.query, "amount", ',', "currencyCode");
        writer.query.append('}');
        writer.addField("ready");
        writer.addField("currencyCode");
        writer.addField("discountApplications");
        // argument list "(first:10)" for the discount applications connection
        final StringBuilder arguments = writer.query;
        // Worked through: first is 10, the fresh set accepts "first", the builder gets "(first:"
        // and then 10, and argumentState 0 adds the closing ")".
        final Set specifiedArguments = new HashSet<>();
        final Integer first = 10;
        int argumentState;
        if (first != null) {
            if (!specifiedArguments.add("first")) {
                throw new RuntimeException(a_2.a("Already specified argument ", "first"));
            }
            s_2.a(arguments, '(', "first", ':');
            writer.query.append(first);
            argumentState = 0;
        } else {
            argumentState = 1;
        }
        if (argumentState == 0) {
            arguments.append(')');
        }
        // The connection is written as edges{node{...}}, with the node fields supplied by
        // VariantNodeFields through a v4_2 over the same builder; the two braces after it close
        // node and edges, and the next brace closes the connection.
        writer.query.append('{');
        final StringBuilder edges = writer.query;
        edges.append("edges");
        edges.append('{');
        VariantNodeFields variantNodeFields = VariantNodeFields.INSTANCE;
        edges.append("node");
        edges.append('{');
        variantNodeFields.d(new v4_2(edges));
        edges.append('}').append('}');
        writer.query.append('}');
        writer.addField("totalPrice");
        writer.query.append('{');
        PairAppender.appendFields(writer.query, "amount", ',', "currencyCode");
        writer.query.append('}');
        writer.addField("appliedGiftCards");
        writer.query.append('{');
        final StringBuilder giftCards;
        // giftCards is the same object as writer.query, so the brace appended after the gift card
        // fields closes the block opened just above.
        final QueryWriter<d_2> nested = new d_2(giftCards = writer.query);
        nested.addField("balance");
        giftCards.append('{');
        giftCards.append("amount");
        s_2.a(giftCards, ',', "currencyCode", '}');
        nested.addField("amountUsed");
        giftCards.append('{');
        giftCards.append("amount");
        s_2.a(giftCards, ',', "currencyCode", '}');
        nested.addField("lastCharacters");
        nested.addField("presentmentAmountUsed");
        // presentmentAmountUsed gets the same amount/currency block as balance and amountUsed,
        // appended in a single helper call.
        l_2.a(giftCards.append('{'), "amount", ',', "currencyCode", '}');
        writer.query.append('}');
        writer.addField("shippingAddress");
        writer.query.append('{');
        // The address block names thirteen fields, three groups of four and then phone, all
        // written through one k6_2 over the shared builder before the closing brace.
        final k6_2 address = new k6_2(writer.query);
        p_2.a(address, "formattedArea", "company", "address1", "countryCodeV2");
        q_2.a(address, "address2", "city", "province", "country");
        q_2.a(address, "zip", "firstName", "lastName", "name");
        address.addField("phone");
        writer.query.append('}');
        // Passes NEXT_PAGE and WITHOUT_INFO here, where CheckoutQueryWriter passes FIRST_PAGE and
        // WITH_INFO.
        writer.e(PageRequest.NEXT_PAGE, PageFields.WITHOUT_INFO);
    }
}
