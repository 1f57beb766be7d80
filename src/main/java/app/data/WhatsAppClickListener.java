/*
 * On click, strips the contact link's value down to its digits and opens a wa.me chat for that
 * number with an ACTION_VIEW intent.
 */
package app.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens a WhatsApp chat with the link's number. */
public class WhatsAppClickListener implements View.OnClickListener {
    public final ContactPanel panel;
    public final ContactLink link;
    public final Context context;

    public WhatsAppClickListener(ContactPanel panel, ContactLink link, Object unused, Context context) {
        this.panel = panel;
        this.link = link;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Every non-digit goes, the plus sign included: "+1 (555) 010-0199" becomes "15550100199".
        String number = link.getValue().replaceAll("[^0-9]", "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number));
        // Needed because context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
