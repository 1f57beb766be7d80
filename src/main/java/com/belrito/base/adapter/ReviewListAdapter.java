package com.belrito.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;

import app.bootstrap.VoteReviewCallback;
import app.dispatch.CallbackRunnable;
import io.swagger.client.ApiException;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.model.ProductReview;
import io.swagger.client.model.VoteReviewRequest;

import java.util.ArrayList;
import java.util.List;

/** List of reviews, one row each. */
public class ReviewListAdapter extends BaseListAdapter {
    public List items = new ArrayList<>();
    /** The reviews shown (the same list as items), and the screen they are shown on. */
    @SuppressWarnings("unchecked")
    public List<ProductReview> reviews = items;
    public Context reviewContext;

    public List getReviews() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextHolder) holder).textView.setText(String.valueOf(items.get(position)));
    }

    /** Sends the vote on the review to the backend; once counted, the review's count goes up and the list redraws. */
    public static void voteReview(ReviewListAdapter adapter, Context context, ProductReview review, boolean up) {
        VoteReviewRequest request = new VoteReviewRequest(review.getId(), up);
        try {
            new IntegrationEndpointsApi(BelritoApplication.instance.apiClient).voteReview(request,
                    new VoteReviewCallback(request, review.getId(), (success, results) -> {
                        if (success) {
                            new Handler(Looper.getMainLooper()).post(new CallbackRunnable(adapter, up, review));
                        }
                    }));
        } catch (ApiException ignored) {
        }
    }

    /** A review's row: its vote buttons and its place in the list. */
    public class ReviewHolder extends RecyclerView.ViewHolder {
        public final ReviewListAdapter outer = ReviewListAdapter.this;
        public View helpfulButton, notHelpfulButton;
        public int reviewIndex;

        public ReviewHolder(View itemView) {
            super(itemView);
        }
    }
}
