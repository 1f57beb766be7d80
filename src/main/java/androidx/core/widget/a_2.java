/*
 * One Runnable serves several screens. Each constructor stores its argument in target, and run
 * picks the action by testing target's type. The tests run in a fixed order, with the Activity
 * test after the more specific ones, so a target matched earlier never reaches finish. A target
 * that matches none of the tests is cast to CommonOrderFragment.
 */
package androidx.core.widget;

import android.view.View;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.chat.ChatScreen;
import com.belrito.base.fragment.CommonOrderFragment;

/**
 * The app's own runnable (renamed under an AndroidX package): the orders screen shows that it has no orders;
 * the customize screen, whose products could not be loaded, closes; a chat scrolls to its last message;
 * the checkout, which has no shipping rate for the address, closes; the pick-up checkout, read again, hides its progress.
 */
public final class a_2 implements Runnable {
    public final Object target;

    public a_2(CommonOrderFragment fragment) {
        this.target = fragment;
    }

    public a_2(CustomizeProductDetailActivity activity) {
        this.target = activity;
    }

    public a_2(ChatScreen screen) {
        this.target = screen;
    }

    public a_2(app.checkout.callbacks.FooterWebViewClient client) {
        this.target = client;
    }

    public a_2(android.app.Activity activity) {
        this.target = activity;
    }

    public a_2(app.checkout.callbacks.JsValueCallback callback) {
        this.target = callback;
    }

    @Override
    public void run() {
        if (target instanceof ChatScreen) {
            ChatScreen screen = (ChatScreen) target;
            // With five messages this scrolls to position 4, the last one.
            screen.recyclerView.scrollToPosition(screen.messages.size() - 1);
            return;
        }
        if (target instanceof app.checkout.callbacks.FooterWebViewClient) {
            // The footer page has loaded.
            ((app.checkout.callbacks.FooterWebViewClient) target).fragment.loadingView.setVisibility(View.GONE);
            return;
        }
        // Walks from the callback through host, outer and fragment to its activity. That activity
        // must be a CommonCheckoutActivity for the cast to hold.
        if (target instanceof app.checkout.callbacks.JsValueCallback) {
            ((com.belrito.base.activity.CommonCheckoutActivity) ((app.checkout.callbacks.JsValueCallback) target).host.outer.fragment
                    .getActivity()).progressLayout.setVisibility(View.GONE);
            return;
        }
        // Any activity passed through the Activity constructor is finished here, including the
        // customize screen and the checkout.
        if (target instanceof android.app.Activity) {
            ((android.app.Activity) target).finish();
            return;
        }
        // The fallback: the order list's progress is hidden and its empty state is shown in its
        // place.
        CommonOrderFragment fragment = (CommonOrderFragment) target;
        fragment.progressView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.VISIBLE);
    }
}
