/*
 * Serves two roles picked by the constructor. As a result callback, kind 0 posts a DispatchTask
 * with the product page's service counters to the UI thread, and any other kind posts a
 * ShippingCallback with the success flag and results for the shipping fragment. Kind 2 instead
 * supplies, through j, the text of a search query written into the builder's buffer root.a, so its
 * five fields hold the query, sort option, cursor, types and filters.
 */
package app.actions

import app.bootstrap.ResultCallback2
import app.callbacks.BoolCallback
import app.callbacks.RealmStore
import app.checkout.callbacks.ListUpdateTask as ShippingCallback
import com.belrito.base.activity.BaseProductDetailActivity
import com.belrito.base.fragment.CommonShippingFragment
import com.belrito.base.util.AppUtils
import com.shopify.buy3.b_2.ba_2
import com.shopify.buy3.b_2.ca_2
import com.shopify.buy3.b_2.f5_2
import com.shopify.buy3.b_2.i5_2
import com.shopify.buy3.b_2.j6_2
import com.shopify.buy3.b_2.ja_2
import com.shopify.buy3.b_2.k9_2
import com.shopify.buy3.b_2.la_2
import com.shopify.buy3.b_2.ma_2
import com.shopify.buy3.b_2.na_2
import com.shopify.buy3.b_2.oa_2
import com.shopify.buy3.b_2.q9_2
import app.data.ProductSortOption
import app.data.ShippingAddress
import app.product.detail.ProductQuery
import graphql.QueryBase
import holders.BooleanHolder
import holders.IntHolder
import app.task.DispatchTask
import java.util.ArrayList

class ProductSearchCallback private constructor(
    kind: Int,
    target: Any?,
    sort: Any?,
    cursor: Any?,
    types: Any?,
    filters: Any?
) : ResultCallback2, ca_2 {
    @JvmField val kind = kind
    @JvmField val target: Any? = target
    @JvmField val sort: Any? = sort
    @JvmField val cursor: Any? = cursor
    @JvmField val types: Any? = types
    @JvmField val filters: Any? = filters

    constructor(
        activity: BaseProductDetailActivity,
        serviceCallCount: IntHolder,
        handleServiceComplete: BooleanHolder,
        idServiceComplete: BooleanHolder,
        pageServicesOnComplete: BoolCallback
    ) : this(0, activity, serviceCallCount, handleServiceComplete, idServiceComplete, pageServicesOnComplete)

    constructor(
        fragment: CommonShippingFragment,
        value: String?,
        input: j6_2?,
        extra: String?,
        address: ShippingAddress?
    ) : this(1, fragment, value, input, extra, address)

    constructor(
        query: String?,
        sortOption: ProductSortOption?,
        after: String?,
        types: List<*>?,
        filters: ArrayList<*>?
    ) : this(2, query, sortOption, after, types, filters)

    override fun onResult(success: Boolean, results: Array<Any?>?) {
        when (this.kind) {
            0 -> {
                val activity = target as BaseProductDetailActivity
                // The fields are reused per kind: for kind 0 they hold the call counter, two
                // completion flags and the completion callback.
                val serviceCallCount = sort as IntHolder
                val handleServiceComplete = cursor as BooleanHolder
                val idServiceComplete = types as BooleanHolder
                val pageServicesOnComplete = filters as BoolCallback
                activity.runOnUiThread(
                    DispatchTask(serviceCallCount, handleServiceComplete, idServiceComplete, pageServicesOnComplete)
                )
            }
            else -> {
                // Any kind other than 0 lands here and needs target to be a
                // CommonShippingFragment.
                val fragment = target as CommonShippingFragment
                val value = sort as String?
                val input = cursor as j6_2?
                val extra = types as String?
                val address = filters as ShippingAddress?
                fragment.activity?.runOnUiThread(
                    ShippingCallback(fragment, value, success, input, extra, address, results)
                )
            }
        }
    }

    /** Writes the product search query with its paging, type, filter and sort arguments. */
    override fun j(root: ba_2) {
        // j needs the kind 2 fields, a non-null query string and sort option, or these casts
        // throw.
        val queryText = target as String
        val sortOption = sort as ProductSortOption
        val after = cursor as String?
        val typeList = types as List<na_2>?
        val filterList = filters as ArrayList<k9_2>?
        root.b("search")
        root.a.append("(query:")
        QueryBase.appendQuoted(root.a, queryText.toString())
        // Each optional argument below is written only when its value is non-null, so unset
        // paging, types, filters or sort key leave no trace in the query.
        val args = root.c_2(root.a)
        val integer = AppUtils.getPageSize()
        if (integer != null) {
            args.a("first")
            root.a.append(integer)
        }
        val reverse = sortOption.reverse
        if (reverse != null) {
            args.a("reverse")
            root.a.append(reverse)
        }
        if (after != null) {
            args.a("after")
            QueryBase.appendQuoted(root.a, after)
        }
        if (typeList != null) {
            args.a("types")
            root.a.append('[')
            // The separator starts empty and becomes a comma after the first item, so types A and
            // B give [A,B] and an empty list gives [].
            var typeSeparator = ""
            for (type in typeList) {
                root.a.append(typeSeparator)
                root.a.append(type.toString())
                typeSeparator = ","
            }
            root.a.append(']')
        }
        if (filterList != null) {
            args.a("productFilters")
            root.a.append('[')
            var filterSeparator = ""
            for (filter in filterList) {
                root.a.append(filterSeparator)
                // Each filter writes its own text into the buffer.
                filter.a(root.a)
                filterSeparator = ","
            }
            root.a.append(']')
        }
        val sortKey = sortOption.sortKey as ma_2?
        if (sortKey != null) {
            args.a("sortKey")
            root.a.append(sortKey.toString())
        }
        // HIDE only when the stored setting is exactly true; false or a missing value gives SHOW,
        // so the null check below always passes.
        val unavailable = if (RealmStore.getSettings(io.realm.n0_2.b0()).getHideUnavailableProducts() == true) oa_2.HIDE else oa_2.SHOW
        if (unavailable != null) {
            args.a("unavailableProducts")
            root.a.append(unavailable.toString())
        }
        // Closes the argument list before the selection set opened on the next line.
        root.a.append(')')
        root.a.append('{')
        val builder = root.a
        val searchQuery = ja_2(builder)
        // The selection asks, in this order, for page info, the available product filters with
        // their values, each edge's cursor and product node, and the total count.
        searchQuery.b("pageInfo")
        builder.append('{')
        builder.append("hasPreviousPage")
        androidx.constraintlayout.core.state.s_2.a(builder, ',', "hasNextPage", '}')
        searchQuery.b("productFilters")
        builder.append('{')
        val filterQuery = f5_2(builder)
        filterQuery.b("id")
        filterQuery.b("type")
        filterQuery.b("label")
        filterQuery.b("values")
        builder.append('{')
        val valueQuery = i5_2(builder)
        valueQuery.b("id")
        valueQuery.b("input")
        valueQuery.b("label")
        valueQuery.b("count")
        // These two braces close the values block and then the productFilters block.
        builder.append('}')
        builder.append('}')
        searchQuery.b("edges")
        builder.append('{')
        builder.append("cursor")
        builder.append(',')
        builder.append("node")
        builder.append('{')
        val productQuery = la_2(builder)
        // ProductQuery.FULL writes the product fields inside the node block.
        val productFields = ProductQuery.FULL
        productQuery.c("Product")
        productFields.a(q9_2(builder))
        builder.append('}').append('}').append('}')
        searchQuery.b("totalCount")
        // Closes the selection set opened after the arguments.
        root.a.append('}')
    }
}
