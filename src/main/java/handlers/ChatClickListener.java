package handlers;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;

/** The tab bar's chat button: the chat screen when logged in, else the login screen first. */
public final class ChatClickListener implements View.OnClickListener {
    public final Theme5MainTabbarActivity activity;

    public ChatClickListener(Theme5MainTabbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (BelritoApplication.instance.loggedIn) {
            intent = new Intent(activity, MessageScreenActivity.class);
            intent.putExtra("type", "main");
        } else {
            intent = new Intent(activity, CommonLoginActivity.class);
            intent.putExtra("type", "chat");
        }
        activity.startActivity(intent);
    }
}
