/*
 * One click handler class covering three actions, with the mode set by which constructor is used:
 * refreshing the tabbar, toggling a product's favourite state, or broadcasting a selection. The
 * target field holds the constructor argument as an Object and is cast back in onClick, so each
 * mode's cast matches only the constructor that set that mode.
 */
package app.listeners;

import android.view.View;

import app.callbacks.RealmStore;
import app.selection.SelectionEvent;
import app.selection.SelectionItem;

import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import com.belrito.theme5.fragment.Theme5CategoryFragment;

import io.realm.n0_2;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MultiActionClickListener(Theme5MainTabbarActivity theme5MainTabbarActivity) {
        this.mode = 0;
        this.target = theme5MainTabbarActivity;
    }

    public MultiActionClickListener(Theme5ProductDetailActivity theme5ProductDetailActivity) {
        this.mode = 1;
        this.target = theme5ProductDetailActivity;
    }

    public MultiActionClickListener(SelectionItem selectionItem) {
        this.mode = 2;
        this.target = selectionItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BelritoBaseActivity belritoBaseActivity = (Theme5MainTabbarActivity) this.target;
                AppUtils.refreshTabbar(belritoBaseActivity.getViewContext());
                return;
            case 1:
                Theme5ProductDetailActivity theme5ProductDetailActivity = (Theme5ProductDetailActivity) this.target;
                int requestCode = Theme5ProductDetailActivity.defaultRequestCode;
                Objects.requireNonNull(theme5ProductDetailActivity);
                // The favourite flag is flipped from its current value and stored through Realm,
                // then tracked for analytics, the favourite view redrawn, and the product id left
                // in the static pendingFilter field shared with the category fragment.
                RealmStore.setProductFavourite(n0_2.b0(), theme5ProductDetailActivity.product, !theme5ProductDetailActivity.product.isFavourite());
                AnalyticsManager.getInstance().trackFavourite(theme5ProductDetailActivity.product);
                theme5ProductDetailActivity.favoriteView.refresh();
                Theme5CategoryFragment.pendingFilter = theme5ProductDetailActivity.productId;
                return;
            default:
                SelectionItem selectionItem = (SelectionItem) this.target;
                String str = Theme5CategoryFragment.pendingFilter;
                EventBus eventBus = EventBus.getDefault();
                SelectionEvent selectionEvent = new SelectionEvent();
                // Only the item's value is copied into a new SelectionEvent posted on the default
                // EventBus; nothing else is changed here.
                selectionEvent.value = selectionItem.value;
                eventBus.post(selectionEvent);
                return;
        }
    }
}
