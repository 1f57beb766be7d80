package com.facebook.login;

import com.belrito.base.view.ShopneyTabbar;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;

import app.bootstrap.ShopQuery;
import graphql.GlobalId;

/**
 * The app's own kinded lambda class (renamed under an SDK package): the tab bar's listener of the
 * tab home, or the query of one product by its id.
 */
public final class k_2 implements ShopneyTabbar.TabListener, ca_2 {
    public final Object target;

    public k_2(Theme5MainTabbarActivity activity) {
        this.target = activity;
    }

    public k_2(GlobalId id) {
        this.target = id;
    }

    /** A picked tab opens its menu entry as a new root (no back stack, no direction). */
    @Override
    public void onTabSelected(int index) {
        ((Theme5MainTabbarActivity) target).openMenuItemAt(index, null, false, null);
    }

    /** The same node-by-id query as ShopQuery's node kinds. */
    @Override
    public void j(ba_2 query) {
        new ShopQuery(((GlobalId) target).value, 0).j(query);
    }
}
