/*
 * On click, opens the contact link's value as an ACTION_VIEW intent.
 */
package app.data;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens a link: mode 0 in the Instagram app when installed, mode 1 (or no app) in the browser. */
public class LinkClickListener implements View.OnClickListener {
    public final ContactLink link;
    public final Context context;
    public final int mode;

    public LinkClickListener(ContactLink link, Context context, int mode) {
        this.link = link;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getValue()));
        // Needed because context need not be an Activity; starting an activity from any other
        // context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (mode == 0) {
            try {
                // Works on a copy bound to the Instagram package, so the fallback intent keeps no
                // package; if that app is missing, the exception drops through to the plain
                // intent.
                context.startActivity(new Intent(intent).setPackage("com.instagram.android"));
                return;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        context.startActivity(intent);
    }
}
