/*
 * Runs a theme's home screen: on its first start it forwards a product or collection named in the
 * launch intent, and later it opens menu entries in the container. openItem picks the action:
 * logout restarts the app, an account entry asks for a login first, orders go to TaskRunnable, and
 * other entries become fragments from AppUtils.createFragment. Those fragments either go on the
 * back stack with a title pushed over EventBus, or replace the whole stack and update the static
 * currentTab. Both paths use one animation helper.
 */
package com.belrito.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.RealmStore;
import app.data.MenuItem;
import app.tasks.TaskRunnable;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.util.AppUtils;
import entities.ActionMenuItem;
import events.PushTitleEvent;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/** Home screens of a theme: the stored menu and the fragments its entries open in the container. */
public class ThemeBaseActivity extends BelritoBaseActivity {
    /**
     * Static, so the selected tab is shared across home screens and survives recreate.
     */
    public static int currentTab;
    public static int navItemId;

    /** Root menu entries: MenuItem rows of the store, and ActionMenuItem entries such as LOGOUT_MENU. */
    public ArrayList<Object> menuItems = new ArrayList<>();

    /**
     * The start hands on what a push or a link names (AppInitializer.onAppLaunch): its product, the
     * Storefront id first as the start's attribution takes it, else its collection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // a home made again (recreate) opened it the first time
        }
        Intent intent = getIntent();
        // The Storefront id wins when it is present; with shopifyProductId empty and productId
        // "42", product "42" is opened.
        String productId = TextUtils.isEmpty(intent.getStringExtra("shopifyProductId"))
                ? intent.getStringExtra("productId") : intent.getStringExtra("shopifyProductId");
        if (!TextUtils.isEmpty(productId)) {
            // A product takes precedence; the collection is opened only when no product id is
            // present.
            startActivity(new Intent(this, AppUtils.getActivityClass("productDetail", true)).putExtra("productId", productId));
        } else if (!TextUtils.isEmpty(intent.getStringExtra("categoryId"))) {
            startActivity(new Intent(this, CommonCategoryActivity.class).putExtra("categoryId", intent.getStringExtra("categoryId")));
        }
    }

    /** Reloads the root menu entries, sorted by sequence. */
    public void loadMenu(String parentId) {
        // The list is replaced, not filled, so the index lookup in openItem works on the fresh
        // rows.
        menuItems = new ArrayList<>(RealmStore.getSortedMessages(Realm.b0()));
    }

    /** Opens a menu entry: logout, the login-guarded order list, or the fragment of the entry's type. */
    public void openItem(Object item, Map<String, Object> params, boolean isBackStack, Short direction) {
        if (item instanceof ActionMenuItem) {
            // Any other action entry does nothing.
            if ("LOGOUT_MENU".equals(((ActionMenuItem) item).action)) {
                // The flag is cleared before the restart, so the restarted app starts logged out.
                BelritoApplication.instance.loggedIn = false;
                AppUtils.restartApp(this);
            }
            return;
        }
        MenuItem menuItem = (MenuItem) item;
        if ("MY_ACCOUNT".equals(menuItem.getType()) && !BelritoApplication.instance.isLoggedIn()) {
            // The account asks for a login first; the login's event opens the entry again.
            startActivity(new Intent(this, CommonLoginActivity.class).putExtra("from", "profile").putExtra("menuId", menuItem.getMenuId()));
            return;
        }
        if ("MY_ORDER".equals(menuItem.getType())) {
            // Orders are handled by TaskRunnable, run right away on this thread, not through a
            // fragment.
            new TaskRunnable(this, false, menuItem, this, direction).run();
            return;
        }
        // Params given by the caller are used as they are; only a null map gets the entry's own
        // values.
        if (params == null) {
            // The entry's own values: the showcases of its menu, the target of its link, its title.
            params = new java.util.HashMap<>();
            params.put("menuId", menuItem.getMenuId());
            params.put("link", menuItem.getLink());
            params.put("title", menuItem.getTitle());
        }
        Fragment fragment = AppUtils.createFragment(menuItem.getType(), isBackStack, this, params);
        // A type with no fragment opens nothing.
        if (fragment == null) {
            return;
        }
        if (isBackStack) {
            addFragment(R.id.container, this, fragment, menuItem.getMenuId(), direction);
            pushTitle(menuItem.getTitle());
        } else {
            // An entry not in menuItems gives index -1, which is clamped to tab 0.
            currentTab = Math.max(menuItems.indexOf(item), 0);
            replaceFragment(R.id.container, this, fragment, menuItem.getMenuId(), direction);
        }
    }

    /** Shows the fragment in the container on top of the back stack. */
    public void addFragment(int containerId, Activity activity, Fragment fragment, String tag, Short direction) {
        FragmentTransaction transaction = transaction(direction);
        // commitAllowingStateLoss lets the change go through even after the state is saved, but
        // the change is then lost if the activity is restored.
        transaction.replace(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    /**
     * Tells the tab bar (PushTitleEvent) the title of the screen just pushed on the back stack; back then
     * restores the title shown now, or the logo when none is shown.
     */
    public void pushTitle(String title) {
        PushTitleEvent event = new PushTitleEvent();
        event.title = title;
        View shown = findViewById(R.id.titleTv);
        // isMoreTab is true only when the title view exists and is visible.
        event.isMoreTab = shown != null && shown.getVisibility() == View.VISIBLE;
        EventBus.getDefault().post(event);
    }

    /** Shows the fragment as the new root of the container, dropping the back stack. */
    public void replaceFragment(int containerId, Activity activity, Fragment fragment, String tag, Short direction) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so back cannot return to a
        // screen pushed earlier.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        transaction(direction).replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /** direction 0 slides the new screen in from the right, any other value from the left. */
    private FragmentTransaction transaction(Short direction) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A null direction adds no animation.
        if (direction != null) {
            if (direction == 0) {
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        }
        return transaction;
    }

    public void applyTheme() {
        // The recreated home gets a saved state, so onCreate skips forwarding the launch intent.
        recreate();
    }
}
