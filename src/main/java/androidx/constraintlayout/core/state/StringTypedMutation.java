/*
 * Carries one string value and an int type, and each interface method uses the value its own way:
 * as the string for a Transition interpolator, as text parsed into a ParsedUrl whose report is
 * passed to ReportLogger.writeFile, as the argument of checkout mutations, and as the argument of
 * the client's d call. Among the methods only i branches on type: 3 writes customerRecover with
 * the value as email, 4 ties a customer access token to the current checkout, 5 updates the
 * checkout email, and any other type applies the value as a discount code. Cases 4, 5 and the
 * default read the checkout id from the application instance when called, so a checkout must exist
 * by then.
 */
package androidx.constraintlayout.core.state;

import com.facebook.FacebookException;
import com.belrito.BelritoApplication;

import app.bootstrap.CheckoutMinimalQueryWriter;
import app.errors.ParsedUrl;
import app.graphql.GlobalId;
import app.graphql.QueryWriter;
import app.report.ReportLogger;
import app.tasks.TaskExecutor;

public final class StringTypedMutation implements Interpolator, TaskExecutor.Callback, com.shopify.buy3.b_2.ca_2, com.shopify.buy3.b_2.x7_2 {
    public final int type;
    public final String value;

    public StringTypedMutation(String value, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.value = value;
                return;
            case 2:
                this.value = value;
                return;
            case 3:
                this.value = value;
                return;
            case 4:
                this.value = value;
                return;
            case 5:
                this.value = value;
                return;
            case 6:
                this.value = value;
                return;
            case 7:
                this.value = value;
                return;
            case 8:
                this.value = value;
                return;
            default:
                this.value = value;
                return;
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float fraction) {
        // Passes -1 and the stored value to Transition.getInterpolator on every call, then
        // delegates the fraction to the result.
        return Transition.getInterpolator(-1, this.value).getInterpolation(fraction);
    }

