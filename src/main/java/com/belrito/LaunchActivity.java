/*
 * Launcher screen that passes its launch intent's extras to AppInitializer and answers the
 * loader's callbacks. A cancelled load opens the store list, a failed one offers a retry, and
 * start and finish need nothing here.
 */
package com.belrito;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belrito.base.activity.CommonMultiStoreListActivity;

import app.bootstrap.AppInitializer;
import app.bootstrap.ConfirmCollectionCallback;
import app.callbacks.AlertDialogBuilder;
import app.callbacks.LoadCallback;

/**
 * The launcher: loads the app's data through AppInitializer, which opens the first screen and
 * finishes this one. Deep-link and push extras of the launch intent are handed on to it.
 */
public class LaunchActivity extends AppCompatActivity implements LoadCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Set before reloadAppData, so the value is already there while loading runs.
        BelritoApplication.instance.x = intent.getStringExtra("notificationId");
        // Extras that are absent reach the loader as null, and absent flags as false.
        new AppInitializer(this, getString(R.string.shop_domain), intent.getStringExtra("productId"),
                intent.getStringExtra("categoryId"), intent.getStringExtra("shopifyProductId"),
                intent.getStringExtra("shopifyVariantId"),
                intent.getBooleanExtra("pushEnabled", false),
                intent.getBooleanExtra("abandonCart", false), intent.getStringExtra("launchUrl"), this)
                .reloadAppData();
    }

    @Override
    public void onLoadStarted() {
    }

    /** A multi-store account picks its store first. */
    @Override
    public void onLoadCancelled() {
        // This activity is not finished here.
        startActivity(new Intent(this, CommonMultiStoreListActivity.class));
    }

    /** Offers to load again; the retry reloads everything. */
    @Override
    public void onLoadFailed(AppInitializer loader, Exception e, int code, ConfirmCollectionCallback retry) {
        // Pressing OK runs the retry with YES; the exception and the code are not shown to the
        // user.
        new AlertDialogBuilder(this).showAlert(getString(R.string.ann_error_has_occured),
                getString(R.string.button_title_ok), () -> retry.onConfirm("YES"), false);
    }

    @Override
    public void onLoadFinished() {
    }
}
