/*
 * Forwards taps on a category list row to the main activity, passing only the row position; the
 * tapped view and row id are ignored, so the activity must map positions to menu items itself.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.belrito.theme5.activity.Theme5MainActivity;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final Theme5MainActivity activity;

    public CategoryItemClickListener(Theme5MainActivity theme5MainActivity) {
        this.activity = theme5MainActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Theme5MainActivity theme5MainActivity = this.activity;
        theme5MainActivity.onMenuItemSelected(position);
    }
}
