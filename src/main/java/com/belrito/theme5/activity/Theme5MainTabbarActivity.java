/*
 * Hosts the theme's main screen: a toolbar with back, cart and chat buttons, a title view that
 * swaps places with a logo, and a tab bar filled from the menuItems list that loadMenu builds.
 * Menu entries are opened through openMenuEntry, which hands most types to openItem and then
 * decides the selected tab, back-button visibility and whether title or logo shows. Titles pushed
 * by PushTitleEvent and TitleChangeEvent are saved on titleStack and restored by onBackPressed as
 * the fragment back stack pops. EventBus handlers reopen entries, rebuild the tabs or forward cart
 * clicks. ReloadRequestEvent leads to ResetTabsEvent, which reloads the menu and then posts
 * RefreshTabsEvent to open the first tab. The handlers use views and lists that onCreate looks up
 * or creates, so they rely on onCreate having run first.
 */
package com.belrito.theme5.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.bootstrap.AppInitializer;

import app.callbacks.AlertDialogBuilder;
import app.callbacks.RealmStore;

import com.facebook.login.k_2;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.BaseTabbarActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.fragment.CommonGroupMenuFragment;
import com.belrito.base.fragment.CommonMoreMenuFragment;
import com.belrito.base.model.FontStyle;
import com.belrito.base.util.ActivityFunction;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.ShopneyTabbar;

import org.greenrobot.eventbus.EventBus;
import resources.Ids;
import resources.Layouts;

import handlers.ChatClickListener;

import app.ui.handler.FilterResetClickListener;
import app.ui.handler.MultiActionClickListener;

import io.realm.c1_2;
import io.realm.n0_2;

import java.util.ArrayList;

import request.RequestParams;

import baseresources.BaseIds;

import ui.listeners.TextBinder;

import app.checkout.callbacks.TaskCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import entities.ActionMenuItem;
import app.data.AppConfig;
import app.data.MenuItem;

import events.OpenMenuItemEvent;
import events.PushTitleEvent;
import events.RefreshTabsEvent;
import events.ReloadRequestEvent;
import events.ResetTabsEvent;
import events.TitleChangeEvent;

import cart.CartClickEvent;

/**
 * Builds the tab bar UI from the menu model loaded by the BaseTabbarActivity.
 */
@ActivityFunction
public class Theme5MainTabbarActivity extends BaseTabbarActivity {

    /**
     * Selection is shown by setting selectedTag to a menu id, to "moreMenuId" or to an empty
     * string, followed by refresh() to redraw the tabs.
     */
    public ShopneyTabbar tabbar;

    public FrameLayout backButton;
    public FrameLayout cartButton;
    public FrameLayout chatButton;

