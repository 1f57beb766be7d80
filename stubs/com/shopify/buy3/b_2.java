// Stand-in for the Storefront SDK's schema class (scrambled com.shopify.buy3.b_2; readable
// Storefront): query classes write GraphQL text, response classes read the fields of the answer,
// definition interfaces let callers fill a selection, enums and inputs are written as arguments.
package com.shopify.buy3;

import java.util.List;


@SuppressWarnings({"rawtypes", "unchecked"})
public class b_2 {
    static {
        p9.a_2.TYPES.put("QueryRoot", aa_2::new);
        p9.a_2.TYPES.put("Mutation", v7_2::new);
        p9.a_2.TYPES.put("Checkout", l1_2::new);
        p9.a_2.TYPES.put("Product", e9_2::new);
        p9.a_2.TYPES.put("Collection", u2_2::new);
        p9.a_2.TYPES.put("CollectionConnection", v2_2::new);
        p9.a_2.TYPES.put("CollectionEdge", x2_2::new);
        p9.a_2.TYPES.put("PageInfo", q8_2::new);
        p9.a_2.TYPES.put("MailingAddress", g6_2::new);
        p9.a_2.TYPES.put("MailingAddressConnection", h6_2::new);
        p9.a_2.TYPES.put("MailingAddressEdge", i6_2::new);
        p9.a_2.TYPES.put("OrderConnection", d8_2::new);
        p9.a_2.TYPES.put("Order", b8_2::new);
        p9.a_2.TYPES.put("Shop", lb_2::new);
        p9.a_2.TYPES.put("Customer", q3_2::new);
        p9.a_2.TYPES.put("CheckoutCompleteFreePayload", c2_2::new);
        p9.a_2.TYPES.put("CheckoutUserError", t2_2::new);
        p9.a_2.TYPES.put("Payment", t8_2::new);
        p9.a_2.TYPES.put("CustomerAccessTokenRenewPayload", w3_2::new);
        p9.a_2.TYPES.put("CustomerAccessToken", r3_2::new);
        p9.a_2.TYPES.put("SearchResultItemEdge", ka_2::new);
        p9.a_2.TYPES.put("SearchResultItemConnection", ia_2::new);
        p9.a_2.TYPES.put("ProductConnection", g9_2::new);
        p9.a_2.TYPES.put("ProductEdge", j9_2::new);
        p9.a_2.TYPES.put("Page", n8_2::new);
        p9.a_2.TYPES.put("CheckoutLineItem", CheckoutLineItem::new);
        p9.a_2.TYPES.put("ProductVariant", ProductVariantNode::new);
        p9.a_2.TYPES.put("OrderLineItem", h8_2::new);
        p9.a_2.TYPES.put("OrderLineItemEdge", j8_2::new);
        p9.a_2.TYPES.put("OrderLineItemConnection", OrderLineItemConnection::new);
        p9.a_2.TYPES.put("ShippingRate", kb_2::new);
        p9.a_2.TYPES.put("Filter", Filter::new);
        p9.a_2.TYPES.put("FilterValue", FilterValue::new);
        p9.a_2.TYPES.put("Article", f_2::new);
        p9.a_2.TYPES.put("Blog", Blog::new);
        p9.a_2.TYPES.put("Image", Image::new);
        p9.a_2.TYPES.put("MoneyV2", MoneyV2::new);
        p9.a_2.TYPES.put("AvailableShippingRates", AvailableShippingRates::new);
        p9.a_2.TYPES.put("CheckoutLineItemConnection", CheckoutLineItemConnection::new);
        p9.a_2.TYPES.put("CheckoutLineItemEdge", h2_2::new);
        p9.a_2.TYPES.put("CheckoutGiftCardsAppendPayload", c2_2::new);
        p9.a_2.TYPES.put("OrderEdge", e8_2::new);
        p9.a_2.TYPES.put("ProductVariantEdge", u9_2::new);
        p9.a_2.TYPES.put("AppliedGiftCard", c_2::new);
    }

    /** Input object written as a GraphQL argument value: its set fields by name. */
    public abstract static class Input {
        protected void write(StringBuilder sb) {
        }

        /** Writes this input object as a GraphQL argument value. */
        public void a(StringBuilder sb) {
            writeValue(sb, this);
        }
    }

    /** Writes name(args){selection}: the arguments through the writer, the selection by the callback. */
    static void connection(p9.g_2<?> query, String name, java.util.function.Consumer<graphql.Arguments> args,
            Runnable selection) {
        connection(query, name, new graphql.Arguments(query.a), args, selection);
    }

    /** As above, with the connection's own arguments type. */
    static <A extends graphql.Arguments> void connection(p9.g_2<?> query, String name, A arguments,
            java.util.function.Consumer<A> args, Runnable selection) {
        query.b(name);
        args.accept(arguments);
        if (!arguments.c) {
            query.a.append(')');
        }
        query.a.append('{');
        selection.run();
        query.a.append('}');
    }

    static void writeValue(StringBuilder sb, Object value) {
        if (value instanceof p9.f_2) {
            value = ((p9.f_2) value).a;
        }
        if (value == null) {
            sb.append("null");
        } else if (value instanceof String) {
            p9.g_2.a(sb, (String) value);
        } else if (value instanceof p9.e_2) {
            p9.g_2.a(sb, ((p9.e_2) value).a);
        } else if (value instanceof Input) {
            sb.append('{');
            ((Input) value).write(sb);
            sb.append('}');
        } else if (value instanceof List) {
            sb.append('[');
            for (Object item : (List) value) {
                writeValue(sb, item);
                // Each item is followed by a comma, so a list of a and b is written as [a,b,]. The
                // SDK writes commas only between items. GraphQL reads both forms alike, since it
                // treats commas as whitespace.
                sb.append(',');
            }
            sb.append(']');
        } else {
            sb.append(value);
        }
    }

