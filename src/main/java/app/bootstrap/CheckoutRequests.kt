/*
 * Sends the app's storefront network requests for the checkout, discount codes, products, pages
 * and customer data. Nearly every method builds a request through b_2 with the shared query
 * directives, hands it to the application-wide graph client and attaches a callback object that
 * reports to the caller. Only fetchDeliveryOptions uses Volley instead, with a plain JSON GET.
 * Several methods read the current checkout held on BelritoApplication, and when it is missing
 * they call resetSession and send nothing.
 */
package app.bootstrap

import android.content.Context
import app.callbacks.BoolCallback
import app.callbacks.LineItemMapper
import app.callbacks.RealmStore
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.belrito.BelritoApplication
import com.belrito.base.util.AppUtils
import com.shopify.buy3.b_2
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object CheckoutRequests {

    @JvmStatic
    fun updateShippingAddress(str: String, addressId: String, resultCallback2: ResultCallback2?) {
        val updateShippingAddressMutation = b_2.s3_2(str, addressId)
        val mutation = b_2.a(AppUtils.getQueryDirectives(), androidx.core.view.a_2(updateShippingAddressMutation))
        BelritoApplication.instance.getGraphClient().b(mutation).d(CheckoutResultCallback(resultCallback2, mutation))
    }

    @JvmStatic
    fun setDiscountCode(code: String?, callback: ResultCallback2) {
        // A null code is answered at once with false and an empty message, and no request is made.
        if (code == null) {
            callback.onResult(false, "")
            return
        }
        val build = b_2.c(AppUtils.getQueryDirectives()) { root -> root.d(code, y2.t_2.n) }
        BelritoApplication.instance.getGraphClient().c(build).e(ShopifyResultHandler(build, callback, 1))
    }

    @JvmStatic
    fun queryWithTimeout(context: Context?, callback: ResultCallback2?) {
        // buildCartQuery returns null when no checkout exists, after resetting the session, so the
        // caller hears false and nothing is sent.
        val cartQuery = buildCartQuery()
        if (cartQuery == null) {
            callback?.onResult(false)
            return
        }
        val call = BelritoApplication.instance.getGraphClient().c(cartQuery)
        // The 1000 ms value from m9.m_2.a_2 is first passed to a ResultHandler. Only after that is
        // its a() result handed to the call, so the handler sees the builder before the request
        // goes out.
        val retryBuilder = m9.m_2.a_2(1000L, TimeUnit.MILLISECONDS, null)
        ResultHandler(callback, 1).invoke(retryBuilder)
        call.d(null, retryBuilder.a(), CheckoutCallback(callback, context))
    }

    @JvmStatic
    fun fetchDeliveryOptions(context: Context, resultCallback: ResultCallback?) {
        // A new Volley request queue is created on every call.
        val mRequestQueue = Volley.newRequestQueue(context)
        val str = "https://" + RealmStore.getShopConfig(io.realm.n0_2.b0()).getDomain() + "/api/checkouts/" + AppUtils.getNumericId(BelritoApplication.instance.checkout.getId()) + "/delivery_options.json"
        val jsonObjReq = object : JsonObjectRequest(Request.Method.GET, str, null,
                com.appsflyer.internal.a_2(resultCallback),
                ResultErrorListener(resultCallback, 0)) {
            // Every request sends a JSON content type, the checkout version header and the
            // storefront access token, which is read again from the stored shop config each time.
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params["content-type"] = "application/json"
                params["accepts"] = "*/*"
                params["x-shopify-checkout-version"] = "2019-03-18"
                params["X-Shopify-Storefront-Access-Token"] = RealmStore.getShopConfig(io.realm.n0_2.b0()).getStorefrontAccessToken()
                return params
            }
        }
        mRequestQueue.add(jsonObjReq)
    }

    @JvmStatic
    fun fetchOrderStatus(address: b_2.g6_2, resultCallback: ResultCallback2?) {
        val id = address.getId()
        // The access token comes from the first stored shipping address when one exists; otherwise
        // the empty starting value is sent.
        var token: String? = ""
        if (RealmStore.findFirstShippingAddress(io.realm.n0_2.b0()) != null) {
            token = RealmStore.findFirstShippingAddress(io.realm.n0_2.b0()).getAccessToken()
        }
        val shippingQueryString1 = b_2.a(AppUtils.getQueryDirectives(), CustomerAddressMutation(token, id))

        // The trailing integer given to CheckoutResultCallback differs for each method in this
        // file: 1, 3, 7, 9, 10, 11 and 13.
        BelritoApplication.instance.getGraphClient().b(shippingQueryString1).d(CheckoutResultCallback(shippingQueryString1, resultCallback, 1))
    }

    @JvmStatic
    fun refreshCheckout(checkoutQuery: b_2.w7_2, resultCallback: ResultCallback2?) {
        BelritoApplication.instance.getGraphClient().b(checkoutQuery).d(CheckoutResultCallback(checkoutQuery, resultCallback, 11))
    }

    @JvmStatic
    fun updateEmail(email: String, shippingAddressEmail: String, resultCallback: ResultCallback2?) {
        val query = b_2.c(AppUtils.getQueryDirectives(), EmailMutation(email, shippingAddressEmail, 0))
        BelritoApplication.instance.getGraphClient().c(query).e(ResultHandler(resultCallback, 0))
    }

    @JvmStatic
    fun fetchByHandle(handle: String?, callback: ResultCallback?) {
        // Unlike the other builders here, this one gets an empty directive list instead of
        // AppUtils.getQueryDirectives().
        val checkoutByHandleQuery = b_2.a(Collections.emptyList(), StorefrontQuery(handle, 2))
        BelritoApplication.instance.getGraphClient().b(checkoutByHandleQuery).d(UpdateLineItemsCallback(callback, checkoutByHandleQuery, 2))
    }

    @JvmStatic
    fun fetchOrder(transactionIdentifier: String?, callback: ResultCallback2?) {
        val build = b_2.c(AppUtils.getQueryDirectives(), StringQuery(transactionIdentifier, 1))
        BelritoApplication.instance.getGraphClient().c(build).e(OrderCallback(callback))
    }

    @JvmStatic
    fun buildCartQuery(): b_2.ba_2? {
        if (BelritoApplication.instance.checkout == null) {
            BelritoApplication.instance.resetSession()
            return null
        } else {
            return b_2.c(AppUtils.getQueryDirectives()) { root -> root.e(BelritoApplication.instance.checkout.getId(), n1.m_2.l) }
        }
    }

    @JvmStatic
    fun fetchVariants(accessToken: String, resultCallback: BoolCallback?) {
        val variants = ArrayList<p9.e_2>()
        val fetchVariantInventoryQuery = b_2.c(AppUtils.getQueryDirectives(), StringQuery(accessToken, 0))

        BelritoApplication.instance.getGraphClient().c(fetchVariantInventoryQuery).e(CollectionsResultFunction(fetchVariantInventoryQuery, resultCallback, variants, 0))
    }

    @JvmStatic
    fun fetchProductsInBatches(variantsGids: ArrayList<String>?, callback: BoolCallback) {
        // A null or empty list counts as success: the callback gets true and no request is made.
        if (variantsGids == null || variantsGids.size <= 0) {
            callback.onResult(true)
            return
        }
        val batches = ArrayList<p9.e_2>()
        for (s in variantsGids) {
            batches.add(p9.e_2(s))
        }

        // Up to 50 ids go out in one request, and more are split. For example, 120 ids give 2 full
        // batches plus one for the 20 left over. That makes 3 batches of (120 + 3 - 1) / 3 = 40
        // ids each.
        if (batches.size > 50) {
            var numBatches = batches.size / 50
            // an extra batch for the leftovers
            if (batches.size % 50 > 0) {
                numBatches++
            }
            // rounded up so that the batches cover every id
            val batchSize = (batches.size + numBatches - 1) / numBatches

            // The counter and the batch total are shared by every batch handler, while each batch
            // gets its own products list.
            val completedRequests = AtomicInteger()

            for (i in 0 until numBatches) {
                val products = ArrayList<p9.e_2>()
                // With 101 ids the batch size is 34, so the sublists are 0–34, 34–68 and 68–101.
                // Math.min keeps the last sublist inside the list.
                val fetchVariantInventoryQuery = b_2.c(AppUtils.getQueryDirectives(), BatchProductsQuery(batches.subList(i * batchSize, Math.min(batchSize * (i + 1), batches.size)), 0))

                BelritoApplication.instance.getGraphClient().c(fetchVariantInventoryQuery).e(CollectionsFetchHandler(fetchVariantInventoryQuery, completedRequests, numBatches, callback, products))
            }
        } else {
            val products = ArrayList<p9.e_2>()
            val fetchVariantInventoryQuery = b_2.c(AppUtils.getQueryDirectives(), BatchProductsQuery(batches, 0))
            BelritoApplication.instance.getGraphClient().c(fetchVariantInventoryQuery).e(CollectionsResultFunction(fetchVariantInventoryQuery, callback, products, 1))
        }
    }

    @JvmStatic
    fun createCheckout(callback: ResultCallback?) {
        val lineItems = ArrayList<b_2.j2_2>()
        val quantities = BelritoApplication.instance.getBasketItems()
        for (key in quantities.keys) {
            // Entries with a quantity below 1 are left out, and a null quantity for a key would
            // throw at the !! operator.
            val quantity = quantities[key]!!
            if (quantity < 1) {
                continue
            }
            lineItems.add(
                    b_2.j2_2(
                            quantity,
                            p9.e_2(key)
                    )
            )
        }

        val str = BelritoApplication.instance
        // Without a store config or a country code, the method returns and the callback is never
        // called.
        if (str.storeConfig() == null || str.storeConfig().countryCode == null) {
            return
        }
        val input = b_2.t1_2()
        input.o = p9.f_2.a(b_2.p1_2(b_2.k3_2.fromGraphQl(str.storeConfig().countryCode)))
        input.i = p9.f_2.c(lineItems)
        // The order note kept on the basket goes to the new checkout.
        val note = str.preferences.getString("orderNote", "")
        if (!note.isNullOrEmpty()) {
            input.j = p9.f_2.a(note)
        }
        val checkoutByHandleQuery = b_2.a(AppUtils.getQueryDirectives(), com.appsflyer.internal.a_2(input))
        BelritoApplication.instance.getGraphClient().b(checkoutByHandleQuery).d(UpdateLineItemsCallback(checkoutByHandleQuery, callback, 1))
    }

    @JvmStatic
    fun createCustomer(customer: b_2.kb_2, callback: ResultCallback2?) {
        var checkoutQuery: b_2.w7_2? = null
        // When there is no current checkout, the session is reset and nothing is sent, so the
        // callback is never called.
        if (BelritoApplication.instance.checkout == null) {
            BelritoApplication.instance.resetSession()
        } else {
            checkoutQuery = b_2.a(AppUtils.getQueryDirectives(), com.facebook.login.k_2(customer))
        }
        if (checkoutQuery == null) {
            return
        }
        BelritoApplication.instance.getGraphClient().b(checkoutQuery).c(null, CheckoutResultCallback(checkoutQuery, callback, 7))
    }

    @JvmStatic
    fun fetchCheckoutByToken(token: String?, resultCallback: ResultCallback2?) {
        val checkoutQuery = b_2.a(AppUtils.getQueryDirectives(), ShopQuery(token, 4))
        BelritoApplication.instance.getGraphClient().b(checkoutQuery).d(CheckoutResultCallback(checkoutQuery, resultCallback, 13))
    }

    @JvmStatic
    fun executeMutation(checkoutQuery: b_2.w7_2, callback: ResultCallback2?) {
        BelritoApplication.instance.getGraphClient().b(checkoutQuery).d(CheckoutResultCallback(checkoutQuery, callback, 3))
    }

    @JvmStatic
    fun completeCheckout(checkoutId: String, resultCallback: ResultCallback2?) {
        // The checkoutId argument is used only while a current checkout exists. Otherwise the
        // session is reset and the callback is not called.
        if (BelritoApplication.instance.checkout == null) {
            BelritoApplication.instance.resetSession()
            return
        }
        val checkoutQuery = b_2.a(AppUtils.getQueryDirectives(), androidx.constraintlayout.core.state.StringTypedMutation(checkoutId, 5))
        BelritoApplication.instance.getGraphClient().b(checkoutQuery).c(null, CheckoutResultCallback(checkoutQuery, resultCallback, 9))
    }

    @JvmStatic
    fun buildProductQuery(id: p9.e_2, order: b_2.m3_2): b_2.w7_2 {
        return b_2.a(AppUtils.getQueryDirectives(), o8.f0_2(id, order))
    }

    @JvmStatic
    fun buildLineItemQuery(id: p9.e_2): b_2.ba_2 {
        return b_2.c(AppUtils.getQueryDirectives(), GlobalIdQuery(id, 0))
    }

    @JvmStatic
    fun buildCheckoutQuery(checkout: b_2.j6_2?): b_2.w7_2? {
        // v() is a nullable Boolean here, and only an explicit false picks the
        // androidx.core.view.a_2 builder. A null or true result with a checkout present falls
        // through to com.appsflyer.internal.a_2. A missing checkout resets the session and returns
        // null.
        if (BelritoApplication.instance.checkout != null && BelritoApplication.instance.checkout.v() != null && !BelritoApplication.instance.checkout.v()) {
            return b_2.a(AppUtils.getQueryDirectives(), androidx.core.view.a_2(checkout))
        } else if (BelritoApplication.instance.checkout == null) {
            BelritoApplication.instance.resetSession()
            return null
        }
        return b_2.a(AppUtils.getQueryDirectives(), com.appsflyer.internal.a_2(checkout))
    }

    @JvmStatic
    fun loadCheckout(checkoutQuery: b_2.w7_2, callback: ResultCallback2?) {
        BelritoApplication.instance.getGraphClient().b(checkoutQuery).d(CheckoutResultCallback(checkoutQuery, callback, 10))
    }

    @JvmStatic
    fun fetchProductsById(ids: ArrayList<String>, callback: ResultCallback2?) {
        val inputs = ArrayList<p9.e_2>()
        for (id in ids) {
            inputs.add(p9.e_2(id))
        }
        // All ids are converted and requested together in one root query, with no batching.
        val rootQuery = b_2.c(AppUtils.getQueryDirectives()) { root -> root.f(inputs, w2.b_2.m) }
        BelritoApplication.instance.getGraphClient().c(rootQuery).e(ShopifyResultHandler(callback, rootQuery))
    }

    @JvmStatic
    fun fetchProduct(id: p9.e_2?, callback: ResultCallback2?) {
        val rootQuery = b_2.c(AppUtils.getQueryDirectives(), GlobalIdQuery(id, 1))
        BelritoApplication.instance.getGraphClient().c(rootQuery).e(ShopifyResultHandler(rootQuery, callback, 0))
    }

    /** Loads the pages with these ids, stores each one, and reports whether the answer came. */
    @JvmStatic
    fun fetchPages(pageIds: List<String>, callback: ResultCallback2) {
        val ids = ArrayList<p9.e_2>()
        for (id in pageIds) {
            ids.add(p9.e_2(id))
        }
        // The selection lists __typename and then, after c("Page"), the fields id, body, handle,
        // title and onlineStoreUrl. The selection text is ended by appending '}' to node.a
        // directly.
        val rootQuery = b_2.c(AppUtils.getQueryDirectives()) { root ->
            root.f(ids) { node ->
                node.b("__typename")
                node.c("Page")
                for (field in arrayOf("id", "body", "handle", "title", "onlineStoreUrl")) {
                    node.b(field)
                }
                node.a.append('}')
            }
        }
        BelritoApplication.instance.getGraphClient().c(rootQuery).e { result ->
            if (result is m9.b_2.b_3 && result.response.b != null) {
                for (page in result.response.b.get("nodes") as List<*>) {
                    if (page is b_2.n8_2) {
                        RealmStore.saveCachedItem(LineItemMapper.toCachedItem(page, false))
                    }
                }
                callback.onResult(true)
            } else {
                callback.onResult(false)
            }
        }
    }
}