    /**
     * onActivityResult acts only on results that carry this request code together with RESULT_OK.
     */
    private static final int SETTINGS_REQUEST_CODE = 900;
    public static final int DEFAULT_TAB_INDEX = 0;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The branches are checked in order and only the first match runs, so a result that has a
        // languageCode skips the currency branches even if it also carries currency extras.
        if (requestCode == SETTINGS_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null && (!TextUtils.isEmpty(data.getStringExtra("languageCode")) || !TextUtils.isEmpty(data.getStringExtra("multiStoreSelectedStore")))) {
                // Only a store change clears the tables and user data before the restart; a result
                // with just a languageCode restarts with local data kept.
                if (!TextUtils.isEmpty(data.getStringExtra("multiStoreSelectedStore"))) {
                    AppUtils.emptyTables();
                    RealmStore.resetUserData(n0_2.b0(), getContext(), false, false);
                }
                AppUtils.restartApp(this);
            } else if (AppUtils.isCurrencySelectionEnabled()
                    && data != null
                    && data.getSerializableExtra("currencyCode") != null) {
                // The currency code is cleared and the cart emptied before the restart, so the
                // cart is not carried over into the new currency.
                AppConfig.setCurrencyCode(null);
                AppUtils.resetCartData();
                AppUtils.restartApp(this);
            } else if (AppConfig.isMultiCurrencyEnabled()
                    && data != null
                    && !TextUtils.isEmpty(data.getStringExtra("shopneyMCSelectedCurrencyCode"))) {
                // The dialog is shown before the rate request starts and is passed to TaskCallback
                // with this activity, so closing it is left to that callback.
                final AlertDialog alertDialog = AppUtils.createProgressDialog(this);
                alertDialog.show();
                AppInitializer.loadCurrencyRate(new TaskCallback(this, alertDialog));
            }

        }


    }

    /**
     * Pops the back stack and restores the previous title; a back press on the root screen
     * is passed on to AppUtils.
     */
    @Override
    public void onBackPressed() {
        // Example: with two entries on the back stack and titleStack holding Home and Shoes, one
        // back press pops a fragment, the title reads Shoes, and titleStack is left holding Home.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1) {
            super.onBackPressed();
            backButton.setVisibility(View.VISIBLE);
            // Titles are pushed only by title events and not by every added fragment, so
            // titleStack can be empty; this guard keeps get and remove from failing on it.
            if (titleStack.size() > 0) {
                titleView.setText(titleStack.get(titleStack.size() - 1));
                titleStack.remove(titleStack.size() - 1);
            }

        } else if (count == 1) {
            super.onBackPressed();
            backButton.setVisibility(View.GONE);
            // While the More tab is open, returning to the root leaves the title visible instead
            // of swapping back to the logo.
            if (!isMoreTabOpen) {
                titleView.setVisibility(View.GONE);
                logoView.setVisibility(View.VISIBLE);

            }
            if (titleStack.size() > 0) {
                titleView.setText(titleStack.get(titleStack.size() - 1));
                titleStack.remove(titleStack.size() - 1);
            }
        } else {
            // With nothing to pop, the exit dialog is shown rather than letting the activity
            // finish.
            AppUtils.showExitDialog(getContext());
        }


    }

    /**
     * Calls onCreate in super, then loads the UI from its XML layout and opens the first menu entry.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is cleared before the menu is built here, so the onResume that follows onCreate
        // does not load the menu a second time.
        BelritoApplication.instance.needsReload = false;
        setContentView(Layouts.activity_main_tabbar_theme5);


        new AlertDialogBuilder(getContext()).show();
        ThemeBaseActivity.currentTab = 0;
        tabbar = findViewById(Ids.tabBar);
        titleView = findViewById(Ids.titleTv);
        TextBinder.bindText(FontStyle.MEDIUM, getContext(), titleView, getContext(), 0.075F);

        ImageView shoppingCart = findViewById(Ids.company_image);
        logoView = findViewById(Ids.compIv);
        findViewById(Ids.menu_button).setVisibility(View.GONE);
        backButton = findViewById(Ids.backBtn);
        backButton.setOnClickListener(new MultiActionClickListener(this));

        RelativeLayout toolbar = findViewById(Ids.toolbar);
        chatButton = findViewById(Ids.chat_button);

        // Whether the chat button shows depends on isShopneyMessageEnabled in the first app
        // settings record found.
        if (RealmStore.findFirstAppSettings(n0_2.b0()).isShopneyMessageEnabled()) {
            chatButton.setVisibility(View.VISIBLE);
        } else {
            chatButton.setVisibility(View.GONE);
        }

        cartButton = findViewById(Ids.cart_button);
        cartButton.setOnClickListener(new FilterResetClickListener(this));
        chatButton.setOnClickListener(new ChatClickListener(this));
        // titleStack must exist before openItem and the title events run, because they read it or
        // push onto it.
        titleStack = new ArrayList<>();
        AppUtils.prepareScreen(getContext());
        // loadMenu fills menuItems; the first entry is then opened through openItem directly, so
        // none of openMenuEntry's tab or title handling runs, and a null or empty list opens
        // nothing.
        loadMenu(null);
        if (menuItems != null && !menuItems.isEmpty()) {
            openItem(menuItems.get(0), null, false, null);
        }
        initToolbar();

        Bundle extras = intentExtras;
        if (extras != null) {
            String openFrom = extras.getString("from");
            if (openFrom != null) {
                // A launch whose extras say "from" = "review" puts an order fragment, tagged
                // orderMenu and given the same "from" value, on top of the first tab.
                if (openFrom.equals("review")) {
                    final int index = BaseIds.container;
                    final RequestParams params = RequestParams.create();
                    ((ArrayMap) params.params).put("from", openFrom);
                    final Fragment fragment = AppUtils.createFragment("order", false, this, params.toMap());
                    final String fragmentId = "orderMenu";
                    addFragment(index, this, fragment, fragmentId, (short) 0);

                    // Entries that are not MenuItem, such as ActionMenuItem, are skipped; the
                    // first MY_ORDER entry that passes c1_2.me supplies the title, and if none is
                    // found the logo stays.
                    for (Object item : menuItems) {
                        if (!(item instanceof MenuItem)) {
                            continue;
                        }
                        MenuItem menuItem = (MenuItem) item;
                        if (menuItem.getType().equals("MY_ORDER") && c1_2.me(menuItem)) {
                            titleView.setVisibility(View.VISIBLE);
                            logoView.setVisibility(View.GONE);
                            titleView.setText(menuItem.getTitle());
                            break;
                        }
                    }
                    setBackButtonVisible(true);
                }
            }
        }

        // The tab bar gets its adapter only after the first entry has been opened and the toolbar
        // set up.
        updateTabbar();
        tabbar.setAdapter(menuItems);

        tabbar.listener = new k_2(this);
    }

    @Override
    public void onDestroy() {
        // The instance returned by n0_2.b0() is closed and the cached items cleared before the
        // base class tears down.
        n0_2.b0().close();
        BelritoApplication.instance.cachedItems.clear();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenMenuItemEvent event) {
        // A null menuId, or one with no match from findMessageById, is ignored. A found item opens
        // as a top-level tab, not on the back stack.
        if (event.menuId != null && RealmStore.findMessageById(n0_2.b0(), event.menuId) != null) {
            MenuItem menuItem = RealmStore.findMessageById(n0_2.b0(), event.menuId);
            openMenuEntry(menuItem, false, null);
        }
    }

    /** A login asked for by a menu entry opens that entry once it is done. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(events.LoginEvent event) {
        OpenMenuItemEvent open = new OpenMenuItemEvent();
        // The login event's data is used as the menu id to reopen.
        open.menuId = event.data;
        onEvent(open);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu is reloaded only when the flag is set and tabbar already exists; the flag is
        // cleared inside the inner check, so while tabbar is null it stays set for a later resume.
        if (BelritoApplication.instance.needsReload) {
            if (tabbar != null) {
                loadMenu(null);
                tabbar.setAdapter(menuItems);
                // RefreshTabsEvent then opens the first entry, so the screen matches the rebuilt
                // tab list.
                EventBus.getDefault().post(new RefreshTabsEvent());
                BelritoApplication.instance.needsReload = false;
            }
        }
    }

    /**
     * index must lie inside menuItems, since it is used without a bounds check. Example: subIndex
     * 2 on an entry with two children fails the size check, so the parent entry opens instead.
     */
    public void openMenuItemAt(int index, @Nullable Integer subIndex, boolean isBackStack, @Nullable Short direction) {
        if (menuItems.get(index) instanceof MenuItem) {
            MenuItem menuItem = (MenuItem) menuItems.get(index);
            // A MenuItem is opened only when c1_2.me returns true for it; otherwise the tap does
            // nothing.
            if (c1_2.me(menuItem)) {
                if (subIndex != null && ((MenuItem) menuItems.get(index)).getChildren() != null && ((MenuItem) menuItems.get(index)).getChildren().size() > subIndex) {
                    MenuItem subMenuItem = (MenuItem) ((MenuItem) menuItems.get(index)).getChildren().get(subIndex);
                    openMenuEntry(subMenuItem, isBackStack, direction);
                } else {
                    openMenuEntry(((MenuItem) menuItems.get(index)), isBackStack, direction);
                }
            }
        } else if (menuItems.get(index) instanceof ActionMenuItem) {
            ActionMenuItem actionMenuItem = (ActionMenuItem) menuItems.get(index);
            // Of the action entries, only LOGOUT_MENU is acted on here, and it goes straight to
            // openItem without tab or title changes.
            if (actionMenuItem.action.equals("LOGOUT_MENU")) {
                openItem(menuItems.get(index), null, isBackStack, null);
            }
        }
    }

    /**
     * Set the appropriate values and functionality for every menu entry by checking for the types and actions.
     *
     * @param menuItem to be opened.
     */
    public final void openMenuEntry(MenuItem menuItem, boolean isBackstack, @Nullable Short direction) {
        // Only entries with a title are reported to analytics.
        if (!TextUtils.isEmpty(menuItem.getTitle())) {
            AnalyticsManager.getInstance().logMenuOpen(menuItem);
        }
        final String type = menuItem.getType();
        String title = "";
        // The More tab gets its own fragment, has isBackstack ignored, and sets isMoreTabOpen,
        // which onBackPressed reads when it returns to the root.
        if (type.equals("MORE_TAB")) {
            setBackButtonVisible(false);
            Bundle bundle = new Bundle();
            CommonMoreMenuFragment fragment = new CommonMoreMenuFragment();
            fragment.setArguments(bundle);
            addFragment(Ids.container, this, fragment, null, direction);
            tabbar.selectedTag = "moreMenuId";
            tabbar.refresh();
            titleView.setVisibility(View.GONE);
            logoView.setVisibility(View.VISIBLE);
            isMoreTabOpen = true;
        } else if (!type.equals("GROUP")) {
            openItem(menuItem, null, isBackstack, direction);
        }

        // These types show the logo. An entry without a link selects its own tab unless it was
        // opened onto the back stack, while an entry with a link clears the tab selection.
        if (type.equals("SHOWCASE") || type.equals("URL") || type.equals("LOYALTY")) {
            if (TextUtils.isEmpty(menuItem.getLink())) {
                setBackButtonVisible(isBackstack);
                if (!isBackstack) {
                    tabbar.selectedTag = menuItem.getMenuId();
                    tabbar.refresh();
                }
            } else {
                tabbar.selectedTag = "";
                tabbar.refresh();
            }
            titleView.setVisibility(View.GONE);
            logoView.setVisibility(View.VISIBLE);
            isMoreTabOpen = false;
        } else if (type.equals("BASKET") || type.equals("MY_ORDER") || type.equals("MY_ACCOUNT") || type.equals("GROUP") || type.equals("SHOPNEY_MESSAGE") || type.equals("SEARCH")) {
            if (type.equals("MY_ACCOUNT")
                    && BelritoApplication.instance.loggedIn) {
                title = menuItem.getTitle();
                if (TextUtils.isEmpty(menuItem.getLink())) {
                    setBackButtonVisible(isBackstack);
                    if (!isBackstack) {
                        tabbar.selectedTag = menuItem.getMenuId();
                        tabbar.refresh();
                    }
                } else {
                    tabbar.selectedTag = "";
                    tabbar.refresh();
                }
                titleView.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.GONE);
                titleView.setText(title);

            } else if (type.equals("MY_ORDER")
                    && BelritoApplication.instance.loggedIn) {
                title = menuItem.getTitle();
                if (TextUtils.isEmpty(menuItem.getLink())) {
                    setBackButtonVisible(isBackstack);
                    if (!isBackstack) {
                        tabbar.selectedTag = menuItem.getMenuId();
                        tabbar.refresh();
                    }
                } else {
                    tabbar.selectedTag = "";
                    tabbar.refresh();
                }
                titleView.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.GONE);
                titleView.setText(title);

            } else if (type.equals("GROUP")) {
                // The group fragment receives the menu id through a field, not the empty argument
                // Bundle, and is added with a null direction.
                String menuId = menuItem.getMenuId();
                Bundle bundle = new Bundle();
                CommonGroupMenuFragment fragment1 = new CommonGroupMenuFragment();
                fragment1.menuId = menuId;
                fragment1.setArguments(bundle);
                tabbar.selectedTag = menuItem.getMenuId();
                tabbar.refresh();
                titleView.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.GONE);
                titleView.setText(menuItem.getTitle());
                addFragment(Ids.container, this, fragment1, null, null);
            }
        } else {

            // MORE_TAB matches none of the lists above, so it also reaches this branch, where its
            // back button and selected tag are set again from isBackstack and its menu id.
            if (TextUtils.isEmpty(menuItem.getLink())) {
                setBackButtonVisible(isBackstack);
                if (!isBackstack) {
                    tabbar.selectedTag = menuItem.getMenuId();
                    tabbar.refresh();
                }
            } else {
                setBackButtonVisible(isBackstack);
            }

            // This check keeps the More tab showing the logo that its first branch set.
            if (!type.equals("MORE_TAB")) {
                titleView.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.GONE);
                titleView.setText(menuItem.getTitle());
            }
        }
    }

    public final void setBackButtonVisible(boolean isVisible) {
        if (isVisible) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushTitleEvent event) {
        // The current title is saved before it is replaced, so onBackPressed can restore it.
        // isMoreTabOpen follows the event.
        backButton.setVisibility(View.VISIBLE);
        titleStack.add(titleView.getText().toString());
        titleView.setText(event.title);
        isMoreTabOpen = event.isMoreTab;
        titleView.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TitleChangeEvent event) {
        // Works like PushTitleEvent except that the back button and isMoreTabOpen are left as they
        // are.
        titleStack.add(titleView.getText().toString());
        titleView.setText(event.title);
        titleView.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.GONE);
    }

    /** The category grid's back button: steps back as the back key does. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(events.CategoryBackEvent event) {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTabsEvent event) {
        // Reopening index 0 through openMenuItemAt also updates the tab selection and title, which
        // the direct openItem call in onCreate does not.
        openMenuItemAt(0, null, false, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetTabsEvent event) {
        // The adapter is reset and needsReload cleared here, so a later onResume does not rebuild
        // the menu again; the posted RefreshTabsEvent then opens the first tab.
        loadMenu(null);
        tabbar.setAdapter(menuItems);
        BelritoApplication.instance.needsReload = false;
        EventBus.getDefault().post(new RefreshTabsEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartClickEvent event) {
        // Runs the cart button's FilterResetClickListener as if the button had been tapped.
        cartButton.callOnClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadRequestEvent event) {
        // The request is only forwarded; the ResetTabsEvent handler then reloads the menu and
        // posts RefreshTabsEvent.
        EventBus.getDefault().post(new ResetTabsEvent());
    }
}
