/*
 * Bundles several unrelated callback implementations in one final class picked by an integer kind,
 * and only writeDiscountFields reads that kind. The query-writing methods append field names and
 * braces onto the builder of the object passed in, so the order of calls is the order of the
 * emitted text. apply runs a raw SQLite query and maps its cursor through EventStore. process
 * returns a registrar's component list. e rebuilds an object from a Bundle and fills in default
 * indices when an array is missing.
 */
package app.product.detail;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.common.collect.j0_2;
import com.google.firebase.components.ComponentRegistrar;

import persistence.EventStore;

import java.util.List;

import fragments.FragmentAppender;
import mediautil.BundleUtil;
import registrar.RegistrarProcessor;
import transport.Encoding;

public final class DiscountQueryWriter implements EventStore.Function, com.google.android.exoplayer2.f_2.a_2, com.google.crypto.tink.internal.l_2.a_2, RegistrarProcessor, com.shopify.buy3.b_2.a5_2, com.shopify.buy3.b_2.v5_2 {

    /**
     * Chooses the discount field layout: only 8 gets its own branch, and every other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * Preset shared instances; kind is final, so each one can be reused across calls.
     */
    public static final DiscountQueryWriter KIND_2 = new DiscountQueryWriter(2);
    public static final DiscountQueryWriter KIND_3 = new DiscountQueryWriter(3);
    public static final DiscountQueryWriter KIND_8 = new DiscountQueryWriter(8);
    public static final DiscountQueryWriter KIND_10 = new DiscountQueryWriter(10);

    public DiscountQueryWriter(int kind) {
        this.kind = kind;
    }

    public void writeDiscountFields(com.shopify.buy3.b_2.z4_2 discount) {
        switch(kind) {
            // Kind 8 writes the same selection as the default except that the code field is left
            // out.
            case 8:
                discount.field("applicable");
                discount.field("targetType");
                discount.field("targetSelection");
                discount.field("allocationMethod");
                discount.field("value");
                {
                    // Opens the selection for value; the matching brace is appended after both
                    // fragments have been written.
                    discount.builder.append('{');
                    {
                        StringBuilder builder;
                        com.shopify.buy3.b_2.d9_2 delImpl = new com.shopify.buy3.b_2.d9_2(builder = discount.builder);
                        // The last character argument is what follows the field: '}' closes the
                        // percentage fragment, while ',' after currencyCode leaves MoneyV2 open so
                        // the next line can add amount and close it.
                        FragmentAppender.append(delImpl, "PricingPercentageValue", builder, "percentage", '}');
                        FragmentAppender.append(delImpl, "MoneyV2", builder, "currencyCode", ',');
                        builder.append("amount").append('}');
                    }
                    discount.builder.append('}');
                }
                break;
            default:
                discount.field("applicable");
                discount.field("targetType");
                discount.field("code");
                discount.field("targetSelection");
                discount.field("allocationMethod");
                discount.field("value");
                {
                    discount.builder.append('{');
                    {
                        StringBuilder builder;
                        com.shopify.buy3.b_2.d9_2 delImpl = new com.shopify.buy3.b_2.d9_2(builder = discount.builder);
                        FragmentAppender.append(delImpl, "PricingPercentageValue", builder, "percentage", '}');
                        FragmentAppender.append(delImpl, "MoneyV2", builder, "currencyCode", ',');
                        builder.append("amount").append('}');
                    }
                    discount.builder.append('}');
                }
                break;
        }
    }

    @Override
    public void b(com.shopify.buy3.b_2.u5_2 image) {
        // Writes id first, then lets the image writer's own d() add the rest of its fields.
        image.field("id");
        image.d();
    }

    @Override
    public Object apply(Object input) {
        // The input must be a SQLiteDatabase; any other object fails the cast with
        // ClassCastException.
        SQLiteDatabase database = (SQLiteDatabase) input;
        Encoding encoding = EventStore.ENCODING;
        // The join with events keeps only transport contexts referenced by at least one event row.
        // distinct removes the repeats a context would get from having several events.
        // ShopQuery.ROWS turns each row into one list element.
        return (List) EventStore.applyToCursor(
                database.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]),
                ShopQuery.ROWS);
    }

    @Override
    public List process(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        com.google.common.collect.r_2 representations = com.google.android.exoplayer2.a0_2.a(com.google.android.exoplayer2.a0_2.d_2.B, BundleUtil.getBinder(bundle, com.google.android.exoplayer2.a0_2.s(0)));
        com.google.common.collect.r_2 timelineChildBundles = com.google.android.exoplayer2.a0_2.a(com.google.android.exoplayer2.a0_2.b_2.o, BundleUtil.getBinder(bundle, com.google.android.exoplayer2.a0_2.s(1)));
        int[] firstPeriodIndices = bundle.getIntArray(com.google.android.exoplayer2.a0_2.s(2));
        // When the Bundle carries no index array, one is built as 0..count-1, with count read from
        // the first decoded list, so a count of 3 gives [0, 1, 2].
        if (firstPeriodIndices == null) {
            int count = ((j0_2) representations).k;
            firstPeriodIndices = new int[count];
            for (int index = 0; index < count; index++) {
                firstPeriodIndices[index] = index;
            }
        }
        return new com.google.android.exoplayer2.a0_2.c_2(representations, timelineChildBundles, firstPeriodIndices);
    }
}
