/*
 * Starts MessageScreenActivity from the held activity on every click. The clicked view is ignored,
 * so one listener can serve several views.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.chat.MessageScreenActivity;

/** Opens the chat screen to send feedback. */
public class FeedbackClickListener implements View.OnClickListener {
    final Activity activity;

    public FeedbackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MessageScreenActivity.class));
    }
}
