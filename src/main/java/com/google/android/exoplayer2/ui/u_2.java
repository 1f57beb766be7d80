/*
 * Builds a view intent from a fixed web address prefix plus the link's value and starts it from
 * the stored context.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.data.ContactLink;
import app.data.ContactPanel;

/**
 * The app's own click listener (renamed under a player package) of the contact panel's Facebook
 * Messenger link: opens a Messenger conversation with the page named by the link.
 */
public final class u_2 implements View.OnClickListener {
    public final ContactPanel panel;
    public final ContactLink link;
    public final Context context;

    public u_2(ContactPanel panel, ContactLink link, Context context) {
        this.panel = panel;
        this.link = link;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/" + link.getValue()));
        // Needed because the stored context may not be an Activity, and starting an activity from
        // a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
