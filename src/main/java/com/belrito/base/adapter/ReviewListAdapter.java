/*
 * Binds each ProductReview to a row with its rating, title, comment and two vote buttons, and
 * sends a vote to the backend when a button is tapped. votedReviewIds is the shared state:
 * voteReview adds a review's id before the request goes out, and onBindViewHolder greys out the
 * buttons of every id in the set. A failed request removes the id and rebinds, so the buttons come
 * back. reviews and reviewContext must be set before the list is shown, since binding reads both.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.bootstrap.VoteReviewCallback;
import app.dispatch.CallbackRunnable;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.model.ProductReview;
import io.swagger.client.model.VoteReviewRequest;

/** List of reviews, one row each, with the helpful / not helpful votes. */
public class ReviewListAdapter extends BaseListAdapter {
    public List<ProductReview> reviews = new ArrayList<>();
    public Context reviewContext;
    /** The reviews voted on while the list is shown; their buttons stay off, whichever row shows them. */
    public final Set<String> votedReviewIds = new HashSet<>();

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReviewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReviewHolder row = (ReviewHolder) holder;
        ProductReview review = reviews.get(position);
        row.reviewIndex = position;
        // A missing rating shows as zero stars, and the check also avoids unboxing a null.
        row.rating.setRating(review.getRating() == null ? 0 : review.getRating());
        row.title.setText(review.getTitle());
        row.comment.setText(review.getComment());
        // Counts go through count, so a null like or dislike count shows as 0 instead of failing
        // to unbox. For example, null likes give the helpful text formatted with 0.
        row.helpfulButton.setText(reviewContext.getString(R.string.review_list_helpful, count(review.getLikeCount())));
        row.notHelpfulButton.setText(reviewContext.getString(R.string.review_list_not_helpful, count(review.getDislikeCount())));
        // Recomputed on every bind because rows are recycled: a row that showed a voted review
        // must not carry its disabled look over to the next review, nor the reverse.
        boolean voted = votedReviewIds.contains(review.getId());
        row.helpfulButton.setEnabled(!voted);
        row.helpfulButton.setAlpha(voted ? 0.5f : 1f);
        row.notHelpfulButton.setEnabled(!voted);
        row.notHelpfulButton.setAlpha(voted ? 0.5f : 1f);
    }

    private static long count(Long votes) {
        return votes == null ? 0 : votes;
    }

    /** Sends the vote; once the backend takes it, the review's count goes up (up: helpful). */
    public static void voteReview(ReviewListAdapter adapter, Context context, ProductReview review, boolean up) {
        VoteReviewRequest request = new VoteReviewRequest().reviewId(review.getId()).up(up);
        try {
            IntegrationEndpointsApi api = new IntegrationEndpointsApi(BelritoApplication.instance.apiClient);
            BelritoApplication.instance.apiClient.l(BelritoApplication.instance.authToken);
            // A fresh random key per vote. It is put into api.a.b under the request-id name and is
            // also passed to the callback together with the request.
            String key = UUID.randomUUID().toString();
            api.a.b.put("x-shopney-request-id", key);
            // Marked before the answer arrives, so a rebind while the request is in flight keeps
            // both buttons off.
            adapter.votedReviewIds.add(review.getId());
            // The callback may run off the main thread, so both outcomes move to the UI thread
            // through the context, which must therefore be an Activity.
            api.e(request, new VoteReviewCallback(request, key, (success, results) -> {
                if (success) {
                    ((Activity) context).runOnUiThread(new CallbackRunnable(adapter, up, review));
                } else {
                    ((Activity) context).runOnUiThread(() -> {
                        // On failure the id is dropped and the whole list is rebound, which
                        // re-enables the buttons of whichever row now shows this review.
                        adapter.votedReviewIds.remove(review.getId());
                        adapter.notifyDataSetChanged();
                    });
                }
            }));
        } catch (Exception e) {
            // Exceptions are printed and not rethrown, so the click handler that called this never
            // sees them.
            e.printStackTrace();
        }
    }

    /** A review row; its index is the review it shows. */
    public static class ReviewHolder extends RecyclerView.ViewHolder {
        public final ReviewListAdapter outer;
        /**
         * Set to the adapter position on every bind, so a click votes on the review the row shows
         * now.
         */
        public int reviewIndex;
        public final RatingBar rating;
        public final TextView title;
        public final TextView comment;
        public final TextView helpfulButton;
        public final TextView notHelpfulButton;

        public ReviewHolder(ReviewListAdapter outer, View itemView) {
            super(itemView);
            this.outer = outer;
            rating = itemView.findViewById(R.id.reviewRating);
            title = itemView.findViewById(R.id.reviewTitle);
            comment = itemView.findViewById(R.id.reviewComment);
            helpfulButton = itemView.findViewById(R.id.helpfulButton);
            notHelpfulButton = itemView.findViewById(R.id.notHelpfulButton);
            // The buttons are greyed at once, before voteReview adds the id, so a second quick tap
            // on this row cannot send a second vote.
            helpfulButton.setOnClickListener(v -> {
                helpfulButton.setEnabled(false);
                helpfulButton.setAlpha(0.5f);
                notHelpfulButton.setEnabled(false);
                notHelpfulButton.setAlpha(0.5f);
                // reviewIndex indexes reviews directly, so reviews must not shrink between binding
                // and the tap.
                voteReview(outer, outer.reviewContext, outer.reviews.get(reviewIndex), true);
            });
            notHelpfulButton.setOnClickListener(new app.tasks.ClickDispatcher(this));
        }
    }
}
