/*
 * Posts a MenuItemClickEvent carrying the tapped child menu item to the default EventBus when its
 * row is clicked.
 */
package app.menu;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.data.MenuItem;

import app.event.MenuItemClickEvent;

public class MenuItemClickListener implements android.view.View.OnClickListener {
    public final MenuItem item;

    public MenuItemClickListener(MenuAdapter menuAdapter, MenuItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new MenuItemClickEvent(item));
    }
}