    static void writeField(StringBuilder sb, String name, Object value) {
        if (value != null && !(value instanceof p9.f_2 && !((p9.f_2) value).i)) {
            sb.append(name).append(':');
            writeValue(sb, value);
            // Every written field ends in a comma, so an input with only city and zip set comes
            // out as {city:…,zip:…,}. As with lists, GraphQL ignores the trailing comma that the
            // SDK does not write.
            sb.append(',');
        }
    }

    /** A query without directives. */
    public static QueryRootQuery b(ca_2 definition) {
        return c(java.util.Collections.emptyList(), definition);
    }

    public static QueryRootQuery c(List directives, ca_2 definition) {
        StringBuilder sb = new StringBuilder("query");
        for (Object directive : directives) {
            sb.append(' ').append(directive);
        }
        QueryRootQuery query = new QueryRootQuery(sb.append('{'));
        definition.j(query);
        sb.append('}');
        return query;
    }

    // "? extends Object" (not a raw List) lets Kotlin callers pass Collections.emptyList().
    public static MutationQuery a(List<? extends Object> directives, x7_2 definition) {
        StringBuilder sb = new StringBuilder("mutation");
        for (Object directive : directives) {
            sb.append(' ').append(directive);
        }
        MutationQuery query = new MutationQuery(sb.append('{'));
        definition.i(query);
        sb.append('}');
        return query;
    }

    public static class ba_2 extends query.QueryWriter<ba_2> {
        public ba_2(StringBuilder sb) {
            super(sb);
        }
        @Override
        public String toString() {
            return a.toString();
        }

        public class b_3 extends graphql.Arguments {
            public b_3(StringBuilder sb) {
                super(sb);
            }
        }

        /** Arguments of predictiveSearch (after the query argument written by the caller). */
        public class a_2 extends graphql.Arguments {
            public a_2(StringBuilder sb) {
                super(sb);
                c = false;
                firstArgument = false;
            }
        }

        /** Arguments of search (after the query argument written by the caller). */
        public class c_2 extends graphql.Arguments {
            public c_2(StringBuilder sb) {
                super(sb);
                c = false;
                firstArgument = false;
            }
        }

        /** customer(customerAccessToken:"..."){...} */
        public ba_2 d(String customerAccessToken, h4_2 fields) {
            connection(this, "customer", args -> {
                args.a("customerAccessToken");
                p9.g_2.a(a, customerAccessToken);
            }, () -> fields.i(new g4_2(a)));
            return this;
        }

        /** node(id:"..."){...} */
        public ba_2 e(p9.e_2 id, a8_2 fields) {
            connection(this, "node", args -> {
                args.a("id");
                p9.g_2.a(a, id.a);
            }, () -> fields.f(new z7_2(a)));
            return this;
        }

        /** nodes(ids:[...]){...} */
        public ba_2 f(List<? extends p9.e_2> ids, a8_2 fields) {
            connection(this, "nodes", args -> {
                args.a("ids");
                writeValue(a, ids);
            }, () -> fields.f(new z7_2(a)));
            return this;
        }

    }

    public static class w7_2 extends query.QueryWriter<w7_2> {
        public w7_2(StringBuilder sb) {
            super(sb);
        }
        @Override
        public String toString() {
            return a.toString();
        }

    }

    public static class z7_2 extends query.QueryWriter<z7_2> {
        public z7_2(StringBuilder sb) {
            super(sb);
        }

        /** Adds the fields that the definition writes to this node selection. */
        public z7_2 e(a8_2 fields) {
            fields.f(this);
            return this;
        }

        /** ...on Checkout{...} */
        public z7_2 d(q2_2 fields) {
            c("Checkout");
            fields.c(new p2_2(a));
            a.append('}');
            return this;
        }

        /** ...on Product{...} */
        public z7_2 f(r9_2 fields) {
            c("Product");
            fields.a(new q9_2(a));
            a.append('}');
            return this;
        }
    }

    public static class p2_2 extends query.QueryWriter<p2_2> {
        public p2_2(StringBuilder sb) {
            super(sb);
        }

        /** Arguments of lineItems. */
        public interface a_2 {
            default void a(graphql.Arguments args) {
            }
        }

        /** Adds the fields that the definition writes to this checkout selection. */
        public p2_2 d(q2_2 fields) {
            fields.c(this);
            return this;
        }

        /** appliedGiftCards{...} */
        public p2_2 d(e_2 fields) {
            return sub("appliedGiftCards", new d_2(a), fields::b);
        }

        /** lineItems(args){selection} */
        public p2_2 e(a_2 args, ConnectionDefinition fields) {
            connection(this, "lineItems", args::a, () -> fields.define(new ConnectionQuery(a)));
            return this;
        }

    }

    public static class q9_2 extends query.QueryWriter<q9_2> {
        public q9_2(StringBuilder sb) {
            super(sb);
        }

        /** Arguments of collections (their own type, as lineItems' are another's). */
        public static class b_3 extends graphql.Arguments {
            public b_3(StringBuilder sb) {
                super(sb);
            }
        }

        public interface a_2 {
            default void a(b_3 args) {
            }
        }

        /** collections(args){selection} */
        public q9_2 d(a_2 args, ConnectionDefinition fields) {
            connection(this, "collections", new b_3(a), args::a, () -> fields.define(new ConnectionQuery(a)));
            return this;
        }

        /** Adds the fields that the definition writes to this product selection. */
        public q9_2 e(r9_2 fields) {
            fields.a(this);
            return this;
        }

        /** featuredImage{...} */
        public q9_2 e(v5_2 fields) {
            return sub("featuredImage", new u5_2(a), fields::b);
        }

    }

