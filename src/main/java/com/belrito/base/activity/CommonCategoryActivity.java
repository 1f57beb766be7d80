/*
 * Shows one collection's products by hosting Theme5CategoryFragment in the container. The
 * categoryId intent extra is passed on through the fragment's arguments, and a click on the back
 * icon goes to ClickDispatcher.
 */
package com.belrito.base.activity;

import android.os.Bundle;

import app.tasks.ClickDispatcher;
import com.belrito.R;
import com.belrito.theme5.fragment.Theme5CategoryFragment;

/** A collection's product grid on its own screen: hosts Theme5CategoryFragment for the categoryId extra. */
public class CommonCategoryActivity extends BelritoBaseActivity {
    public Theme5CategoryFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_category);
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher(this));
        fragment = new Theme5CategoryFragment();
        Bundle arguments = new Bundle();
        // A missing extra puts a null categoryId into the arguments unchanged.
        arguments.putString("categoryId", getIntent().getStringExtra("categoryId"));
        fragment.setArguments(arguments);
        // commitNow attaches the fragment before onCreate returns, so from then on the field
        // refers to an added fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }
}
