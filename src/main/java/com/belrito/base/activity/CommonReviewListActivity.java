/*
 * Shows a product's reviews through ReviewListAdapter, with a spinner of sort keys taken from the
 * application's stored options. The first page loads on create. Scrolling to the bottom asks for
 * currentPage while fewer reviews are shown than totalCount, and choosing another sort clears the
 * list and starts again from page 0. Each request goes through loadReviews, which hands the answer
 * to ReviewLoadCallback. A visible progress bar also marks that a request is in flight.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.ReviewListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.actions.ReviewBackClickListener;
import app.actions.ReviewLoadCallback;
import app.bootstrap.ProductReviewCallback;
import app.data.ReviewSortKey;
import io.swagger.client.api.IntegrationEndpointsApi;

/**
 * A product's reviews from the backend, loaded in pages as the list is scrolled, in the sort order
 * picked from the stored sort options; opens the write-review screen.
 */
public class CommonReviewListActivity extends BelritoBaseActivity {
    public static int defaultRequestCode = 0;
    public final ReviewListAdapter reviewAdapter = new ReviewListAdapter();
    public String productId;
    public ReviewSortKey sortKey;
    public ProgressBar progressBar;
    /** Next page to ask for, the backend's count of reviews, the reviews shown when this batch began. */
    public int currentPage;
    public long totalCount;
    public long loadedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_list);
        productId = getIntent().getStringExtra("productId");
        reviewAdapter.reviewContext = this;
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.backBtn).setOnClickListener(new ReviewBackClickListener(this, 1));
        findViewById(R.id.writeReviewButton).setOnClickListener(new ReviewBackClickListener(this, 0));
        RecyclerView recycler = findViewById(R.id.reviewRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(reviewAdapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Loads more only when the list cannot scroll further down, no request is in
                // flight and the backend has more. For example, 20 shown of 45 triggers a load; 45
                // of 45 does not.
                if (!view.canScrollVertically(1) && progressBar.getVisibility() != View.VISIBLE
                        && reviewAdapter.reviews.size() < totalCount) {
                    loadedCount = reviewAdapter.reviews.size();
                    loadReviews(currentPage, 0);
                }
            }
        });
        List<ReviewSortKey> sortKeys = new ArrayList<>();
        if (BelritoApplication.instance.reviewSortOptions != null) {
            // The stored options are an untyped collection and each one is cast, so a stored value
            // that is not a ReviewSortKey throws a ClassCastException here.
            for (Object option : BelritoApplication.instance.reviewSortOptions) sortKeys.add((ReviewSortKey) option);
        }
        List<String> names = new ArrayList<>();
        for (ReviewSortKey key : sortKeys) names.add(key.key);
        // With no stored options the spinner is empty, and requests go out with a null sort key.
        sortKey = sortKeys.isEmpty() ? null : sortKeys.get(0);
        Spinner sort = findViewById(R.id.sortSpinner);
        sort.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
        sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A spinner reports its first item once it is laid out. That item is already
                // sortKey, so this check keeps the report from repeating the load that onCreate
                // makes.
                if (sortKeys.get(position) != sortKey) {
                    sortKey = sortKeys.get(position);
                    // Clearing the list and resetting the page before loading keeps reviews in the
                    // new order from being appended after reviews in the old one.
                    reviewAdapter.reviews.clear();
                    reviewAdapter.notifyDataSetChanged();
                    currentPage = 0;
                    loadedCount = 0;
                    loadReviews(0, 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        loadReviews(0, 0);
    }

    /** Asks for page [page] of the reviews; [offset] is how many this batch has shown so far. */
    public void loadReviews(int page, int offset) {
        progressBar.setVisibility(View.VISIBLE);
        try {
            IntegrationEndpointsApi api = new IntegrationEndpointsApi(BelritoApplication.instance.apiClient);
            BelritoApplication.instance.apiClient.l(BelritoApplication.instance.authToken);
            // A fresh random id goes into the "x-shopney-request-id" header for each call. The
            // same value goes to ProductReviewCallback along with the page and sort key it was
            // asked with.
            String key = UUID.randomUUID().toString();
            api.a.b.put("x-shopney-request-id", key);
            api.b(productId, page, sortKey == null ? null : sortKey.key,
                    new ProductReviewCallback(productId, page, sortKey, key, new ReviewLoadCallback(this, offset)));
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void openWriteReview() {
        Intent intent = new Intent(this, CommonCreateReviewListActivity.class);
        intent.putExtra("productId", productId);
        startActivity(intent);
    }
}
