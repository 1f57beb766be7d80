package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.NotificationAdapter;

/** The notification list, loaded page by page. */
public class CommonNotificationFragment extends BaseFragment {
    public RecyclerView notificationRecycler;
    public NotificationAdapter adapter;
    /** True until the first page has built the adapter. */
    public boolean firstLoad = true;
    public boolean loading, hasMore;
    public int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        notificationRecycler = new RecyclerView(requireContext());
        return notificationRecycler;
    }
}
