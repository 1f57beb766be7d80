package com.facebook.login;

import android.app.Activity;
import android.view.View;

import com.belrito.base.adapter.CommonBasketAdapter2;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;

import events.RefreshTabsEvent;

/**
 * The app's own click listener (renamed under an SDK package) of the empty basket's "go shopping"
 * button: the tab home reopens its first tab, a basket screen closes.
 */
public final class e_2 implements View.OnClickListener {
    public final CommonBasketAdapter2 adapter;

    public e_2(CommonBasketAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.context instanceof Theme5MainTabbarActivity) {
            qe.c_2.b().f(new RefreshTabsEvent());
        } else if (adapter.context instanceof Activity) {
            ((Activity) adapter.context).finish();
        }
    }
}
