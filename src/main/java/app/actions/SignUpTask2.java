/*
 * Finishes a sign up attempt on the UI, chosen by kind. Kind 0 re-enables the sign up button and
 * hides progress. Any other kind ends the flow. When the screen was opened from "serviceManager",
 * it starts the home screen and forwards the product, category and variant ids from its own
 * intent. Otherwise it returns the entered email and password with RESULT_OK and finishes.
 */
package app.actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.util.AppUtils;

public final class SignUpTask2 implements Runnable {

    // 0: re-enable the form, 1: finish sign up
    public final int kind;

    public final CommonSignUpActivity activity;

    public SignUpTask2(CommonSignUpActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                CommonSignUpActivity formActivity = this.activity;
                formActivity.signUpButton.setEnabled(true);
                formActivity.progressLayout.setVisibility(View.GONE);
                return;
            default:
                CommonSignUpActivity signUpActivity = this.activity;
                signUpActivity.progressLayout.setVisibility(View.GONE);
                Intent intent = new Intent();
                // The from value is copied to the result intent only when present.
                String from = signUpActivity.from;
                if (from != null) {
                    intent.putExtra("from", from);
                }
                if ("serviceManager".equals(signUpActivity.from)) {
                    // The home screen class comes from AppUtils. The four id extras are copied
                    // from the incoming intent and may each be null.
                    Intent homeIntent = new Intent(signUpActivity, AppUtils.getActivityClass(AppUtils.getHomeScreenType(), true));
                    homeIntent.putExtra("productId", signUpActivity.getIntent().getStringExtra("productId"));
                    homeIntent.putExtra("categoryId", signUpActivity.getIntent().getStringExtra("categoryId"));
                    homeIntent.putExtra("shopifyProductId", signUpActivity.getIntent().getStringExtra("shopifyProductId"));
                    homeIntent.putExtra("shopifyVariantId", signUpActivity.getIntent().getStringExtra("shopifyVariantId"));
                    signUpActivity.startActivity(homeIntent);
                } else {
                    // The entered email and password become the result extras "email" and "pass".
                    intent.putExtra("email", String.valueOf(signUpActivity.emailInput.getText()));
                    intent.putExtra("pass", String.valueOf(signUpActivity.passwordInput.getText()));
                    signUpActivity.setResult(Activity.RESULT_OK, intent);
                    signUpActivity.finish();
                }
                return;
        }
    }
}
