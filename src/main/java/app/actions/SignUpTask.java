/*
 * Runnable with two modes. Mode 0 starts the sign-up on the activity. Any other mode takes the
 * screen out of its waiting state by re-enabling the sign-up button and hiding the progress
 * layout.
 */
package app.actions;

import android.view.View;
import com.belrito.base.activity.CommonSignUpActivity;

public final class SignUpTask implements Runnable {
    public final int mode;
    public final CommonSignUpActivity activity;

    public SignUpTask(CommonSignUpActivity commonSignUpActivity, int i8) {
        this.mode = i8;
        this.activity = commonSignUpActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CommonSignUpActivity commonSignUpActivity = this.activity;
                commonSignUpActivity.signUp();
                return;
            // This branch changes views, so it has to run on the UI thread.
            default:
                CommonSignUpActivity commonSignUpActivity2 = this.activity;
                commonSignUpActivity2.signUpButton.setEnabled(true);
                commonSignUpActivity2.progressLayout.setVisibility(View.GONE);
                return;
        }
    }
}
