/*
 * Starts the activity class that AppUtils maps to "productDetail" (with true), passing the row
 * item's product id as "productId" and launching from the adapter's context.
 */
package core;

import android.content.Intent;
import android.view.View;

import com.belrito.base.adapter.CommonBasketAdapter2;
import com.belrito.base.util.AppUtils;

import app.data.Collection3;

/** The app's click listener of a basket row: opens the detail screen of the row's product. */
public final class RootClickListener implements View.OnClickListener {
    public final CommonBasketAdapter2 adapter;
    public final Collection3 item;

    public RootClickListener(CommonBasketAdapter2 adapter, Collection3 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // adapter.context is read at click time, not when the listener is built.
        Intent intent = new Intent(adapter.context, AppUtils.getActivityClass("productDetail", true));
        intent.putExtra("productId", item.getProductId());
        adapter.context.startActivity(intent);
    }
}
