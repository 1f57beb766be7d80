package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.ChatListAdapter;

import java.util.ArrayList;

import app.checkout.callbacks.MultiTaskRunnable;

/** The visitor's chats with the shop, asked of the backend; a row opens its chat. */
public class CommonChatListFragment extends BaseFragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        new MultiTaskRunnable(BelritoApplication.instance.authToken, (success, results) -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> recyclerView.setAdapter(new ChatListAdapter(requireContext(),
                        BelritoApplication.instance.chats == null ? new ArrayList<>() : BelritoApplication.instance.chats)));
            }
        }).run();
        return recyclerView;
    }
}
