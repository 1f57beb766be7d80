/*
 * Builds the review form. onCreate reads the product id from the launching intent, looks up the
 * rating bar and the name, e-mail, title and comment inputs with their line views, and gives each
 * input its own ReviewFocusListener. The name, e-mail and title listeners get the input and its
 * line, while the comment listener gets its label and the input's background drawable instead.
 * Sending is handed to a ClickDispatcher that holds this activity. The fields are public and set
 * in onCreate, so anything reading them must run after it.
 */
package com.belrito.base.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belrito.R;
import com.belrito.base.view.BelritoEditText;
import com.belrito.base.view.BelritoTextView;

import app.actions.ReviewFocusListener;
import app.tasks.ClickDispatcher;
import io.swagger.client.model.CreateProductReviewRequest;

import java.util.ArrayList;
import java.util.List;

/** Writes a review of a product: name, e-mail, title, comment, stars and photos. */
public class CommonCreateReviewListActivity extends BelritoBaseActivity {
    public View focusView, nameLine, emailLine, titleLine;
    public EditText nameInput, emailInput, titleInput, commentInput;
    public TextView commentLabel;
    public RatingBar ratingBar;
    public String productId;
    public CreateProductReviewRequest request;
    /** Whether photos were picked; imageAdapter holds them. */
    public boolean hasImages;
    public final ImageAdapter imageAdapter = new ImageAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_review);
        // Null when the launching intent carries no productId extra.
        productId = getIntent().getStringExtra("productId");
        focusView = findViewById(R.id.reviewRoot);
        ratingBar = findViewById(R.id.reviewRatingBar);
        nameInput = findViewById(R.id.reviewName);
        nameLine = findViewById(R.id.reviewNameLine);
        emailInput = findViewById(R.id.reviewEmail);
        emailLine = findViewById(R.id.reviewEmailLine);
        titleInput = findViewById(R.id.reviewTitleInput);
        titleLine = findViewById(R.id.reviewTitleLine);
        commentInput = findViewById(R.id.reviewComment);
        commentLabel = findViewById(R.id.reviewCommentLabel);
        // These casts need the layout's name, e-mail and title inputs to be BelritoEditText and
        // their lines to be FrameLayout; any other view type throws ClassCastException here.
        nameInput.setOnFocusChangeListener(new ReviewFocusListener(this, (BelritoEditText) nameInput, (FrameLayout) nameLine));
        emailInput.setOnFocusChangeListener(new ReviewFocusListener(this, (BelritoEditText) emailInput, (FrameLayout) emailLine));
        titleInput.setOnFocusChangeListener(new ReviewFocusListener(this, (BelritoEditText) titleInput, (FrameLayout) titleLine));
        // The comment field's listener is built on its label and the input's current background
        // drawable, not on a line view as the other three are.
        commentInput.setOnFocusChangeListener(new ReviewFocusListener(this, (BelritoTextView) commentLabel, commentInput.getBackground()));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.reviewSend).setOnClickListener(new ClickDispatcher(this));
    }

    /** The picked photos; each is sent named after nameSuffix. */
    public static class ImageAdapter {
        public final List<Bitmap> bitmaps = new ArrayList<>();
        public String nameSuffix = "";
    }
}
