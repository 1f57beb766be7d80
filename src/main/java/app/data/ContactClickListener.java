/*
 * Opens the contact link chosen by kind when its view is tapped: one of four system intents built
 * from the link's value, or the app's chat screen.
 */
package app.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a contact link: 0 Facebook page, 1 Twitter, 2 map search, 3 phone dialer, 4 e-mail,
 * 5 the in-app chat.
 */
public class ContactClickListener implements View.OnClickListener {
    public final ContactLink link;
    public final Context context;
    /**
     * Picks the branch in onClick; the listed numbers each pick a case, and any other number is
     * treated as a plain link.
     */
    public final int kind;

    /**
     * The Object argument is ignored.
     */
    public ContactClickListener(ContactLink link, Object unused, Context context, int kind) {
        this.link = link;
        this.context = context;
        this.kind = kind;
    }

    public ContactClickListener(ContactLink link, Context context, Object unused) {
        // Always uses kind 1, which onClick handles as a plain link.
        this(link, null, context, 1);
    }

    @Override
    public void onClick(View view) {
        // Read on every tap, so the link's current value is used.
        String value = link.getValue();
        Intent intent;
        switch (kind) {
            case 2:
                // The value is percent-encoded as a map search query, so spaces and other specials
                // in an address survive.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(value)));
                break;
            case 3:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value));
                break;
            case 4:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + value));
                break;
            case 5:
                // Kind 5 ignores the value and names the chat activity by its class name.
                intent = new Intent().setClassName(context, "com.belrito.base.activity.chat.MessageScreenActivity");
                break;
            default:
                // Kinds 0 and 1 both come here: the value is parsed as a link and opened by any
                // app that views it.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
        }
        // Needed because the context may not be an activity, and starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