    public static class v_2 extends query.QueryWriter<v_2> {
        public v_2(StringBuilder sb) {
            super(sb);
        }
        /** Arguments of a blog's articles: the first one opens the list. */
        public class a_2 extends graphql.Arguments {
            public a_2(StringBuilder sb) {
                super(sb);
            }
        }

    }

    public static class d9_2 extends query.QueryWriter<d9_2> {
        public d9_2(StringBuilder sb) {
            super(sb);
        }
    }

    public static class f7_2 extends query.QueryWriter<f7_2> {
        public f7_2(StringBuilder sb) {
            super(sb);
        }
    }

    public static class g4_2 extends query.QueryWriter<g4_2> {
        public g4_2(StringBuilder sb) {
            super(sb);
        }
    }

    public static class h9_2 extends query.QueryWriter<h9_2> {
        public h9_2(StringBuilder sb) {
            super(sb);
        }
    }

    public static class k6_2 extends query.QueryWriter<k6_2> {
        public k6_2(StringBuilder sb) {
            super(sb);
        }

        public k6_2 d() {
            return field("id");
        }
    }

    public static class k8_2 extends query.QueryWriter<k8_2> {
        public k8_2(StringBuilder sb) {
            super(sb);
        }

        /** variant{...} */
        public k8_2 d(y9_2 fields) {
            return sub("variant", new x9_2(a), fields::a);
        }
    }

    public static class l8_2 extends query.QueryWriter<l8_2> {
        public l8_2(StringBuilder sb) {
            super(sb);
        }
    }

    public static class o9_2 extends query.QueryWriter<o9_2> {
        public o9_2(StringBuilder sb) {
            super(sb);
        }
    }

    public static class r8_2 extends query.QueryWriter<r8_2> {
        public r8_2(StringBuilder sb) {
            super(sb);
        }
    }

    public static class u5_2 extends query.QueryWriter<u5_2> {
        public u5_2(StringBuilder sb) {
            super(sb);
        }
        /** Arguments of url. */
        public class a_2 extends graphql.Arguments {
            public a_2(StringBuilder sb) {
                super(sb);
            }

            /** transform:{maxWidth,maxHeight} */
            public a_2 b(w5_2 transform) {
                a("transform");
                writeValue(a, transform);
                return this;
            }
        }

        public void d() {
            b("url");
        }

    }

    public static class u8_2 extends query.QueryWriter<u8_2> {
        public u8_2(StringBuilder sb) {
            super(sb);
        }
    }

    /** Discount application selection (an interface type: fields come through inline fragments). */
    public static class v4_2 extends query.QueryWriter<v4_2> {
        public v4_2(StringBuilder sb) {
            super(sb);
        }

        /** ...on DiscountCodeApplication{...} */
        public v4_2 d(a5_2 fields) {
            c("DiscountCodeApplication");
            fields.writeDiscountFields(new z4_2(a));
            a.append('}');
            return this;
        }
    }

    public static class w6_2 extends query.QueryWriter<w6_2> {
        public w6_2(StringBuilder sb) {
            super(sb);
        }
    }

    public static class x9_2 extends query.QueryWriter<x9_2> {
        public x9_2(StringBuilder sb) {
            super(sb);
        }
    }

    public static class y2_2 extends query.QueryWriter<y2_2> {
        public y2_2(StringBuilder sb) {
            super(sb);
        }

        /** Arguments of products: each is written when not null. */
        public class a_2 extends graphql.Arguments {
            public a_2(StringBuilder sb) {
                super(sb);
            }

            void arg(String name, Object value) {
                if (value != null) {
                    a(name);
                    writeValue(a, value);
                }
            }

            public a_2 c(Integer first) {
                arg("first", first);
                return this;
            }

            public a_2 b(String after) {
                arg("after", after);
                return this;
            }

            public a_2 d(Boolean reverse) {
                arg("reverse", reverse);
                return this;
            }

            public a_2 e(f9_2 sortKey) {
                arg("sortKey", sortKey);
                return this;
            }
        }

        public interface b_3 {
            default void a(a_2 args) {
            }
        }

        /** products(args){selection} */
        public y2_2 d(b_3 args, ConnectionDefinition fields) {
            b("products");
            a_2 arguments = new a_2(a);
            args.a(arguments);
            if (!arguments.c) {
                a.append(')');
            }
            a.append('{');
            fields.define(new ConnectionQuery(a));
            a.append('}');
            return this;
        }

    }

    public static class f5_2 extends query.QueryWriter<f5_2> {
        public f5_2(StringBuilder sb) {
            super(sb);
        }
    }

    public static class i5_2 extends query.QueryWriter<i5_2> {
        public i5_2(StringBuilder sb) {
            super(sb);
        }
    }

    public static class ja_2 extends query.QueryWriter<ja_2> {
        public ja_2(StringBuilder sb) {
            super(sb);
        }
    }

    public static class la_2 extends query.QueryWriter<la_2> {
        public la_2(StringBuilder sb) {
            super(sb);
        }
    }

    public static class j_2 extends query.QueryWriter<j_2> {
        public j_2(StringBuilder sb) {
            super(sb);
        }
    }

    /** ProductConnection under its other scrambled name (read as ia_2 elsewhere). */
    /** ProductConnection: edges, filters and pageInfo. */
    public static class g9_2 extends app.graph.ResponseNode {
        public List n() {
            return (List) get("edges");
        }

        public List o() {
            return (List) get("filters");
        }

        public q8_2 p() {
            return (q8_2) get("pageInfo");
        }
    }

    /** ArticleSortKeys. */
    public enum k_2 {
        PUBLISHED_AT
    }

    public static class d_2 extends query.QueryWriter<d_2> {
        public d_2(StringBuilder sb) {
            super(sb);
        }
    }

