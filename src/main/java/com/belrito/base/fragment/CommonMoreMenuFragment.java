/*
 * Builds the More tab's list in code: one padded text row for each MenuItem in the host activity's
 * menuItems. Anything that is not a MenuItem is skipped, and so are entries typed "MORE_TAB", so
 * the tab never lists itself.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.data.MenuItem;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.view.BelritoTextView;

/** The More tab: the home's menu entries as rows; a row opens its entry on the back stack. */
public class CommonMoreMenuFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be a ThemeBaseActivity, because both menuItems and
        // openItem come from it.
        ThemeBaseActivity activity = (ThemeBaseActivity) getActivity();
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (Object item : activity.menuItems) {
            if (!(item instanceof MenuItem) || "MORE_TAB".equals(((MenuItem) item).getType())) {
                continue;
            }
            BelritoTextView row = new BelritoTextView(getContext(), null);
            row.setPadding(32, 32, 32, 32);
            row.setText(((MenuItem) item).getTitle());
            // Each row's listener captures its own item, so a tap opens exactly that entry.
            row.setOnClickListener(v -> activity.openItem(item, null, true, (short) 0));
            list.addView(row);
        }
        return list;
    }
}
