/*
 * Adds toolbar and tab bar handling to the themed base screen, and keeps the screen registered on
 * the default EventBus only while it is visible. The check before registering matters because
 * EventBus throws when the same subscriber registers twice. onStop unregisters, so events are not
 * delivered to a stopped screen.
 */
package com.belrito.base.activity;

import android.widget.ImageView;

import app.data.MenuItem;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyTabbar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/** Tab bar home: title and logo of the toolbar, the stack of titles for back, and the tab bar colours. */
public class BaseTabbarActivity extends ThemeBaseActivity {
    public BelritoTextView titleView;
    public ImageView logoView;
    /** Titles of the screens under the current one, in push order. */
    public ArrayList<String> titleStack = new ArrayList<>();
    public boolean isMoreTabOpen;

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** Toolbar in the theme colours: title in the theme text colour. */
    public void initToolbar() {
        // Both colours are read from AppUtils on each call, so calling again after a theme change
        // repaints the toolbar.
        titleView.setTextColor(AppUtils.getThemeTextColor());
        findViewById(com.belrito.R.id.toolbar).setBackgroundColor(AppUtils.getThemeColor());
    }

    /** Marks the current tab's entry as the selected one of the tab bar. */
    public void updateTabbar() {
        ShopneyTabbar tabbar = findViewById(com.belrito.R.id.tabBar);
        // currentTab and menuItems come from the superclass; a tab past the end of the list, or an
        // entry that is not a MenuItem, leaves the selected tag as it was.
        if (currentTab < menuItems.size() && menuItems.get(currentTab) instanceof MenuItem) {
            tabbar.selectedTag = ((MenuItem) menuItems.get(currentTab)).getMenuId();
        }
    }
}
