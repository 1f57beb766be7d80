/*
 * Writes Shopify storefront GraphQL text for several unrelated reads and checkout mutations: the
 * method called decides the family, and kind chooses within it. f adds a Blog inline fragment with
 * a page of articles after the cursor in value, whatever the kind. i writes either a discount code
 * application (kind 3) or an email update (any other kind) for the current checkout, which it
 * takes from the application singleton. j writes either a product by handle (kind 5) or a node by
 * id (any other kind). The constructor stores value unchanged for every kind.
 */
package app.bootstrap;

import com.belrito.BelritoApplication;
import com.shopify.buy3.b_2.a8_2;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;
import com.shopify.buy3.b_2.p2_2;
import com.shopify.buy3.b_2.q9_2;
import com.shopify.buy3.b_2.v_2;
import com.shopify.buy3.b_2.w7_2;
import com.shopify.buy3.b_2.x7_2;
import com.shopify.buy3.b_2.z7_2;

import fragments.NodeFragments;

import graphql.GlobalId;
import graphql.Query;

import java.util.HashSet;

public final class ShopQuery implements a8_2, x7_2, ca_2 {
    public final String value;
    public final int kind;

    public ShopQuery(String value, int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
            case 6:
            case 7:
            default:
                this.value = value;
                break;
        }
    }

    @Override
    public void f(z7_2 query) {
        // The call must come inside an enclosing node selection: the brace written at the end
        // closes only the inline fragment, leaving the node for the caller to close.
        String cursor = this.value;
        ArticlesQuery articlesQuery = new ArticlesQuery(cursor, 3);
        query.startInlineFragment("Blog");
        articlesQuery.appendArticleFields(new v_2(query.queryBuilder));
        query.queryBuilder.append('}');
    }

    @Override
    public void i(w7_2 shopifyCheckoutQuery) {
        switch (this.kind) {
            case 3:
                String discountCode = this.value;
                // A checkout must exist before this runs, because reading value from a null id
                // throws NullPointerException; a null discount code fails the same way.
                GlobalId discountCheckoutId = BelritoApplication.instance.checkout.getId();
                // For code SAVE10 this yields
                // checkoutDiscountCodeApplyV2(discountCode:"SAVE10",checkoutId:"<id>"){checkout{...},checkoutUserErrors{code,field,message}}.
                shopifyCheckoutQuery.startField("checkoutDiscountCodeApplyV2");
                shopifyCheckoutQuery.queryBuilder.append("(discountCode:");
                Query.appendQuotedString(shopifyCheckoutQuery.queryBuilder, discountCode.toString());
                shopifyCheckoutQuery.queryBuilder.append(",checkoutId:");
                Query.appendQuotedString(shopifyCheckoutQuery.queryBuilder, discountCheckoutId.value);
                shopifyCheckoutQuery.queryBuilder.append(')');
                shopifyCheckoutQuery.queryBuilder.append('{');
                StringBuilder discountBuilder = shopifyCheckoutQuery.queryBuilder;
                // CheckoutQueryWriter supplies the checkout fields through a p2_2 wrapping the
                // same builder, so they land inside checkout{...}.
                CheckoutQueryWriter checkoutFragment = new CheckoutQueryWriter();
                discountBuilder.append("checkout");
                discountBuilder.append('{');
                checkoutFragment.c(new p2_2(discountBuilder));
                discountBuilder.append('}');
                discountBuilder.append(',');
                discountBuilder.append("checkoutUserErrors");
                // The helpers receive the pieces of the error selection with code, field and
                // message; the brace after them closes the mutation field.
                androidx.constraintlayout.core.state.t_2.a(discountBuilder, '{', "code", ',', "field");
                androidx.constraintlayout.core.state.s_2.a(discountBuilder, ',', "message", '}');
                shopifyCheckoutQuery.queryBuilder.append('}');
                return;
            default:
                // Any kind other than 3 updates the checkout email, writing checkoutId first and
                // email second.
                String email = this.value;
                GlobalId emailCheckoutId = BelritoApplication.instance.checkout.getId();
                shopifyCheckoutQuery.startField("checkoutEmailUpdateV2");
                shopifyCheckoutQuery.queryBuilder.append("(checkoutId:");
                Query.appendQuotedString(shopifyCheckoutQuery.queryBuilder, emailCheckoutId.value);
                shopifyCheckoutQuery.queryBuilder.append(",email:");
                Query.appendQuotedString(shopifyCheckoutQuery.queryBuilder, email.toString());
                shopifyCheckoutQuery.queryBuilder.append(')');
                shopifyCheckoutQuery.queryBuilder.append('{');
                StringBuilder emailBuilder = shopifyCheckoutQuery.queryBuilder;
                // This branch names no checkout fields; the helper calls receive only the checkout
                // name, its braces and checkoutUserErrors.
                androidx.constraintlayout.core.state.u_2.a(emailBuilder,
                        androidx.constraintlayout.core.state.m_2.a(emailBuilder, "checkout", '{'), '}', ',',
                        "checkoutUserErrors");
                androidx.constraintlayout.core.state.t_2.a(emailBuilder, '{', "code", ',', "field");
                androidx.constraintlayout.core.state.s_2.a(emailBuilder, ',', "message", '}');
                shopifyCheckoutQuery.queryBuilder.append('}');
                return;
        }
    }

    @Override
    public void j(ba_2 shopifyClient) {
        switch (this.kind) {
            case 5:
                String handle = this.value;
                ProductQueryWriter productQuery = new ProductQueryWriter();
                shopifyClient.startField("product");
                StringBuilder argumentBuilder = shopifyClient.queryBuilder;
                boolean omitParenthesis = true;
                HashSet<String> usedArguments = new HashSet<>();
                // A null handle writes product with no argument list; a handle such as tee gives
                // product(handle:"tee"){...}, with the fields supplied by ProductQueryWriter
                // through a q9_2 over the same builder.
                if (handle != null) {
                    if (!usedArguments.add("handle")) {
                        throw new RuntimeException("Already specified argument handle");
                    }
                    androidx.constraintlayout.core.state.s_2.a(argumentBuilder, '(', "handle", ':');
                    Query.appendQuotedString(shopifyClient.queryBuilder, handle);
                    omitParenthesis = false;
                }
                if (!omitParenthesis) {
                    argumentBuilder.append(')');
                }
                shopifyClient.queryBuilder.append('{');
                StringBuilder productBuilder = shopifyClient.queryBuilder;
                q9_2 productFields = new q9_2(productBuilder);
                productQuery.a(productFields);
                // One closing brace is enough, because the product selection is the only one
                // opened in this branch.
                productBuilder.append('}');
                return;
            default:
                // Any kind other than 5 reads a node by id, and NodeFragments.nodeDefinition is
                // handed to the z7_2 wrapping the same builder before the node brace closes.
                String nodeId = this.value;
                shopifyClient.startField("node");
                shopifyClient.queryBuilder.append("(id:");
                Query.appendQuotedString(shopifyClient.queryBuilder, nodeId);
                shopifyClient.queryBuilder.append(')');
                shopifyClient.queryBuilder.append('{');
                StringBuilder nodeBuilder = shopifyClient.queryBuilder;
                z7_2 nodeQuery = new z7_2(nodeBuilder);
                nodeQuery.e(NodeFragments.nodeDefinition);
                nodeBuilder.append('}');
                return;
        }
    }
}
