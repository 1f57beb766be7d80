/*
 * Appends the full checkout selection set to writer.query in a fixed order and is used through the
 * q2_2 interface. It writes the same money blocks, scalar fields, discount applications, gift
 * cards and shipping address as CheckoutMinimalQueryWriter. It also adds customAttributes,
 * availableShippingRates and shippingLine. Other differences are that it passes FieldSet.FIRST,
 * fills discount nodes from ProviderSlot.VARIANT_1 and ends with FIRST_PAGE and WITH_INFO. Each
 * nested block's braces are appended by hand, so field order and brace balance depend on the exact
 * sequence of calls.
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
import app.product.detail.ProviderSlot;
import com.shopify.buy3.b_2.d_2;
import com.shopify.buy3.b_2.k6_2;
import com.shopify.buy3.b_2.p2_2;
import com.shopify.buy3.b_2.q2_2;
import com.shopify.buy3.b_2.v4_2;
import java.util.HashSet;
import java.util.Set;

public class CheckoutQueryWriter implements q2_2 {
    @Override
    public void c(p2_2 writer) {
        writer.addField("lineItemsSubtotalPrice");
        writer.query.append('{');
        PairAppender.appendFields(writer.query, "amount", ',', "currencyCode");
        writer.query.append('}');
        writer.d(FieldSet.FIRST);
        // Each custom attribute is requested with its key and value.
        writer.addField("customAttributes");
        writer.query.append('{');
        PairAppender.appendFields(writer.query, "key", ',', "value");
        writer.query.append('}');
        writer.addField("note");
        writer.addField("webUrl");
        writer.addField("email");
        writer.addField("taxesIncluded");
        writer.addField("taxExempt");
        writer.addField("requiresShipping");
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
        final Set specifiedArguments = new HashSet<>();
        // Worked through: first is 10, the fresh set accepts "first", and the builder gets
        // "(first:" then 10 and, because argumentState is 0, a closing ")".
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
        writer.query.append('{');
        final StringBuilder edges = writer.query;
        edges.append("edges");
        edges.append('{');
        // Node fields come from ProviderSlot.VARIANT_1, not from VariantNodeFields, so each
        // discount node can hold different fields than in the minimal writer.
        ProviderSlot lineItemNodeFields = ProviderSlot.VARIANT_1;
        edges.append("node");
        edges.append('{');
        lineItemNodeFields.writeDiscountApplications(new v4_2(edges));
        edges.append('}').append('}');
        writer.query.append('}');
        writer.addField("totalPrice");
        writer.query.append('{');
        PairAppender.appendFields(writer.query, "amount", ',', "currencyCode");
        writer.query.append('}');
        writer.addField("appliedGiftCards");
        writer.query.append('{');
        // giftCards is the same builder as writer.query, so the later closing brace ends the
        // appliedGiftCards block opened above.
        final StringBuilder giftCards;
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
        l_2.a(giftCards.append('{'), "amount", ',', "currencyCode", '}');
        writer.query.append('}');
        writer.addField("shippingAddress");
        writer.query.append('{');
        // Thirteen address fields are written through one k6_2 over the shared builder: three
        // groups of four and then phone.
        final k6_2 address = new k6_2(writer.query);
        p_2.a(address, "formattedArea", "company", "address1", "countryCodeV2");
        q_2.a(address, "address2", "city", "province", "country");
        q_2.a(address, "zip", "firstName", "lastName", "name");
        address.addField("phone");
        writer.query.append('}');
        // Shipping rates nest two levels: ready, then a shippingRates list whose items hold
        // handle, a price with amount and currencyCode, and title. The helper calls open the price
        // and shippingRates blocks, which the appended '}' characters close in reverse order
        // before the outer brace.
        writer.addField("availableShippingRates");
        writer.query.append('{');
        final StringBuilder shippingRates = writer.query;
        l_2.a(shippingRates, "ready", ',', "shippingRates", '{');
        l_2.a(shippingRates, "handle", ',', "price", '{');
        l_2.a(shippingRates, "amount", ',', "currencyCode", '}');
        s_2.a(shippingRates, ',', "title", '}');
        writer.query.append('}');
        // shippingLine has the same handle, price and title shape as a single rate but no ready
        // flag.
        writer.addField("shippingLine");
        writer.query.append('{');
        final StringBuilder shippingLine = writer.query;
        l_2.a(shippingLine, "handle", ',', "price", '{');
        l_2.a(shippingLine, "amount", ',', "currencyCode", '}');
        shippingLine.append(',').append("title");
        writer.query.append('}');
        // Ends with FIRST_PAGE and WITH_INFO, the opposite choices from
        // CheckoutMinimalQueryWriter.
        writer.e(PageRequest.FIRST_PAGE, PageFields.WITH_INFO);
    }
}
