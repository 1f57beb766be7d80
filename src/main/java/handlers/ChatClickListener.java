/*
 * Branches on the application's loggedIn flag: logged-in users get CommonChatListFragment added to
 * the tab activity's container under the tag "chats", and everyone else goes to
 * CommonLoginActivity with type "chat".
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.R;
import com.belrito.base.fragment.CommonChatListFragment;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;

/** The tab bar's chat button: the visitor's chats when logged in, else the login screen first. */
public final class ChatClickListener implements View.OnClickListener {
    public final Theme5MainTabbarActivity activity;

    public ChatClickListener(Theme5MainTabbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (BelritoApplication.instance.loggedIn) {
            activity.addFragment(R.id.container, activity, new CommonChatListFragment(), "chats", null);
            // Returns early so that the login screen is not also started.
            return;
        }
        Intent intent = new Intent(activity, CommonLoginActivity.class);
        // Marks the login as one started from the chat button.
        intent.putExtra("type", "chat");
        activity.startActivity(intent);
    }
}
