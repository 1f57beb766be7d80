/*
 * Gathers callbacks for several interfaces into one class. Query writers append order, discount,
 * customer, checkout and image selections to a shared StringBuilder. The class also holds a media
 * codec ranking function, a Bundle decoder that builds a period object, and a function that turns
 * a Throwable into a thrown SynchronizationException. The constructor discards its argument, so
 * the VARIANT constants differ only in identity. In the writers each append lands right after the
 * previous one on the same builder, so every brace a method opens must be closed later in that
 * method.
 */
package app.product.detail;

import android.os.Bundle;

import app.bootstrap.CheckoutMinimalQueryWriter;
import app.bootstrap.ProductQueryBuilder;
import app.callbacks2.MultiCallbacks;
import app.callbacks2.QueryFieldWriter;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

import java.util.HashSet;
import java.util.regex.Pattern;

import fragments.FragmentAppender;
import mediautil.DeviceInfo;
import transport.Encoding;

import persistence.EventStore;

public final class ProviderSlot implements EventStore.Function, com.google.android.exoplayer2.f_2.a_2, MediaCodecUtil.f_2, com.google.crypto.tink.internal.d_2.a_2, com.shopify.buy3.b_2.a8_2, com.shopify.buy3.b_2.h4_2, com.shopify.buy3.b_2.v5_2 {

    public static final ProviderSlot VARIANT_1 = new ProviderSlot(1);
    public static final ProviderSlot VARIANT_2 = new ProviderSlot(2);
    public static final ProviderSlot VARIANT_3 = new ProviderSlot(3);
    public static final ProviderSlot VARIANT_6 = new ProviderSlot(6);
    public static final ProviderSlot VARIANT_9 = new ProviderSlot(9);

    /**
     * The kind argument is not stored, and no method here branches on a variant.
     */
    public ProviderSlot(int kind) {
    }

    /**
     * Emits two inline fragments, a code-based application with a code field and an automatic one
     * with a title instead. Each has a value block that covers both the percentage and the money
     * shape, in different orders. Each fragment ends with the '}' appended to writer2's builder
     * after its value block closes.
     */
    public void writeDiscountApplications(com.shopify.buy3.b_2.v4_2 writer2) {
        StringBuilder codeBuilder = writer2.builder;
        writer2.fragment("DiscountCodeApplication");
        androidx.constraintlayout.core.state.l_2.a(codeBuilder, "code", ',', "applicable", ',');
        androidx.constraintlayout.core.state.l_2.a(codeBuilder, "targetType", ',', "targetSelection", ',');
        codeBuilder.append("allocationMethod");
        codeBuilder.append(',');
        codeBuilder.append("value");
        codeBuilder.append('{');
        // Wraps the same builder, so the fragments written through it land inside the value braces
        // opened just above.
        query.QueryWriter<com.shopify.buy3.b_2.d9_2> discountApplicationValue = new com.shopify.buy3.b_2.d9_2(codeBuilder);
        discountApplicationValue.fragment("PricingPercentageValue");
        codeBuilder.append("percentage");
        codeBuilder.append('}');
        discountApplicationValue.fragment("MoneyV2");
        androidx.constraintlayout.core.state.l_2.a(codeBuilder, "currencyCode", ',', "amount", '}');
        codeBuilder.append('}');
        writer2.builder.append('}');
        StringBuilder automaticBuilder = writer2.builder;
        writer2.fragment("AutomaticDiscountApplication");
        androidx.constraintlayout.core.state.l_2.a(automaticBuilder, "title", ',', "targetType", ',');
        androidx.constraintlayout.core.state.l_2.a(automaticBuilder, "targetSelection", ',', "allocationMethod", ',');
        automaticBuilder.append("value");
        automaticBuilder.append('{');
        com.shopify.buy3.b_2.d9_2 discountApplicationValue1 = new com.shopify.buy3.b_2.d9_2(automaticBuilder);
        discountApplicationValue1.fragment("MoneyV2");
        // Here MoneyV2 comes first and is closed by the '}' after currencyCode, and the percentage
        // fragment is written last.
        androidx.constraintlayout.core.state.l_2.a(automaticBuilder, "amount", ',', "currencyCode", '}');
        FragmentAppender.append(discountApplicationValue1, "PricingPercentageValue", automaticBuilder, "percentage", '}');
        automaticBuilder.append('}');
        writer2.builder.append('}');
    }

