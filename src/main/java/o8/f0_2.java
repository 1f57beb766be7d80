/*
 * Writes the checkoutCompleteWithCreditCardV2 field into the buffer mutation.a in a fixed order.
 * The argument list opens with checkoutId, which g_2.a fills from the id's value. Then payment
 * writes itself. Last come the closing parenthesis and the fields asked for in the answer, so
 * changing this order would give malformed text.
 */
package o8;

import com.shopify.buy3.b_2.m3_2;
import com.shopify.buy3.b_2.w7_2;
import com.shopify.buy3.b_2.x7_2;

import p9.g_2;

/**
 * The app's own mutation lambda (renamed under another package): completes the checkout with a
 * vaulted credit card payment and reads back the payment and the checkout's completion.
 */
public final class f0_2 implements x7_2 {
    public final p9.e_2 checkoutId;
    public final m3_2 payment;

    public f0_2(p9.e_2 checkoutId, m3_2 payment) {
        this.checkoutId = checkoutId;
        this.payment = payment;
    }

    @Override
    public void i(w7_2 mutation) {
        mutation.b("checkoutCompleteWithCreditCardV2");
        mutation.a.append("(checkoutId:");
        g_2.a(mutation.a, checkoutId.a);
        mutation.a.append(",payment:");
        payment.a(mutation.a);
        mutation.a.append("){checkout{id,completedAt,orderStatusUrl},payment{id,ready,errorMessage},"
                + "checkoutUserErrors{code,field,message}}");
    }
}
