/*
 * Shows a back button and, for the "editProfile" type, puts the edit form fragment into the
 * container.
 */
package com.belrito.base.activity;

import android.os.Bundle;

import com.belrito.R;
import com.belrito.base.fragment.CommonEditProfileFragment;

/** Holds an account page opened from the profile ("editProfile": the edit form) under a back button. */
public class CommonProfileDetailActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);
        findViewById(R.id.backButton).setOnClickListener(new app.tasks.ClickDispatcher(this));
        // After a restore the fragment manager brings the form back itself, so the form is added
        // only on a fresh start. Any other type leaves the container empty.
        if (savedInstanceState == null && "editProfile".equals(getIntent().getStringExtra("type"))) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new CommonEditProfileFragment()).commitNow();
        }
    }
}