    public static class aa_2 extends app.graph.ResponseNode {
        public interface ac_2 {
        }

        /** A root field by name; an answer holding one root field gives that one. */
        Object root(String field) {
            // The SDK's getter reads only its own field. Here the named field is looked up first.
            // When it is absent and the answer holds exactly one root field, that field is
            // returned whatever its name, so an answer aliased as {"myShop":…} still comes back
            // through n(). An empty answer, or one with two or more other fields, gives null.
            return responseData.containsKey(field) || responseData.size() != 1 ? responseData.get(field)
                    : responseData.values().iterator().next();
        }

        public s_2 n() {
            return (s_2) root("shop");
        }

        public q3_2 o() {
            return (q3_2) root("customer");
        }

        public app.graph.ResponseNode q() {
            return (app.graph.ResponseNode) root("node");
        }

        public List<y7_2> r() {
            return (List<y7_2>) root("nodes");
        }

        public ia_2 s() {
            return (ia_2) root("products");
        }

    }

    public static class v7_2 extends app.graph.ResponseNode {
        /** A root field by name; an answer holding one root field gives that one. */
        Payload root(String field) {
            return as(field, new Payload());
        }

        <T extends p9.a_2> T as(String field, T target) {
            // The SDK returns the field's own node; here its top-level entries are copied into the
            // given target (a Payload or c2_2). Payload getters therefore work on whatever class
            // the node was read as. Nested nodes are shared, not copied, and a missing field gives
            // null.
            p9.a_2 value = (p9.a_2) (responseData.containsKey(field) || responseData.size() != 1
                    ? responseData.get(field) : responseData.values().iterator().next());
            if (value == null) {
                return null;
            }
            target.responseData.putAll(value.responseData);
            return target;
        }

        public Payload o() {
            return root("checkoutCompleteWithTokenizedPaymentV3");
        }

        public Payload p() {
            return root("checkoutCreate");
        }

        public Payload q() {
            return root("checkoutShippingAddressUpdateV2");
        }

        public Payload r() {
            return root("checkoutDiscountCodeApplyV2");
        }

        public Payload u() {
            return root("checkoutShippingLineUpdate");
        }

        public c2_2 v() {
            return as("checkoutGiftCardsAppend", new c2_2());
        }

        public Payload w() {
            return root("checkoutLineItemsReplace");
        }

    }

    public static class l1_2 extends app.graph.ResponseNode implements y7_2 {
        public List n() {
            return (List) get("appliedGiftCards");
        }

        public AvailableShippingRates o() {
            return (AvailableShippingRates) get("availableShippingRates");
        }

        public Object p() {
            return get("currencyCode");
        }

        public CheckoutLineItemConnection r() {
            return (CheckoutLineItemConnection) get("lineItems");
        }

        public String getWebUrl() {
            return (String) get("webUrl");
        }

        public void setShippingAddress(g6_2 address) {
            responseData.put("shippingAddress", address);
        }

        public MoneyV2 s() {
            return (MoneyV2) get("lineItemsSubtotalPrice");
        }

        /** The payment due: lines less discounts, plus shipping and tax, less what the gift cards pay. */
        public MoneyV2 u() {
            return (MoneyV2) get("paymentDue");
        }

        public kb_2 x() {
            return (kb_2) get("shippingLine");
        }

        public boolean z() {
            return Boolean.TRUE.equals(get("taxesIncluded"));
        }

        public Boolean v() {
            return (Boolean) get("requiresShipping");
        }

        public MoneyV2 y() {
            return (MoneyV2) get("subtotalPrice");
        }

        public MoneyV2 A() {
            return (MoneyV2) get("paymentDue");
        }

        public MoneyV2 B() {
            return (MoneyV2) get("totalTax");
        }

        public l1_2 E(MoneyV2 paymentDue) {
            responseData.put("paymentDue", paymentDue);
            return this;
        }

        public l1_2 F(MoneyV2 totalPrice) {
            responseData.put("totalPrice", totalPrice);
            return this;
        }
    }

    public static class AvailableShippingRates extends app.graph.ResponseNode {
        public List n() {
            return (List) get("shippingRates");
        }
    }

    /** A connection: n() its edges, p() its page info. */
    public static class Connection extends app.graph.ResponseNode {
        public List n() {
            return (List) get("edges");
        }

        public q8_2 p() {
            return (q8_2) get("pageInfo");
        }
    }

    /** The checkout's line items: n() their edges. */
    public static class CheckoutLineItemConnection extends Connection {
        @Override
        public List<h2_2> n() {
            return (List<h2_2>) get("edges");
        }
    }

    public static class CheckoutLineItem extends d2_2 {
        /** Title of the line's variant. */
        public String n() {
            ProductVariantNode variant = p();
            return variant == null ? null : (String) variant.get("title");
        }

        public String o() {
            return (String) get("title");
        }
    }

    public static class MoneyV2 extends app.graph.ResponseNode {
        public String n() {
            return (String) get("amount");
        }

        public Object o() {
            return get("currencyCode");
        }
    }

    /** Article: n() blog, o() content HTML, p() image, q() author name, r() tags, s() title. */
    public static class f_2 extends app.graph.ResponseNode implements y7_2 {
        public Blog n() {
            return (Blog) get("blog");
        }

        public String o() {
            return (String) get("contentHtml");
        }

        public Image p() {
            return (Image) get("image");
        }

        public String q() {
            p9.a_2 author = (p9.a_2) (get("authorV2") != null ? get("authorV2") : get("author"));
            return author == null ? null : (String) author.get("name");
        }

        public List<String> r() {
            return (List<String>) get("tags");
        }

        public String s() {
            return (String) get("title");
        }
    }