    @Override
    public int d(Object item) {
        com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) item;
        Pattern pattern = MediaCodecUtil.a;
        String name = codecInfo.a;
        // Ranks a codec by name. Names starting with OMX.google or c2.android score 1, the MTK raw
        // audio decoder scores -1 only below SDK 26, and all others score 0. So
        // c2.android.aac.decoder gives 1, and OMX.MTK.AUDIO.DECODER.RAW gives -1 on SDK 25 but 0
        // on SDK 26.
        return (name.startsWith("OMX.google") || name.startsWith("c2.android")) ? 1 : DeviceInfo.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        // Each missing key falls back to a default: window index 0, the fixed negative duration
        // literal, position 0 and false for the ad flag.
        int latestWindowIndex = bundle.getInt(com.google.android.exoplayer2.a0_2.b_2.f(0), 0);
        long latestDurationUs = bundle.getLong(com.google.android.exoplayer2.a0_2.b_2.f(1), -9223372036854775807L);
        long latestPositionUs = bundle.getLong(com.google.android.exoplayer2.a0_2.b_2.f(2), 0L);
        boolean latestIsAd = bundle.getBoolean(com.google.android.exoplayer2.a0_2.b_2.f(3));
        Bundle adBundle = bundle.getBundle(com.google.android.exoplayer2.a0_2.b_2.f(4));
        // Without a nested ad bundle the shared AdPlaybackState.n is used. Otherwise the bundle is
        // decoded through the e method of AdPlaybackState.p, which must be a MultiCallbacks.
        AdPlaybackState ads = adBundle != null ? (AdPlaybackState) ((MultiCallbacks) AdPlaybackState.p).e(adBundle) : AdPlaybackState.n;
        com.google.android.exoplayer2.a0_2.b_2 period = new com.google.android.exoplayer2.a0_2.b_2();
        // The first two arguments are null, so only the values read from the Bundle are set on the
        // new period.
        period.g(null, null, latestWindowIndex, latestDurationUs, latestPositionUs, ads, latestIsAd);
        return period;
    }

    /**
     * Writes the whole order selection onto order.builder. Scalar fields go through field(), and
     * each money field is followed by an inline brace block holding amount and currencyCode.
     * discountApplications, successfulFulfillments and lineItems each take a (first:n) argument,
     * and discountApplications and lineItems then open edges and node blocks.
     */
    public void writeOrderFields(com.shopify.buy3.b_2.l8_2 order) {

        order.field("financialStatus");
        order.field("fulfillmentStatus");
        order.field("originalTotalPrice");
        {
            order.builder.append('{');
            {
                androidx.constraintlayout.core.state.PairAppender.appendFields(order.builder, "amount", ',', "currencyCode");
            }
            order.builder.append('}');
        }
        order.field("currentTotalTax");
        {
            order.builder.append('{');
            {
                // The pair order differs between blocks, so currentTotalTax lists currencyCode
                // before amount; both fields are written either way.
                androidx.constraintlayout.core.state.PairAppender.appendFields(order.builder, "currencyCode", ',', "amount");
            }
            order.builder.append('}');
        }
        order.field("currentTotalPrice");
        {
            order.builder.append('{');
            {
                androidx.constraintlayout.core.state.PairAppender.appendFields(order.builder, "amount", ',', "currencyCode");
            }
            order.builder.append('}');
        }
        order.field("currentSubtotalPrice");
        {
            order.builder.append('{');
            {
                androidx.constraintlayout.core.state.PairAppender.appendFields(order.builder, "currencyCode", ',', "amount");
            }
            order.builder.append('}');
        }
        order.field("canceledAt");
        order.field("cancelReason");
        order.field("statusUrl");
        order.field("discountApplications");
        StringBuilder discountApplications = order.builder;
        HashSet<String> discountArguments = new HashSet<>();
        // With discountFirst fixed at 1 this writes (first:1) right after the field name. The
        // closing parenthesis is added only when an argument was written, so an empty argument
        // list leaves no parentheses.
        Integer discountFirst = 1;
        int discountNoArguments;
        // Writes the "(first:n)" argument list, rejecting a repeated argument
        if (discountFirst != null) {
            if (!discountArguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.s_2.a(discountApplications, '(', "first", ':');
            order.builder.append(discountFirst);
            discountNoArguments = 0;
        } else {
            discountNoArguments = 1;
        }
        if (discountNoArguments == 0) {
            discountApplications.append(')');
        }
        order.builder.append('{');
        StringBuilder discountEdges = order.builder;
        discountEdges.append("edges");
        discountEdges.append('{');
        // writeDiscountApplications reads no instance state, so any ProviderSlot would write the
        // same text.
        ProviderSlot discountQuery = ProviderSlot.VARIANT_1;
        discountEdges.append("node");
        discountEdges.append('{');
        discountQuery.writeDiscountApplications(new com.shopify.buy3.b_2.v4_2(discountEdges));
        // Closes node and then edges; the next line closes the discountApplications block.
        discountEdges.append('}').append('}');
        order.builder.append('}');
        order.field("currencyCode");
        order.field("customerUrl");
        order.field("email");
        order.field("orderNumber");
        order.field("phone");
        order.field("processedAt");
        order.field("shippingDiscountAllocations");
        {
            order.builder.append('{');
            {
                // Produces allocatedAmount{amount,currencyCode}: the '}' below closes
                // allocatedAmount, and the outer one closes shippingDiscountAllocations.
                androidx.constraintlayout.core.state.l_2.a(order.builder, "allocatedAmount", '{', "amount", ',');
                order.builder.append("currencyCode");
                order.builder.append('}');
            }
            order.builder.append('}');
        }
        order.field("totalPrice");
        {
            order.builder.append('{');
            {
                androidx.constraintlayout.core.state.PairAppender.appendFields(order.builder, "amount", ',', "currencyCode");
            }
            order.builder.append('}');
        }
        order.field("totalRefunded");
        {
            order.builder.append('{');
            {
                androidx.constraintlayout.core.state.PairAppender.appendFields(order.builder, "amount", ',', "currencyCode");
            }
            order.builder.append('}');
        }
        order.field("totalShippingPrice");
        {
            order.builder.append('{');
            {
                androidx.constraintlayout.core.state.PairAppender.appendFields(order.builder, "amount", ',', "currencyCode");
            }
            order.builder.append('}');
        }
        order.field("totalTax");
        {
            order.builder.append('{');
            {
                androidx.constraintlayout.core.state.PairAppender.appendFields(order.builder, "amount", ',', "currencyCode");
            }
            order.builder.append('}');
        }
        order.field("subtotalPrice");
        {
            order.builder.append('{');
            {
                androidx.constraintlayout.core.state.PairAppender.appendFields(order.builder, "amount", ',', "currencyCode");
            }
            order.builder.append('}');
        }
        order.field("customerLocale");
        order.field("shippingAddress");
        {
            order.builder.append('{');
            {
                // The address writer wraps the same builder, so its fields go inside the
                // shippingAddress braces, and zip is the last field before the closing brace.
                com.shopify.buy3.b_2.k6_2 builder = new com.shopify.buy3.b_2.k6_2(order.builder);
                androidx.constraintlayout.core.state.p_2.a(builder, "formattedArea", "company", "address1", "countryCodeV2");
                androidx.constraintlayout.core.state.q_2.a(builder, "address2", "city", "province", "country");
                androidx.constraintlayout.core.state.q_2.a(builder, "firstName", "lastName", "name", "phone");
                builder.field("zip");
            }
            order.builder.append('}');
        }
        order.field("successfulFulfillments");
        StringBuilder fulfillments = order.builder;
        HashSet<String> fulfillmentArguments = new HashSet<>();
        // Fulfillments, their line items and the order's own line items are all requested with
        // first set to 250, which writes (first:250).
        Integer fulfillmentFirst = 250;
        int fulfillmentNoArguments;
        if (fulfillmentFirst != null) {
            if (!fulfillmentArguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.s_2.a(fulfillments, '(', "first", ':');
            order.builder.append(fulfillmentFirst);
            fulfillmentNoArguments = 0;
        } else {
            fulfillmentNoArguments = 1;
        }
        if (fulfillmentNoArguments == 0) {
            fulfillments.append(')');
        }
        order.builder.append('{');
        StringBuilder fulfillment = order.builder;
        fulfillment.append("trackingInfo");
        new HashSet<String>();
        fulfillment.append('{');
        fulfillment.append("url");
        fulfillment.append(',');
        // After url, this finishes the first trackingInfo block and adds trackingCompany, so the
        // following ',' comes before fulfillmentLineItems.
        androidx.constraintlayout.core.state.ArgumentAppender.appendFields(fulfillment, "number", '}', ',', "trackingCompany");
        fulfillment.append(',');
        fulfillment.append("fulfillmentLineItems");
        HashSet<String> fulfillmentLineItemArguments = new HashSet<>();
        Integer fulfillmentLineItemFirst = 250;
        int fulfillmentLineItemNoArguments;
        if (fulfillmentLineItemFirst != null) {
            if (!fulfillmentLineItemArguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            fulfillment.append('(');
            fulfillment.append("first");
            fulfillment.append(':');
            fulfillment.append(fulfillmentLineItemFirst);
            fulfillmentLineItemNoArguments = 0;
        } else {
            fulfillmentLineItemNoArguments = 1;
        }
        if (fulfillmentLineItemNoArguments == 0) {
            fulfillment.append(')');
        }
        // These four calls descend through edges, node, lineItem and variant, writing cursor,
        // quantity, title and quantity on the way and leaving each block open. The brace on the
        // next line opens the variant selection.
        androidx.constraintlayout.core.state.t_2.a(fulfillment, '{', "edges", '{', "cursor");
        androidx.constraintlayout.core.state.t_2.a(fulfillment, ',', "node", '{', "quantity");
        androidx.constraintlayout.core.state.t_2.a(fulfillment, ',', "lineItem", '{', "title");
        androidx.constraintlayout.core.state.t_2.a(fulfillment, ',', "quantity", ',', "variant");
        fulfillment.append('{');
        query.QueryWriter variant = new com.shopify.buy3.b_2.x9_2(fulfillment);
        variant.field("requiresShipping");
        variant.field("title");
        variant.field("product");
        variant.builder.append('{');
        // Product fields are left to ProductQuery.TITLE, through a writer on the same builder.
        ProductQuery.TITLE.a(new com.shopify.buy3.b_2.q9_2(variant.builder));
        variant.builder.append('}');
        variant.field("price");
        {
            variant.builder.append('{');
            {
                androidx.constraintlayout.core.state.PairAppender.appendFields(variant.builder, "amount", ',', "currencyCode");
            }
            variant.builder.append('}');
        }
        variant.field("compareAtPrice");
        {
            variant.builder.append('{');
            {
                androidx.constraintlayout.core.state.PairAppender.appendFields(variant.builder, "amount", ',', "currencyCode");
            }
            variant.builder.append('}');
        }
        variant.field("image");
        {
            variant.builder.append('{');
            // Unlike b, this writes no id field; only the fields from d() appear inside image.
            new com.shopify.buy3.b_2.u5_2(variant.builder).d();
            variant.builder.append('}');
        }
        // The five braces close variant, lineItem, node, edges and the fulfillmentLineItems block,
        // in that order. A second trackingInfo selection with url and number is then added to the
        // fulfillment.
        StringBuilder trackingInfo = fulfillment.append('}').append('}').append('}').append('}').append('}').append(',')
                .append("trackingInfo");
        new HashSet<String>();
        trackingInfo.append('{').append("url").append(',').append("number").append('}');
        // Closes the successfulFulfillments block that was opened after its arguments.
        order.builder.append('}');
        order.field("lineItems");
        StringBuilder lineItems = order.builder;
        HashSet<String> lineItemsArguments = new HashSet<>();
        Integer lineItemsFirst = 250;
        int lineItemsNoArguments;
        if (lineItemsFirst != null) {
            if (!lineItemsArguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.s_2.a(lineItems, '(', "first", ':');
            order.builder.append(lineItemsFirst);
            lineItemsNoArguments = 0;
        } else {
            lineItemsNoArguments = 1;
        }
        if (lineItemsNoArguments == 0) {
            lineItems.append(')');
        }
        order.builder.append('{');
        StringBuilder lineItemEdges = order.builder;
        // Opens edges and writes cursor before the node selection.
        androidx.constraintlayout.core.state.l_2.a(lineItemEdges, "edges", '{', "cursor", ',');
        lineItemEdges.append("node");
        lineItemEdges.append('{');
        com.shopify.buy3.b_2.k8_2 lineItemNode = new com.shopify.buy3.b_2.k8_2(lineItemEdges);
        lineItemNode.field("discountedTotalPrice");
        androidx.constraintlayout.core.state.t_2.a(lineItemEdges, '{', "amount", ',', "currencyCode");
        lineItemEdges.append('}');
        lineItemNode.field("currentQuantity");
        lineItemNode.field("originalTotalPrice");
        androidx.constraintlayout.core.state.t_2.a(lineItemEdges, '{', "currencyCode", ',', "amount");
        // append returns the same builder, so nodeEnd is just another name for lineItemEdges.
        StringBuilder nodeEnd = lineItemEdges.append('}');
        lineItemNode.field("quantity");
        lineItemNode.field("title");
        // A ProductQueryBuilder passed to d() writes the line item's remaining selection.
        lineItemNode.d(new ProductQueryBuilder());
        // Closes node and edges; the line after closes the lineItems block, so the order selection
        // ends balanced.
        nodeEnd.append('}').append('}');
        order.builder.append('}');
    }

    @Override
    public void b(com.shopify.buy3.b_2.u5_2 image) {
        // Writes id, then the fields that d() adds.
        image.field("id");
        image.d();
    }

    @Override
    public void i(com.shopify.buy3.b_2.g4_2 customer) {
        // The helper writes id, firstName, lastName and phone in that order, and email is added
        // last.
        QueryFieldWriter.appendFields(customer, "id", "firstName", "lastName", "phone");
        {
            customer.field("email");
        }
    }

    @Override
    public void f(com.shopify.buy3.b_2.z7_2 checkout) {
        // All checkout fields come from CheckoutMinimalQueryWriter.
        checkout.d(new CheckoutMinimalQueryWriter());
    }

    @Override
    public Object apply(Object input) {
        // Never returns: the input must be a Throwable, and it becomes the cause of the
        // SynchronizationException thrown below.
        Throwable cause = (Throwable) input;
        Encoding encoding = EventStore.ENCODING;
        throw new SynchronizationException("Timed out while trying to open db.", cause);
    }
}
