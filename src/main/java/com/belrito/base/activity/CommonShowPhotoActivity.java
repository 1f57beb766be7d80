/*
 * Loads the "photoUrl" extra with Glide into a zoomable TouchImageView and binds the back icon to
 * ClickDispatcher.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;

import app.tasks.ClickDispatcher;
import com.belrito.R;
import com.belrito.base.view.TouchImageView;
import com.bumptech.glide.Glide;

/** A product photo shown full screen: the "photoUrl" extra, with a back button; back hands "lastPosition" (the "position" extra) to the caller. */
public class CommonShowPhotoActivity extends BelritoBaseActivity {
    public TouchImageView zoomImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        zoomImageView = findViewById(R.id.photoIv);
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher(this));
        Glide.with(this).load(getIntent().getStringExtra("photoUrl")).into(zoomImageView);
    }

    @Override
    public void onBackPressed() {
        // The result passes back the "position" extra unchanged, or 0 when it is missing. It is
        // set before super.onBackPressed finishes the activity, because a result set after
        // finishing is not delivered.
        setResult(RESULT_OK, new Intent().putExtra("lastPosition", getIntent().getIntExtra("position", 0)));
        super.onBackPressed();
    }
}