    public static class Blog extends app.graph.ResponseNode {
        public String n() {
            return (String) get("title");
        }
    }

    public static class Image extends app.graph.ResponseNode {
        public String n() {
            return (String) get("url");
        }
    }

    public static class e9_2 extends app.graph.ResponseNode implements y7_2, ha_2 {
        /** The product's tags in one text, comma separated (null when not asked for). */
        public String o() {
            List tags = (List) get("tags");
            return tags == null ? null : String.join(",", tags);
        }
    }

    public static class u2_2 extends app.graph.ResponseNode implements y7_2 {
        public g9_2 n() {
            return (g9_2) get("products");
        }

        public String o() {
            return (String) get("title");
        }
    }

    public static class v2_2 extends app.graph.ResponseNode {
        public List n() {
            return (List) get("edges");
        }

    }

    public static class x2_2 extends app.graph.ResponseNode {
        public u2_2 n() {
            return (u2_2) get("node");
        }

    }

    public static class q8_2 extends app.graph.ResponseNode {
        public boolean n() {
            return Boolean.TRUE.equals(get("hasNextPage"));
        }

    }

    public static class g6_2 extends app.graph.ResponseNode implements y7_2, java.io.Serializable {
        String s(String field) {
            return (String) get(field);
        }

        public String n() { return s("address1"); }
        public String o() { return s("address2"); }
        public String p() { return s("city"); }
        public String q() { return s("company"); }
        public String r() { return s("country"); }
        public String s() { return s("countryCodeV2"); }
        public String t() { return s("firstName"); }
        public String u() { return s("lastName"); }
        public String v() { return s("name"); }
        public String w() { return s("phone"); }
        public String x() { return s("province"); }
        public String y() { return s("zip"); }

    }

    public static class h6_2 extends app.graph.ResponseNode {
        public List n() {
            return (List) get("edges");
        }

    }

    public static class i6_2 extends app.graph.ResponseNode {
        public g6_2 n() {
            return (g6_2) get("node");
        }

    }

    public static class d8_2 extends app.graph.ResponseNode {
        public List<e8_2> n() {
            return (List<e8_2>) get("edges");
        }

    }

    /** Order: n() its currency, p() its line items, r() its total. */
    public static class b8_2 extends app.graph.ResponseNode {
        public Object n() {
            return get("currencyCode");
        }

        public OrderLineItemConnection p() {
            return (OrderLineItemConnection) get("lineItems");
        }

        public MoneyV2 r() {
            return (MoneyV2) get("totalPrice");
        }
    }

    /** An order's line items: n() their edges. */
    public static class OrderLineItemConnection extends Connection {
        @Override
        public List<j8_2> n() {
            return (List<j8_2>) get("edges");
        }
    }

    /** Shop: shipsToCountries is read as CountryCode values. */
    public static class lb_2 extends app.graph.ResponseNode {
        @Override
        protected Object convert(String field, Object value) {
            return field.equals("shipsToCountries") && value instanceof String ? k3_2.fromGraphQl((String) value) : super.convert(field, value);
        }
    }

    public static class q3_2 extends app.graph.ResponseNode implements y7_2 {
        public String n() { return (String) get("email"); }
        public String o() { return (String) get("firstName"); }
        public String p() { return (String) get("lastName"); }
        public String q() { return (String) get("phone"); }
    }

    /** Gift cards append payload: n() the checkout. */
    /** AppliedGiftCard: a gift card applied to a checkout (fields read by name). */
    public static class c_2 extends app.graph.ResponseNode {
    }

    public static class c2_2 extends app.graph.ResponseNode {
        public l1_2 n() {
            return (l1_2) get("checkout");
        }
    }

    public static class t2_2 extends app.graph.ResponseNode {
        public String n() {
            return (String) get("message");
        }

    }

    public static class t8_2 extends app.graph.ResponseNode {
    }

    public static class w3_2 extends app.graph.ResponseNode {
    }

    public static class r3_2 extends app.graph.ResponseNode {
        public String n() {
            return (String) get("accessToken");
        }

    }

    public static class ka_2 extends app.graph.ResponseNode {
        public String n() {
            return (String) get("cursor");
        }

    }

    /** SearchResultItemConnection: edges, totalCount and pageInfo. */
    public static class ia_2 extends app.graph.ResponseNode {
        public List n() {
            return (List) get("edges");
        }

        public int o() {
            Number totalCount = (Number) get("totalCount");
            return totalCount == null ? 0 : totalCount.intValue();
        }

        public q8_2 p() {
            return (q8_2) get("pageInfo");
        }

    }

    public static class j9_2 extends app.graph.ResponseNode {
        public String n() {
            return (String) get("cursor");
        }

    }

    public static class n8_2 extends app.graph.ResponseNode {
    }

    /** Checkout line item edge: n() the line item. */
    public static class h2_2 extends app.graph.ResponseNode {
        public CheckoutLineItem n() {
            return (CheckoutLineItem) get("node");
        }
    }

    /** An order's line item: n() its original total, o() quantity, p() title, q() variant. */
    public static class h8_2 extends app.graph.ResponseNode implements y7_2 {
        public MoneyV2 n() {
            return (MoneyV2) get("originalTotalPrice");
        }

        public Integer o() {
            Number quantity = (Number) get("quantity");
            return quantity == null ? null : quantity.intValue();
        }

        public String p() {
            return (String) get("title");
        }

        public ProductVariantNode q() {
            return (ProductVariantNode) get("variant");
        }
    }

    /** Product variant: o() compare-at price, p() title, r() price, s() product. */
    public static class ProductVariantNode extends app.graph.ResponseNode implements y7_2 {
        public MoneyV2 o() {
            return (MoneyV2) get("compareAtPrice");
        }

