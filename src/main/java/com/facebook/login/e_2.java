/*
 * Handles one button click in one of two modes fixed by the constructor used: with an address
 * activity it opens the checkout screen class marked "addressAdd"; with a basket adapter it acts
 * on the adapter's context.
 */
package com.facebook.login;

import android.app.Activity;
import android.view.View;

import com.belrito.base.adapter.CommonBasketAdapter2;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;

import events.RefreshTabsEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * The app's own click listener (renamed under an SDK package) of the empty basket's "go shopping"
 * button: the tab home reopens its first tab, a basket screen closes; or of the address screen's
 * "add new" button.
 */
public final class e_2 implements View.OnClickListener {
    public final CommonBasketAdapter2 adapter;
    /** The address screen whose "add new" button this is: it opens the checkout's address form. */
    public final com.belrito.base.activity.CommonChooseAdressActivity activity;

    public e_2(CommonBasketAdapter2 adapter) {
        this.adapter = adapter;
        this.activity = null;
    }

    public e_2(com.belrito.base.activity.CommonChooseAdressActivity activity) {
        this.adapter = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each constructor sets exactly one of the two fields, and the activity is checked first;
        // a basket context that is neither a tab home nor an Activity does nothing.
        if (activity != null) {
            activity.startActivity(new android.content.Intent(activity, com.belrito.base.util.AppUtils.getActivityClass("checkout", false))
                    .putExtra("from", "addressAdd"));
        } else if (adapter.context instanceof Theme5MainTabbarActivity) {
            // On the tab home an event is posted rather than finishing, so the tab activity stays
            // open.
            EventBus.getDefault().post(new RefreshTabsEvent());
        } else if (adapter.context instanceof Activity) {
            ((Activity) adapter.context).finish();
        }
    }
}
