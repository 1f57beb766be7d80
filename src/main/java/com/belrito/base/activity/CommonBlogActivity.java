/*
 * Opens a blog on its own screen from two intent extras: the blogName extra becomes the title, and
 * the blogId extra goes to a new CommonBlogFragment placed in blogContainer.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belrito.R;
import com.belrito.base.fragment.CommonBlogFragment;

/** A blog on its own screen: its name over the list of its articles. */
public class CommonBlogActivity extends BelritoBaseActivity {
    public CommonBlogFragment blogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);
        ((TextView) findViewById(R.id.blogTitle)).setText(getIntent().getStringExtra("blogName"));
        blogFragment = new CommonBlogFragment();
        // The id is set on the field rather than through setArguments, and before the commit so
        // that the fragment already has it when it attaches.
        blogFragment.blogId = getIntent().getStringExtra("blogId");
        // commitAllowingStateLoss does not throw if the state was already saved, and the swap runs
        // asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.blogContainer, blogFragment).commitAllowingStateLoss();
    }
}
