/*
 * Decides where the login screen goes after an asynchronous step, with the branch chosen by mode.
 * Mode 0 is the checkout path: when the flag is set, it opens web checkout or the address chooser
 * and closes the login screen; when the flag is clear, it only hides the progress overlay. Any
 * other mode is the chat path, which reads the flag as the login result and always ends by
 * finishing the login screen.
 */
package app.actions;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonWebCheckoutActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.util.AppUtils;

public final class LoginNavigationTask implements Runnable {
    public final CommonLoginActivity activity;
    public final boolean flag;
    public final int mode;

    /**
     * Both switch branches store the same values; mode alone decides which branch run() takes, and
     * any value other than 0 means the chat path.
     */
    public LoginNavigationTask(CommonLoginActivity activity, boolean flag, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.activity = activity;
                this.flag = flag;
                break;
            case 0:
                this.activity = activity;
                this.flag = flag;
        }

    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CommonLoginActivity activity = this.activity;
                boolean flag = this.flag;
                activity.progressLayout.setVisibility(View.GONE);
                Intent intent;
                if (flag) {
                    // The global web checkout setting takes priority; only when it is off does the
                    // activity's own webCheckout field choose between web checkout and the address
                    // chooser.
                    if (AppUtils.isWebCheckoutEnabled()) {
                        activity.startActivity(new Intent(activity, CommonWebCheckoutActivity.class));
                    } else {
                        if (activity.webCheckout) {
                            intent = new Intent(activity, CommonWebCheckoutActivity.class);
                        } else {
                            intent = new Intent(activity, CommonChooseAdressActivity.class);
                        }

                        activity.startActivity(intent);
                    }

                    activity.finish();
                }

                return;
            default:
                CommonLoginActivity loginActivity = this.activity;
                boolean loggedIn = this.flag;
                if (loggedIn) {
                    // A logged-in user with at least one chat goes to the main screen. With no
                    // chats, a main-type chat screen opens, carrying productId when it is not
                    // empty.
                    if (BelritoApplication.instance.chats.size() > 0) {
                        loginActivity.progressLayout.setVisibility(View.GONE);
                        AppUtils.openMainScreen(loginActivity);
                        loginActivity.finish();
                    } else {
                        loginActivity.progressLayout.setVisibility(View.GONE);
                        Intent chatIntent = new Intent(loginActivity, MessageScreenActivity.class);
                        chatIntent.putExtra("type", "main");
                        if (!TextUtils.isEmpty(loginActivity.productId)) {
                            chatIntent.putExtra("productId", loginActivity.productId);
                        }
                        loginActivity.startActivity(chatIntent);
                        loginActivity.finish();
                    }
                } else {
                    // When the flag is false, the chat screen still opens, but without a
                    // productId.
                    loginActivity.progressLayout.setVisibility(View.GONE);
                    Intent chatIntent = new Intent(loginActivity, MessageScreenActivity.class);
                    chatIntent.putExtra("type", "main");
                    loginActivity.startActivity(chatIntent);
                    loginActivity.finish();
                }
        }
    }
}
