/*
 * Creates a bare vertical RecyclerView, and in every onResume runs MultiTaskRunnable with the auth
 * token. Its callback builds a new ChatListAdapter from the application's chats list. The callback
 * may come from another thread, so it checks that the fragment still has an activity and moves to
 * the UI thread before touching the list.
 */
package com.belrito.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.adapter.ChatListAdapter;

import java.util.ArrayList;

import app.checkout.callbacks.MultiTaskRunnable;

/**
 * The visitor's chats with the shop (the chat entry and button), asked of the backend each time the list
 * shows; a row opens its chat.
 */
public class CommonChatListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    /** Whether the chats were asked for before: only the first answer without a chat opens the message screen. */
    public boolean asked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Captured before asked is set, so only the first resume of this fragment instance can
        // open the message screen.
        boolean first = !asked;
        asked = true;
        // run() is called directly on the resuming thread rather than being handed to an executor.
        new MultiTaskRunnable(BelritoApplication.instance.authToken, (success, results) -> {
            android.app.Activity activity = getActivity();
            // A null activity means the fragment detached while waiting, and the answer is then
            // dropped.
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // A fresh adapter every time, and a null chats list is shown as empty rather
                    // than failing.
                    recyclerView.setAdapter(new ChatListAdapter(activity,
                            BelritoApplication.instance.chats == null ? new ArrayList<>() : BelritoApplication.instance.chats));
                    // As after a login for the chat: with no chat yet, the message screen opens for the first.
                    if (first && success && recyclerView.getAdapter().getItemCount() == 0) {
                        activity.startActivity(new Intent(activity, MessageScreenActivity.class).putExtra("type", "main"));
                    }
                });
            }
        }).run();
    }
}
