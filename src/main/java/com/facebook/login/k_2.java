/*
 * One class serves four callback roles, each chosen by the constructor that fills target: tab
 * selection, a node query by id, a checkout shipping-line mutation, and an address-deletion
 * result. Every method casts target to the type its own role needs, so calling a method of another
 * role throws ClassCastException. The mutation builds its GraphQL text by appending, in order, the
 * field name, the current checkout's id, the rate handle and the selection.
 */
package com.facebook.login;

import com.belrito.base.view.ShopneyTabbar;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;
import com.shopify.buy3.b_2.kb_2;
import com.shopify.buy3.b_2.w7_2;
import com.shopify.buy3.b_2.x7_2;
import com.belrito.BelritoApplication;

import app.bootstrap.ShopQuery;
import graphql.GlobalId;

/**
 * The app's own kinded lambda class (renamed under an SDK package): the tab bar's listener of the
 * tab home, the query of one product by its id, or the mutation that sets the current checkout's
 * shipping line to a shipping rate (by its handle), or the answer of an address deletion.
 */
public final class k_2 implements ShopneyTabbar.TabListener, ca_2, x7_2, app.bootstrap.ResultCallback2 {
    /**
     * Holds the activity, id, shipping rate or address adapter; its runtime type decides which
     * method may be called.
     */
    public final Object target;

    public k_2(Theme5MainTabbarActivity activity) {
        this.target = activity;
    }

    public k_2(GlobalId id) {
        this.target = id;
    }

    public k_2(kb_2 shippingRate) {
        this.target = shippingRate;
    }

    public k_2(com.belrito.base.activity.CommonChooseAdressActivity.AddressAdapter adapter) {
        this.target = adapter;
    }

    /** An address was deleted: the address list loads again, or the error shows. */
    @Override
    public void onResult(boolean success, Object... results) {
        com.belrito.base.activity.CommonChooseAdressActivity activity = ((com.belrito.base.activity.CommonChooseAdressActivity.AddressAdapter) target).activity;
        // Both branches run on the UI thread; on failure the results reach AddressUpdateTask with
        // 0.
        activity.runOnUiThread(success ? activity::setupAddresses : new app.actions.AddressUpdateTask(activity, results, 0));
    }

    /** A picked tab opens its menu entry as a new root (no back stack, no direction). */
    @Override
    public void onTabSelected(int index) {
        ((Theme5MainTabbarActivity) target).openMenuItemAt(index, null, false, null);
    }

    /** The same node-by-id query as ShopQuery's node kinds. */
    @Override
    public void j(ba_2 query) {
        // Valid only when target is a GlobalId; its value is what ShopQuery looks up.
        new ShopQuery(((GlobalId) target).value, 0).j(query);
    }

    @Override
    public void i(w7_2 mutation) {
        mutation.b("checkoutShippingLineUpdate");
        mutation.a.append("(checkoutId:");
        // Needs a current checkout on BelritoApplication; its id becomes the checkoutId argument.
        p9.g_2.a(mutation.a, BelritoApplication.instance.checkout.getId().toString());
        mutation.a.append(",shippingRateHandle:");
        // The handle is read by key from the rate and cast to String.
        p9.g_2.a(mutation.a, (String) ((kb_2) target).get("handle"));
        // The selection asks for the updated shipping line and totals together with
        // checkoutUserErrors, so a rejected rate comes back as user errors in the answer.
        mutation.a.append("){checkout{id,requiresShipping,shippingLine{handle,title,priceV2{amount,currencyCode}},"
                + "subtotalPriceV2{amount,currencyCode},totalTaxV2{amount,currencyCode},paymentDueV2{amount,currencyCode},"
                + "totalPriceV2{amount,currencyCode},currencyCode},checkoutUserErrors{code,field,message}}");
    }
}
