/*
 * Runs the drawer-style home screen. onCreate binds the views and click handlers, fills the side
 * menu through refreshMenu, shows the currency label and opens the first entry. menuItems,
 * currentTab, loadMenu and openItem are inherited, and every menu choice ends in openItem. The
 * fragment back stack decides whether the back button shows and what Back does.
 */
package com.belrito.theme5.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.callbacks.BoolCallback;
import app.data.AppConfig;
import app.data.MenuItem;
import app.listeners.BackBasketClickListener;
import app.listeners.CategoryItemClickListener;
import app.listeners.DelayedDialogDismissRunnable;
import app.ui.handler.FilterResetClickListener;
import app.ui.handler.ShareClickListener;
import com.belrito.R;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.util.AppUtils;
import entities.ActionMenuItem;

import java.util.ArrayList;
import java.util.List;

/** Drawer home: side menu of the stored menu entries. */
public class Theme5MainActivity extends ThemeBaseActivity {
    /**
     * The position opened at start and stored as currentTab.
     */
    public static final int INITIAL_POSITION = 0;
    /** Holds the side menu. */
    public DrawerLayout drawerLayout;
    public ListView menuList;
    public app.menu.MenuAdapter menuAdapter;
    /** The opened entry's screen, and the category grid shown over it. */
    public android.view.View contentLayout, categoryLayout;
    public View backButton;

    /** A currency rate load's end: the currency label and prices are refreshed, then the progress dialog closes. */
    public static class CurrencyUpdateCallback implements BoolCallback {
        public final Theme5MainActivity activity;
        public final AlertDialog dialog;

        public CurrencyUpdateCallback(Theme5MainActivity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onResult(boolean success) {
            // The dismissal is posted to the main looper so the dialog is handled on the UI thread
            // whatever thread the result arrives on; success and failure are treated the same.
            new Handler(Looper.getMainLooper()).post(new DelayedDialogDismissRunnable(this, dialog, 0));
        }
    }

    /** Shows the drawer layout, wires the menu, back, basket and search buttons and opens the first menu entry. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_theme5);
        drawerLayout = findViewById(R.id.drawerLayout);
        menuList = findViewById(R.id.menuList);
        contentLayout = findViewById(R.id.container);
        categoryLayout = findViewById(R.id.categoryLayout);
        backButton = findViewById(R.id.backButton);
        findViewById(R.id.menu_button).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.search_button).setOnClickListener(new FilterResetClickListener(this));
        // The back and basket buttons share BackBasketClickListener and are told apart by the
        // second argument: 0 for back, 1 for basket.
        backButton.setOnClickListener(new BackBasketClickListener(this, 0));
        findViewById(R.id.basketButton).setOnClickListener(new BackBasketClickListener(this, 1));
        menuList.setOnItemClickListener(new CategoryItemClickListener(this));
        // The back button shows only while a fragment is on the back stack and hides again when
        // the stack empties.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> backButton.setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE));
        currentTab = INITIAL_POSITION;
        // The menu must be loaded before the first entry opens, because menuItems is read right
        // after; an empty menu opens nothing.
        refreshMenu();
        setupCurrencyView();
        if (!menuItems.isEmpty()) {
            openItem(menuItems.get(INITIAL_POSITION), null, false, null);
        }
    }

    /** Opens the side menu's entry at this position and closes the menu. */
    public void onMenuItemSelected(int position) {
        // selectTab ignores a position past the menu's end, but the drawer still closes.
        selectTab(position);
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /** Back closes the side menu, else the screen opened over the entry, else asks to exit. */
    @Override
    public void onBackPressed() {
        // An open drawer closes first, then an opened screen is popped; only on the entry's own
        // screen does Back show the exit dialog.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            AppUtils.showExitDialog(this);
        }
    }

    /** The chosen currency over the content when the stored config offers more than one. */
    public void setupCurrencyView() {
        TextView currencyView = findViewById(R.id.currencyTv);
        // The label shows only when multi-currency is on and more than one currency is offered;
        // with a single currency there is nothing to choose.
        if (AppConfig.isMultiCurrencyEnabled() && CommonChooseLanguageAndCurrencyActivity.getCurrencies().size() > 1) {
            currencyView.setText(AppUtils.getCurrencyLabel(AppUtils.getCurrentCurrency(this)));
            currencyView.setVisibility(View.VISIBLE);
        } else {
            currencyView.setVisibility(View.GONE);
        }
    }

    /** Opens the menu entry at this position. */
    public void selectTab(int position) {
        // Positions at or past the menu's end open nothing.
        if (position < menuItems.size()) {
            openItem(menuItems.get(position), null, false, null);
        }
    }

    /** Reloads the stored menu entries. */
    public void refreshMenu() {
        loadMenu(null);
        // menuList is null until onCreate binds it, so a call before that only reloads the
        // entries.
        if (menuList != null) {
            List<String> titles = new ArrayList<>();
            for (Object item : menuItems) {
                // A MenuItem shows getTitle(); any other entry is cast to ActionMenuItem and shows
                // its title field.
                titles.add(item instanceof MenuItem ? ((MenuItem) item).getTitle() : ((ActionMenuItem) item).title);
            }
            // A new adapter replaces the old one on each refresh, with one row per entry in
            // menuItems order, so a clicked position matches the entry's index.
            menuList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        }
    }
}
