package com.belrito.theme5.activity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belrito.base.activity.ThemeBaseActivity;

/** Drawer home: side menu of the stored menu entries. */
public class Theme5MainActivity extends ThemeBaseActivity {
    public static final int INITIAL_POSITION = 0;
    /** Holds the side menu. */
    public DrawerLayout drawerLayout;

    /** Reloads the stored menu entries. */
    public void refreshMenu() {
        loadMenu(null);
    }
}
