package com.belrito.base.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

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

    /** The picked photos; each is sent named after nameSuffix. */
    public static class ImageAdapter {
        public final List<Bitmap> bitmaps = new ArrayList<>();
        public String nameSuffix = "";
    }
}
