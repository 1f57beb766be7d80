package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.callbacks.RealmStore;
import app.data.CategoryRelation;
import com.belrito.base.view.BelritoTextView;
import io.realm.Realm;

/** Lists the children of the group menu entry menuId. */
public class CommonGroupMenuFragment extends BaseFragment {
    public String menuId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (CategoryRelation child : RealmStore.getMenuChildrenOrdered(Realm.b0(), menuId)) {
            BelritoTextView row = new BelritoTextView(getContext(), null);
            row.setPadding(32, 32, 32, 32);
            row.setText(child.getTitle());
            list.addView(row);
        }
        return list;
    }
}