    @Override // app.tasks.TaskExecutor.Callback
    public void enableFeature(boolean enabled) {
        String text = this.value;
        int facebookState = FacebookException.a;
        if (enabled) {
            try {
                // Runs only when enabled; the report is written only if both message and timestamp
                // were set, and any failure while parsing or writing is ignored.
                ParsedUrl parsedUrl = new ParsedUrl(text);
                if (parsedUrl.message != null && parsedUrl.timestamp != null) {
                    // The file name comes from parsedUrl.name and its content from
                    // parsedUrl.toString().
                    ReportLogger.writeFile(parsedUrl.name, parsedUrl.toString());
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override // com.shopify.buy3.b_2.x7_2
    public void i(com.shopify.buy3.b_2.w7_2 shopifyCheckoutQuery) {
        switch (this.type) {
            case 3: {
                // Writes customerRecover(email:<quoted value>) and reads no checkout, unlike the
                // other cases.
                String email = this.value;
                shopifyCheckoutQuery.startField("customerRecover");
                shopifyCheckoutQuery.queryBuilder.append("(email:");
                QueryWriter.appendQuotedString(shopifyCheckoutQuery.queryBuilder, email.toString());
                shopifyCheckoutQuery.queryBuilder.append(')');
                shopifyCheckoutQuery.queryBuilder.append('{');
                StringBuilder builder = shopifyCheckoutQuery.queryBuilder;
                l_2.a(builder, "customerUserErrors", '{', "code", ',');
                l_2.a(builder, "field", ',', "message", '}');
                shopifyCheckoutQuery.queryBuilder.append('}');
                return;
            }
            case 4: {
                String accessToken = this.value;
                // The checkout id is read before startField, so a missing checkout fails before
                // anything is appended.
                GlobalId id = BelritoApplication.instance.checkout.getId();
                shopifyCheckoutQuery.startField("checkoutCustomerAssociateV2");
                shopifyCheckoutQuery.queryBuilder.append("(checkoutId:");
                QueryWriter.appendQuotedString(shopifyCheckoutQuery.queryBuilder, id.id);
                // Arguments go checkoutId first, then customerAccessToken, as (checkoutId:<quoted
                // id>,customerAccessToken:<quoted value>).
                shopifyCheckoutQuery.queryBuilder.append(",customerAccessToken:");
                QueryWriter.appendQuotedString(shopifyCheckoutQuery.queryBuilder, accessToken.toString());
                shopifyCheckoutQuery.queryBuilder.append(')');
                shopifyCheckoutQuery.queryBuilder.append('{');
                StringBuilder builder = shopifyCheckoutQuery.queryBuilder;
                m_2.a(builder, "checkout", '{').c(new com.shopify.buy3.b_2.p2_2(builder));
                builder.append('}');
                shopifyCheckoutQuery.queryBuilder.append('}');
                return;
            }
            case 5: {
                String email = this.value;
                GlobalId id = BelritoApplication.instance.checkout.getId();
                // Arguments are (checkoutId:<quoted id>,email:<quoted value>), the id first as in
                // case 4.
                shopifyCheckoutQuery.startField("checkoutEmailUpdateV2");
                shopifyCheckoutQuery.queryBuilder.append("(checkoutId:");
                QueryWriter.appendQuotedString(shopifyCheckoutQuery.queryBuilder, id.id);
                shopifyCheckoutQuery.queryBuilder.append(",email:");
                QueryWriter.appendQuotedString(shopifyCheckoutQuery.queryBuilder, email.toString());
                shopifyCheckoutQuery.queryBuilder.append(')');
                shopifyCheckoutQuery.queryBuilder.append('{');
                StringBuilder builder = shopifyCheckoutQuery.queryBuilder;
                // The selection lists checkoutUserErrors with code, message and field, then a
                // checkout block whose body CheckoutMinimalQueryWriter writes through a p2_2 over
                // the same builder.
                l_2.a(builder, "checkoutUserErrors", '{', "code", ',');
                builder.append("message");
                builder.append(',');
                builder.append("field");
                builder.append('}');
                CheckoutMinimalQueryWriter checkoutMinimalQueryWriter = new CheckoutMinimalQueryWriter();
                builder.append(',');
                builder.append("checkout");
                builder.append('{');
                checkoutMinimalQueryWriter.c(new com.shopify.buy3.b_2.p2_2(builder));
                builder.append('}');
                shopifyCheckoutQuery.queryBuilder.append('}');
                return;
            }
            default: {
                String discountCode = this.value;
                GlobalId id = BelritoApplication.instance.checkout.getId();
                shopifyCheckoutQuery.startField("checkoutDiscountCodeApplyV2");
                // The order differs from the other mutations: discountCode comes before
                // checkoutId.
                shopifyCheckoutQuery.queryBuilder.append("(discountCode:");
                QueryWriter.appendQuotedString(shopifyCheckoutQuery.queryBuilder, discountCode.toString());
                shopifyCheckoutQuery.queryBuilder.append(",checkoutId:");
                QueryWriter.appendQuotedString(shopifyCheckoutQuery.queryBuilder, id.id);
                shopifyCheckoutQuery.queryBuilder.append(')');
                shopifyCheckoutQuery.queryBuilder.append('{');
                StringBuilder builder = shopifyCheckoutQuery.queryBuilder;
                // The selection body matches the discount removal in MultiQueryHandler.i: the same
                // helper calls with checkout, checkoutUserErrors, code, field and message.
                u_2.a(builder, m_2.a(builder, "checkout", '{'), '}', ',', "checkoutUserErrors");
                t_2.a(builder, '{', "code", ',', "field");
                s_2.a(builder, ',', "message", '}');
                shopifyCheckoutQuery.queryBuilder.append('}');
                return;
            }
        }
    }

    @Override // com.shopify.buy3.b_2.ca_2
    public void j(com.shopify.buy3.b_2.ba_2 shopifyClient) {
        // Hands the value and app.product.detail.QueryWriter.modeOne to the client's d call
        // whatever the type.
        shopifyClient.d(value, app.product.detail.QueryWriter.modeOne);
    }
}
