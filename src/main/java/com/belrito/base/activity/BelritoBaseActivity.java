/*
 * Every screen's base stores its launch extras on creation and returns itself from each of the
 * context getters. It runs one deferred action on demand. When the filter screen returns, its
 * result is forwarded to any category fragment the screen hosts.
 */
package com.belrito.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.belrito.theme5.fragment.Theme5CategoryFragment;
import search.result.FilterItem;

import java.util.ArrayList;

/** Base of the app's screens: keeps the launch extras and hands itself out as the context. */
public class BelritoBaseActivity extends AppCompatActivity {
    public Bundle intentExtras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the screen was started without extras.
        intentExtras = getIntent().getExtras();
    }

    public Context getContext() {
        return this;
    }

    public Context getViewContext() {
        return this;
    }

    public Activity getActivityContext() {
        return this;
    }

    /** The screen that opens the next one (this screen). */
    public Activity getCurrentActivity() {
        return this;
    }

    /** An action kept until the screen can run it; handleDelayedAction runs it once. */
    public Runnable delayedAction;

    public void handleDelayedAction() {
        // The field is cleared before running, so the same action never runs twice, even when it
        // sets a new delayedAction or calls back in here.
        Runnable action = delayedAction;
        delayedAction = null;
        if (action != null) {
            action.run();
        }
    }

    /** The filter screen's choice (request 100, AppUtils.openFilter) goes to the product list shown here. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data counts; a cancelled filter screen changes nothing.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // Every attached category fragment gets the same filter list; when none is attached
            // the result is dropped.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof Theme5CategoryFragment) {
                    ((Theme5CategoryFragment) fragment).applyFilters((ArrayList<FilterItem>) data.getSerializableExtra("selectedFilterList"));
                }
            }
        }
    }

    /** The stored e-mail ("email" preference) was changed on this screen; screens that show it read it again. */
    public void onEmailChanged() {
    }
}
