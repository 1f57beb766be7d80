/*
 * Builds a vertical list in code from the children of the record found by menuId, with one padded
 * text row per child. menuId must be set before the view is created, and the host must be a
 * ThemeBaseActivity, because the rows call its openItem.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.callbacks.RealmStore;
import app.data.MenuItem;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.view.BelritoTextView;
import io.realm.Realm;

/** Lists the entries of the group menu entry menuId; a row opens its entry on the back stack. */
public class CommonGroupMenuFragment extends BaseFragment {
    public String menuId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ThemeBaseActivity activity = (ThemeBaseActivity) getActivity();
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // menuId must match a stored record, since its children are read straight from the lookup
        // result.
        for (MenuItem child : RealmStore.findMessageById(Realm.b0(), menuId).getChildren()) {
            BelritoTextView row = new BelritoTextView(getContext(), null);
            // setPadding takes pixels, so the row spacing looks different on screens of different
            // density.
            row.setPadding(32, 32, 32, 32);
            row.setText(child.getTitle());
            row.setOnClickListener(v -> activity.openItem(child, null, true, (short) 0));
            list.addView(row);
        }
        return list;
    }
}
