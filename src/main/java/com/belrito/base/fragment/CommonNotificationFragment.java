/*
 * Shows notifications in notificationRecycler and loads them one page at a time. onCreateView
 * requests page 0. The scroll listener requests page + 1 whenever the list reaches its bottom, no
 * request is in flight and hasMore is set. loading guards against duplicate requests, and the
 * callback chain built in loadPage receives each page together with its number.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bootstrap.NotificationListCallback;
import app.checkout.callbacks.ResultCallback;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.NotificationAdapter;
import io.swagger.client.api.NotificationEndpointsApi;

/** The notification list from the app's backend, loaded page by page as it is scrolled. */
public class CommonNotificationFragment extends BaseFragment {
    public static final int PAGE_SIZE = 20;
    public RecyclerView notificationRecycler;
    public NotificationAdapter adapter;
    /** True until the first page has built the adapter. */
    public boolean firstLoad = true;
    public boolean loading, hasMore;
    public int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        notificationRecycler = view.findViewById(R.id.recyclerView);
        notificationRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list can no longer move down, so the
                // last row is showing. Checking loading first keeps a burst of scroll events from
                // asking for the same page twice.
                if (!loading && hasMore && !recyclerView.canScrollVertically(1)) {
                    loadPage(page + 1);
                }
            }
        });
        loadPage(0);
        return view;
    }

    /** Asks the backend for a page; NotificationListCallback hands it to the list on the main thread. */
    public void loadPage(int pageNumber) {
        loading = true;
        // The authToken held at this moment is passed to apiClient.l before each request is built.
        BelritoApplication.instance.apiClient.l(BelritoApplication.instance.authToken);
        try {
            new NotificationEndpointsApi(BelritoApplication.instance.apiClient).c(pageNumber, PAGE_SIZE,
                    new NotificationListCallback(new ResultCallback(this), pageNumber));
        } catch (Exception e) {
            // A request that fails to start clears loading, so the next scroll to the bottom can
            // ask for the same page number again.
            loading = false;
        }
    }
}
