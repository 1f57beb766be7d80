/*
 * Shows a blog's article titles in a list built in code, and opens the article screen for a tapped
 * row. Loading goes through DispatchRunnable with the blog id. nextCursor, hasMorePages and
 * isLoading carry the paging state between calls and are read through the getters. onCreateView
 * starts a load only when nothing is loaded and no load is running, so recreating the view keeps
 * the articles already held.
 */
package com.belrito.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.activity.BlogArticleDetailActivity;
import com.belrito.base.adapter.BaseListAdapter;

import java.util.ArrayList;

import app.data.Blog;
import app.task2.DispatchRunnable;

/** The articles of a blog, loaded a page at a time as the list reaches its end. */
public class CommonBlogFragment extends BaseFragment {
    /** The blog's node id. */
    public String blogId;
    /** The cursor after the last loaded article; null before the first page. */
    public String nextCursor;
    public boolean hasMorePages = true, isLoading, isRefreshing;
    /**
     * Raw list, and every element must be a Blog, because binding casts it.
     */
    public final ArrayList blogList = new ArrayList();
    public RecyclerView recyclerView;
    public View emptyView;
    /**
     * Built once per fragment instance, together with blogList, so it survives the view being
     * recreated.
     */
    public final RecyclerView.Adapter blogAdapter = new BaseListAdapter() {
        @Override
        public int getItemCount() {
            return blogList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Blog article = (Blog) blogList.get(position);
            ((TextHolder) holder).textView.setText(article.getTitle());
            // The article id travels as an extra. requireContext throws if the row is tapped after
            // the fragment has detached.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(requireContext(), BlogArticleDetailActivity.class)
                    .putExtra("articleId", article.id)));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(blogAdapter);
        // Starts hidden and is layered above the list inside the frame.
        emptyView = new TextView(requireContext());
        emptyView.setVisibility(View.GONE);
        root.addView(recyclerView);
        root.addView(emptyView);
        if (blogList.isEmpty() && !isLoading) {
            loadNextPage();
        }
        return root;
    }

    /** The cursor the next page starts after. */
    public String getBlogHandle() {
        return nextCursor;
    }

    public boolean getHasNextPage() {
        return hasMorePages;
    }

    public void setHasNextPage(boolean hasNextPage) {
        hasMorePages = hasNextPage;
    }

    /** Asks for the page after nextCursor; the result comes back to ListResultCallback. */
    public void loadNextPage() {
        // Set before the dispatch, so a view recreated meanwhile does not start a second load.
        isLoading = true;
        // runOnUiThread runs the task immediately when already on the UI thread and posts it
        // otherwise.
        requireActivity().runOnUiThread(new DispatchRunnable(this, blogId));
    }
}
