/*
 * Takes a success flag from a ResultCallback source and, only while the fragment is still attached
 * to an activity, posts a BooleanRunnable carrying this callback and the flag to the UI thread;
 * any extra objects are ignored.
 */
package app.loyalty.web;

import androidx.annotation.Nullable;

import app.bootstrap.ResultCallback;
import app.tasks.BooleanRunnable;

import com.belrito.base.fragment.loyalty.SmileIOFragment;

/**
 * Result callback for Smile IO.
 *
 * @see SmileIOFragment
 */
public class SmileIOCallback implements ResultCallback {

    public final SmileIOFragment fragment;

    public SmileIOCallback(SmileIOFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... objects) {
        if(fragment.getActivity()!= null) {
            fragment.getActivity().runOnUiThread(new BooleanRunnable(this, success));
        }
    }

}
