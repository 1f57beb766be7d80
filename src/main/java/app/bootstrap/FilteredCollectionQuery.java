/*
 * Writes the query text for a collection's products inside a fragment, with optional filters, a
 * cursor-style value and a sort order. f opens the fragment for the Collection type and builds a
 * connection writer over the same buffer. It hands that writer a fresh copy of this object's
 * state, whose method a writes the argument list, and then closes with '}'. All of this shares one
 * StringBuilder, so the appends must happen in this order.
 */
package app.bootstrap;

import java.util.ArrayList;
import java.util.List;

import app.data.ProductSortOption;
import app.options.ConnectionOptions;

import com.belrito.base.util.AppUtils;
import com.shopify.buy3.b_2.a8_2;
import com.shopify.buy3.b_2.f9_2;
import com.shopify.buy3.b_2.k9_2;
import com.shopify.buy3.b_2.y2_2;
import com.shopify.buy3.b_2.z2_2;
import com.shopify.buy3.b_2.z7_2;

public final class FilteredCollectionQuery
    implements a8_2, z2_2, y2_2.b_3 {

    public final ArrayList filters;
    public final String handle;
    /**
     * Must not be null, because a reads its reverse flag and its sortKey, and here that sortKey
     * must be an f9_2.
     */
    public final ProductSortOption collectionFilter;

    public FilteredCollectionQuery(
        ArrayList arrayList,
        String str,
        ProductSortOption sortOption,
        int kind) {

        this.filters = arrayList;
        this.handle = str;
        this.collectionFilter = sortOption;
    }

    public void a(y2_2.a_2 arguments) {
        List filters = this.filters;
        String handle = this.handle;
        ProductSortOption collectionFilter = this.collectionFilter;
        // The page size goes first, through the same call that NodeQuery uses for its first value.
        arguments.c(AppUtils.getPageSize());

        // Null filters leave the argument out entirely, while an empty list still writes [].
        if (filters != null) {
            arguments.a("filters");
            StringBuilder stringBuilder = arguments.a;
            stringBuilder.append('[');

            // The separator is empty before the first element and a comma after it, so filters A
            // and B give [A,B] with no trailing comma.
            String separator = "";
            for (k9_2 argumentValue : (List<k9_2>) filters) {
                StringBuilder stringBuilder2 =
                        arguments.a;
                stringBuilder2.append(separator);
                argumentValue.a(arguments.a);
                separator = ",";
            }
            StringBuilder stringBuilder3 =
                    arguments.a;
            stringBuilder3.append(']');
        }
        // The handle goes through the same call that NodeQuery uses for its after cursor.
        arguments.b(handle);
        arguments.d(collectionFilter.reverse);
        arguments.e((f9_2) collectionFilter.sortKey);

    }

    @Override
    public void f(z7_2 fragment) {
        ArrayList filters = this.filters;
        String handle = this.handle;
        ProductSortOption sortOption = this.collectionFilter;
        fragment.c("Collection");
        y2_2 connection = new y2_2(fragment.a);
        // The trailing int is not stored, so the copy carries the same three values.
        FilteredCollectionQuery query = new FilteredCollectionQuery(filters,
                handle,
                sortOption,
                2);
        connection.d(query,
                ConnectionOptions.DEFAULT);

        fragment.a.append('}');
    }
}
