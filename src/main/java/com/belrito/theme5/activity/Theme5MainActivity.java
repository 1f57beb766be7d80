package com.belrito.theme5.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.data.MenuItem;
import app.ui.handler.FilterResetClickListener;
import app.ui.handler.ShareClickListener;
import com.belrito.R;
import com.belrito.base.activity.ThemeBaseActivity;
import entities.ActionMenuItem;

import java.util.ArrayList;
import java.util.List;

/** Drawer home: side menu of the stored menu entries. */
public class Theme5MainActivity extends ThemeBaseActivity {
    public static final int INITIAL_POSITION = 0;
    /** Holds the side menu. */
    public DrawerLayout drawerLayout;
    public ListView menuList;
    public app.menu.MenuAdapter menuAdapter;
    /** The opened entry's screen, and the category grid shown over it. */
    public android.view.View contentLayout, categoryLayout;

    /** Shows the drawer layout, wires the menu and search buttons and opens the first menu entry. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_theme5);
        drawerLayout = findViewById(R.id.drawerLayout);
        menuList = findViewById(R.id.menuList);
        contentLayout = findViewById(R.id.container);
        categoryLayout = findViewById(R.id.categoryLayout);
        findViewById(R.id.menu_button).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.search_button).setOnClickListener(new FilterResetClickListener(this));
        menuList.setOnItemClickListener((parent, view, position, id) -> {
            openItem(menuItems.get(position), null, false, null);
            drawerLayout.closeDrawer(GravityCompat.START);
        });
        currentTab = INITIAL_POSITION;
        refreshMenu();
        if (!menuItems.isEmpty()) {
            openItem(menuItems.get(INITIAL_POSITION), null, false, null);
        }
    }

    /** Opens the menu entry at this position. */
    public void selectTab(int position) {
        if (position < menuItems.size()) {
            openItem(menuItems.get(position), null, false, null);
        }
    }

    /** Reloads the stored menu entries. */
    public void refreshMenu() {
        loadMenu(null);
        if (menuList != null) {
            List<String> titles = new ArrayList<>();
            for (Object item : menuItems) {
                titles.add(item instanceof MenuItem ? ((MenuItem) item).getTitle() : ((ActionMenuItem) item).title);
            }
            menuList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        }
    }
}
