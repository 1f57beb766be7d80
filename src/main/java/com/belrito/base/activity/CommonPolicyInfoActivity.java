/*
 * Shows the policy layout; clicks on its back button go to a ClickDispatcher that holds this
 * activity.
 */
package com.belrito.base.activity;

import android.os.Bundle;

import com.belrito.R;

/** One of the shop's policies; its back button closes it. */
public class CommonPolicyInfoActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_info);
        findViewById(R.id.backButton).setOnClickListener(new app.tasks.ClickDispatcher(this));
    }
}