        public String p() {
            return (String) get("title");
        }

        public MoneyV2 r() {
            return (MoneyV2) get("price");
        }

        public e9_2 s() {
            return (e9_2) get("product");
        }
    }

    /** OrderLineItemEdge: n() the line item. */
    public static class j8_2 extends app.graph.ResponseNode {
        public h8_2 n() {
            return (h8_2) get("node");
        }
    }

    /** ShippingRate: o() price, p() title. */
    public static class kb_2 extends app.graph.ResponseNode {
        public MoneyV2 o() {
            return (MoneyV2) get("price");
        }

        public String p() {
            return (String) get("title");
        }
    }

    /** A search filter: its id is a plain string such as "filter.v.price", type LIST, PRICE_RANGE or BOOLEAN. */
    public static class e5_2 extends p9.a_2 {
        public String getId() {
            Object id = get("id");
            return id == null ? null : id.toString();
        }

        public FilterType getType() {
            return fromName(FilterType.class, (String) get("type"), FilterType.UNKNOWN_VALUE);
        }
    }

    public enum FilterType {
        LIST, PRICE_RANGE, BOOLEAN, UNKNOWN_VALUE;
    }

    /** Checkout line item: p() its variant. */
    public static class d2_2 extends app.graph.ResponseNode {
        public ProductVariantNode p() {
            return (ProductVariantNode) get("variant");
        }
    }

    public static class e8_2 extends app.graph.ResponseNode {
        public b8_2 n() {
            return (b8_2) get("node");
        }

    }

    /** Product variant: n = availableForSale, t = quantityAvailable. */
    public static class u9_2 extends app.graph.ResponseNode {
        public Boolean n() {
            return (Boolean) get("availableForSale");
        }

        public Integer t() {
            Number quantity = (Number) get("quantityAvailable");
            return quantity == null ? null : quantity.intValue();
        }
    }

    public interface a8_2 {
        void f(z7_2 query);
    }

    public interface ca_2 {
        void j(ba_2 query);
    }

    public interface x7_2 {
        void i(w7_2 query);
    }

    public interface h4_2 {
        void i(g4_2 query);
    }

    public interface i9_2 {
        void a(h9_2 query);
    }

    public interface q2_2 {
        void c(p2_2 query);
    }

    public interface r9_2 {
        void a(q9_2 query);
    }

    public interface v5_2 {
        void b(u5_2 query);
    }

    public interface y9_2 {
        void a(x9_2 query);
    }

    public interface e_2 {
        default void b(d_2 query) {
        }
    }

    public interface z2_2 {
    }

    public interface g2_2 {
    }

    public interface w2_2 {
    }

    /** Discount application selection. */
    public static class z4_2 extends query.QueryWriter<z4_2> {
        public z4_2(StringBuilder sb) {
            super(sb);
        }
    }

    public interface a5_2 {
        void writeDiscountFields(z4_2 discount);
    }

    /** Selection of a connection (edges, nodes, pageInfo ...). */
    public static class ConnectionQuery extends query.QueryWriter<ConnectionQuery> {
        public ConnectionQuery(StringBuilder sb) {
            super(sb);
        }
    }

    public interface ConnectionDefinition {
        void define(ConnectionQuery query);
    }

    public interface y7_2 {
    }

    public interface ha_2 {
    }

    public enum ma_2 {
        RELEVANCE, PRICE;
    }

    public enum t9_2 {
        RELEVANCE, TITLE, PRICE, BEST_SELLING, CREATED_AT;
    }

    public enum f9_2 {
        RELEVANCE, TITLE, PRICE, BEST_SELLING, CREATED, ID, MANUAL, COLLECTION_DEFAULT, UNKNOWN_VALUE;

        public static f9_2 fromGraphQl(String value) {
            return fromName(f9_2.class, value, UNKNOWN_VALUE);
        }
    }

    static <E extends Enum<E>> E fromName(Class<E> type, String value, E unknown) {
        try {
            return value == null ? null : Enum.valueOf(type, value);
        } catch (IllegalArgumentException e) {
            return unknown;
        }
    }

    public enum na_2 {
        PRODUCT;
    }

    public enum z8_2 {
        COLLECTION, PRODUCT, QUERY;
    }

    public enum pa_2 {
        AUTHOR, BODY, PRODUCT_TYPE, TAG, TITLE, VARIANTS_BARCODE, VARIANTS_SKU, VARIANTS_TITLE, VENDOR;
    }

    public enum oa_2 {
        HIDE, SHOW;
    }

    public enum x8_2 {
        EACH;
    }

    public enum k3_2 {
        /**
         * Only these countries are listed, while the Storefront schema's CountryCode covers every
         * country. Any other code passed to fromGraphQl becomes UNKNOWN_VALUE, so "FR" maps to FR
         * but "IS" to UNKNOWN_VALUE.
         */
        AE, AT, AU, AZ, BE, BG, BR, CA, CH, CN, CY, CZ, DE, DK, EE, EG, ES, FI, FR, GB, GE, GR, HR, HU, IE,
        IL, IN, IT, JP, KR, KW, KZ, LT, LU, LV, MA, MX, NL, NO, NZ, PL, PT, QA, RO, RS, RU, SA, SE, SG, SI,
        SK, TR, UA, US, ZA, UNKNOWN_VALUE;

        public static k3_2 fromGraphQl(String value) {
            return fromName(k3_2.class, value, UNKNOWN_VALUE);
        }
    }

