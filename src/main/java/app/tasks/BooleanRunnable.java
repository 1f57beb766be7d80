/*
 * Each public constructor sets a kind through the private one. run switches on that kind and casts
 * the stored target back to the type that constructor took. The flag is fixed at construction:
 * kinds 0 and 1 pass it on unchanged, kinds 2, 3 and 6 use it to choose between two actions, and
 * kinds 4 and 5 act on it in their own way. Kind 2 has no case of its own and is handled by the
 * default branch.
 */
package app.tasks;

import android.view.View;

import app.callbacks.ActivityCallback;
import app.callbacks.AlertDialogBuilder;
import app.callbacks.BoolCallback;
import app.callbacks.BoolResultCallback;
import app.callbacks.CheckoutTask;
import app.events.SearchSuggestionEvent;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.CommonProfileFragment;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;
import app.loyalty.web.SmileIOCallback;
import org.greenrobot.eventbus.EventBus;

/**
 * Hands a yes/no outcome on, on the thread it is posted to; the constructor used fixes the kind
 * and so the target: 0 a load-finished callback, 1 a request callback, 2 the LoyaltyLion page,
 * 3 the profile screen told whether the account deletion went through, 4 the web checkout's
 * completion check, 5 the search screen's suggestions for the typed text, 6 the Smile.io page.
 */
public final class BooleanRunnable implements Runnable {
    /**
     * Only the constructors set it, always to a value from 0 to 6. run relies on it matching the
     * target's type, because a mismatch would make the cast fail.
     */
    public final int kind;
    /**
     * Typed as Object so one field can carry every kind of target; for kind 5 it is the results
     * array.
     */
    public final Object target;
    public final boolean success;

    public BooleanRunnable(boolean success, BoolResultCallback callback) {
        this(0, callback, success);
    }

    public BooleanRunnable(boolean success, BoolCallback callback) {
        this(1, callback, success);
    }

    public BooleanRunnable(LoyaltyLionFragment fragment, boolean success) {
        this(2, fragment, success);
    }

    public BooleanRunnable(CommonProfileFragment fragment, boolean success) {
        this(3, fragment, success);
    }

    public BooleanRunnable(ActivityCallback callback, boolean success) {
        this(4, callback, success);
    }

    /** The search provider's answer (its first result) becomes the suggestions shown; a failure clears them. */
    public BooleanRunnable(boolean success, Object[] results) {
        // The array itself is stored as the target and becomes a list only in run, and only on
        // success.
        this(5, results, success);
    }

    public BooleanRunnable(SmileIOCallback callback, boolean success) {
        this(6, callback, success);
    }

    /**
     * Every public constructor ends up here, each passing its own fixed kind, so no other kind
     * value can arise.
     */
    private BooleanRunnable(int kind, Object target, boolean success) {
        this.kind = kind;
        this.target = target;
        this.success = success;
    }

    @Override
    public void run() {
        // The cases follow the kind numbers except 2, which falls through to default.
        switch (kind) {
            case 0:
                ((BoolResultCallback) target).onFinished(success);
                break;
            case 1:
                ((BoolCallback) target).onResult(success);
                break;
            case 3:
                // A deleted account is logged out and its screen closes; a refusal is shown.
                CommonProfileFragment profile = (CommonProfileFragment) target;
                if (success) {
                    // The cached user data is cleared and the login flag is reset before the
                    // activity finishes, so the account is signed out before its screen goes away.
                    BelritoApplication.instance.clearUserCache();
                    BelritoApplication.instance.setLoggedIn(false);
                    profile.requireActivity().finish();
                } else {
                    // Both texts come from string resources; the button label is upper-cased using
                    // the default locale.
                    new AlertDialogBuilder(profile.requireActivity()).showAlert(profile.getString(R.string.ann_error_has_occured),
                            profile.getString(R.string.button_title_ok).toUpperCase(), null, false);
                }
                break;
            case 4:
                // A completed checkout leaves the web checkout for the start screen, as the
                // thank-you page does.
                if (success) {
                    // A failed check does nothing, so the web checkout stays open.
                    new CheckoutTask(((ActivityCallback) target).activity, 1).run();
                }
                break;
            case 5:
                // The event is posted on both outcomes, so listeners always hear back; on failure
                // it carries null, not an empty list.
                SearchSuggestionEvent event = new SearchSuggestionEvent();
                // Arrays.asList gives a fixed-size view backed by the array, so listeners cannot
                // add or remove suggestions.
                event.suggestions = success ? java.util.Arrays.asList((Object[]) target) : null;
                EventBus.getDefault().post(event);
                break;
            case 6:
                // With the customer's Smile.io token the page is opened; without it the progress bar goes.
                com.belrito.base.fragment.loyalty.SmileIOFragment smile = ((SmileIOCallback) target).fragment;
                if (success) {
                    smile.loadPage();
                } else {
                    smile.progressBar.setVisibility(View.GONE);
                }
                break;
            default:
                // With the customer's LoyaltyLion session ready the page is opened; without it
                // there is nothing to show, so the progress bar goes.
                LoyaltyLionFragment fragment = (LoyaltyLionFragment) target;
                if (success) {
                    fragment.loadPage();
                } else {
                    fragment.progressBar.setVisibility(View.GONE);
                }
                break;
        }
    }
}