    public static class j6_2 extends Input {
        public p9.f_2 a;
        public p9.f_2 i;
        public p9.f_2 j;
        public p9.f_2 k;
        public p9.f_2 l;
        public p9.f_2 m;
        public p9.f_2 n;
        public p9.f_2 o;
        public p9.f_2 p;
        public p9.f_2 q;

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "address1", a);
            writeField(sb, "address2", i);
            writeField(sb, "city", j);
            writeField(sb, "company", k);
            writeField(sb, "country", l);
            writeField(sb, "firstName", m);
            writeField(sb, "lastName", n);
            writeField(sb, "phone", o);
            writeField(sb, "province", p);
            writeField(sb, "zip", q);
        }

        public j6_2 b(String address1) { a = p9.f_2.a(address1); return this; }
        public j6_2 c(String address2) { i = p9.f_2.a(address2); return this; }
        public j6_2 d(String city) { j = p9.f_2.a(city); return this; }
        public j6_2 e(String company) { k = p9.f_2.a(company); return this; }
        public j6_2 f(String country) { l = p9.f_2.a(country); return this; }
        public j6_2 g(String firstName) { m = p9.f_2.a(firstName); return this; }
        public j6_2 h(String lastName) { n = p9.f_2.a(lastName); return this; }
        public j6_2 i(String phone) { o = p9.f_2.a(phone); return this; }
        public j6_2 j(String province) { p = p9.f_2.a(province); return this; }
        public j6_2 k(String zip) { q = p9.f_2.a(zip); return this; }

    }

    public static class k9_2 extends Input {
        public p9.f_2 a;
        public p9.f_2 i;
        public p9.f_2 j;
        public p9.f_2 k;
        public p9.f_2 l;
        public p9.f_2 m;
        public p9.f_2 n;
        public p9.f_2 o;

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "available", a);
            writeField(sb, "variantOption", i);
            writeField(sb, "productType", j);
            writeField(sb, "productVendor", k);
            writeField(sb, "price", l);
            writeField(sb, "productMetafield", m);
            writeField(sb, "variantMetafield", n);
            writeField(sb, "tag", o);
        }

    }

    public static class cd_2 extends Input {
        public final String a;
        public final String i;

        public cd_2(String name, String value) {
            this.a = name;
            this.i = value;
        }

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "name", a);
            writeField(sb, "value", i);
        }

    }

    public static class e7_2 extends Input {
        public final String a;
        public final String i;
        public final String j;

        public e7_2(String namespace, String key, String value) {
            a = namespace;
            i = key;
            j = value;
        }

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "namespace", a);
            writeField(sb, "key", i);
            writeField(sb, "value", j);
        }

    }

    /** Buyer identity: the country code. */
    public static class p1_2 extends Input {
        public k3_2 a;

        public p1_2(k3_2 countryCode) {
            a = countryCode;
        }

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "countryCode", a);
        }
    }

    /** Checkout line item: quantity and variant id. */
    public static class j2_2 extends Input {
        public final int a;
        public final p9.e_2 i;

        public j2_2(int quantity, p9.e_2 variantId) {
            a = quantity;
            i = variantId;
        }

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "quantity", a);
            writeField(sb, "variantId", i);
        }
    }

    /** Checkout create input: line items, buyer identity and the order note. */
    public static class t1_2 extends Input {
        public p9.f_2 i;
        public p9.f_2 o;
        public p9.f_2 j;

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "lineItems", i);
            writeField(sb, "buyerIdentity", o);
            writeField(sb, "note", j);
        }
    }

    public static class w5_2 extends Input {
        public p9.f_2<Integer> i;
        public p9.f_2<Integer> j;

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "maxWidth", i);
            writeField(sb, "maxHeight", j);
        }

    }

    public static class a9_2 extends Input {
        public p9.f_2 a;
        public p9.f_2 i;

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "min", a);
            writeField(sb, "max", i);
        }

    }

    /** Metafield identifier: namespace and key. */
    public static class p5_2 extends Input {
        public String a;
        public final String i;

        public p5_2(String namespace, String key) {
            a = namespace;
            i = key;
        }

        public p5_2(String key) {
            this(null, key);
        }

        /** Sets the namespace. */
        public p5_2 b(String namespace) {
            a = namespace;
            return this;
        }

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "namespace", a);
            writeField(sb, "key", i);
        }
    }

    /** Card payment: amount, idempotency key, billing address, vault id, test flag. */
    public static class m3_2 extends Input {
        public t7_2 a;
        public String i;
        public j6_2 j;
        public String k;
        public p9.f_2 l = new p9.f_2<>(null, false);

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "paymentAmount", a);
            writeField(sb, "idempotencyKey", i);
            writeField(sb, "billingAddress", j);
            writeField(sb, "vaultId", k);
            writeField(sb, "test", l);
        }

    }

    /** Customer update: first and last name, email, phone, password, accepts marketing. */
    public static class l4_2 extends Input {
        public p9.f_2 a = new p9.f_2<>(null, false);
        public p9.f_2 i = new p9.f_2<>(null, false);
        public p9.f_2 j = new p9.f_2<>(null, false);
        public p9.f_2 k = new p9.f_2<>(null, false);
        public p9.f_2 l = new p9.f_2<>(null, false);
        public p9.f_2 m = new p9.f_2<>(null, false);

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "firstName", a);
            writeField(sb, "lastName", i);
            writeField(sb, "email", j);
            writeField(sb, "phone", k);
            writeField(sb, "password", l);
            writeField(sb, "acceptsMarketing", m);
        }
    }

    /** Checkout attributes: note, custom attributes, allow partial addresses. */
    public static class m1_2 extends Input {
        public p9.f_2 a = new p9.f_2<>(null, false);
        public p9.f_2 i = new p9.f_2<>(null, false);
        public p9.f_2 j = new p9.f_2<>(null, false);

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "note", a);
            writeField(sb, "customAttributes", i);
            writeField(sb, "allowPartialAddresses", j);
        }
    }

    /** Attribute input: key and value. */
    public static class m_2 extends Input {
        public Object a;
        public Object i;

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "key", a);
            writeField(sb, "value", i);
        }
    }

    /** Money input: amount and currency code. */
    public static class t7_2 extends Input {
        public Object a;
        public Object i;

        public t7_2() {
        }

        public t7_2(Object amount, Object currencyCode) {
            a = amount;
            i = currencyCode;
        }

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "amount", a);
            writeField(sb, "currencyCode", i);
        }
    }

    /** Default address update: customer access token and address id. */
    public static class s3_2 extends Input {
        public final String a;
        public final String i;

        public s3_2(String customerAccessToken, String addressId) {
            a = customerAccessToken;
            i = addressId;
        }

        @Override
        protected void write(StringBuilder sb) {
            writeField(sb, "customerAccessToken", a);
            writeField(sb, "addressId", i);
        }
    }

    public static class QueryRootQuery extends ba_2 {
        public QueryRootQuery(StringBuilder sb) {
            super(sb);
        }

        public QueryRootQuery node(p9.e_2 id, NodeQueryDefinition fields) {
            e(id, fields);
            return this;
        }
    }

    public static class NodeQuery extends z7_2 {
        public NodeQuery(StringBuilder sb) {
            super(sb);
        }

        public NodeQuery onProduct(r9_2 fields) {
            f(fields);
            return this;
        }
    }

    public static class CheckoutQuery extends p2_2 {
        public CheckoutQuery(StringBuilder sb) {
            super(sb);
        }
    }

    public static class ProductQuery extends q9_2 {
        public ProductQuery(StringBuilder sb) {
            super(sb);
        }
    }

    public static class ImageQuery extends u5_2 {
        public ImageQuery(StringBuilder sb) {
            super(sb);
        }

        public ImageQuery url() {
            d();
            return this;
        }
    }

    public static class ProductVariantQuery extends x9_2 {
        public ProductVariantQuery(StringBuilder sb) {
            super(sb);
        }
    }

    public static class MailingAddressQuery extends k6_2 {
        public MailingAddressQuery(StringBuilder sb) {
            super(sb);
        }
    }

    public static class MetafieldQuery extends f7_2 {
        public MetafieldQuery(StringBuilder sb) {
            super(sb);
        }
    }

    public static class ProductOptionQuery extends o9_2 {
        public ProductOptionQuery(StringBuilder sb) {
            super(sb);
        }
    }

    public static class CollectionQuery extends y2_2 {
        public CollectionQuery(StringBuilder sb) {
            super(sb);
        }
    }

    public static class MediaQuery extends w6_2 {
        public MediaQuery(StringBuilder sb) {
            super(sb);
        }
    }

    public static class OrderQuery extends l8_2 {
        public OrderQuery(StringBuilder sb) {
            super(sb);
        }
    }

    public static class CustomerQuery extends g4_2 {
        public CustomerQuery(StringBuilder sb) {
            super(sb);
        }
    }

    public static class ShopQuery extends r8_2 {
        public ShopQuery(StringBuilder sb) {
            super(sb);
        }
    }

    public interface QueryRootQueryDefinition extends ca_2 {
        void define(QueryRootQuery query);

        @Override
        default void j(ba_2 query) {
            define(query instanceof QueryRootQuery ? (QueryRootQuery) query : new QueryRootQuery(query.a));
        }
    }

    public interface NodeQueryDefinition extends a8_2 {
        void define(NodeQuery query);

        @Override
        default void f(z7_2 query) {
            define(query instanceof NodeQuery ? (NodeQuery) query : new NodeQuery(query.a));
        }
    }

    public interface CheckoutQueryDefinition extends q2_2 {
        void define(CheckoutQuery query);

        @Override
        default void c(p2_2 query) {
            define(query instanceof CheckoutQuery ? (CheckoutQuery) query : new CheckoutQuery(query.a));
        }
    }

    public interface ProductQueryDefinition extends r9_2 {
        void define(ProductQuery query);

        @Override
        default void a(q9_2 query) {
            define(query instanceof ProductQuery ? (ProductQuery) query : new ProductQuery(query.a));
        }
    }

    public interface ImageQueryDefinition extends v5_2 {
        void define(ImageQuery query);

        @Override
        default void b(u5_2 query) {
            define(query instanceof ImageQuery ? (ImageQuery) query : new ImageQuery(query.a));
        }
    }

    public interface CustomerQueryDefinition extends h4_2 {
        void define(CustomerQuery query);

        @Override
        default void i(g4_2 query) {
            define(query instanceof CustomerQuery ? (CustomerQuery) query : new CustomerQuery(query.a));
        }
    }

    public interface FragmentDefinition {
    }

    public static class MailingAddress extends g6_2 {
    }

    public static class Filter extends e5_2 {
        public List<FilterValue> getValues() {
            return (List<FilterValue>) get("values");
        }

    }

    public static class FilterValue extends app.graph.ResponseNode {
        /** The filter's input as JSON text, to be passed back in a product filter. */
        public String getInput() {
            return (String) get("input");
        }
    }

    public static class MutationQuery extends w7_2 {
        public MutationQuery(StringBuilder sb) {
            super(sb);
        }
    }

    /** A mutation's answer: n() is its list of user errors. */
    public static class Payload extends app.graph.ResponseNode {
        public List n() {
            // The SDK has separate getters such as getUserErrors and getCheckoutUserErrors. This
            // returns the first key ending in serErrors met while iterating, so with both in the
            // answer the pick follows the map's iteration order. It gives null when no such key
            // exists.
            for (String key : responseData.keySet()) {
                if (key.endsWith("serErrors")) {
                    return (List) responseData.get(key);
                }
            }
            return null;
        }
    }

    public static class s_2 extends lb_2 {
    }

}
