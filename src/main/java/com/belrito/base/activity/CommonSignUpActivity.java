/*
 * A customer sign-up form: the button runs SignUpTask with action 0. signUp checks the fields,
 * builds a GraphQL customerCreate mutation from them and sends it with the application's graph
 * client. Each outcome is posted to the UI thread: SignUpTask2 with action 1 when a customer comes
 * back, or action 0 followed by an alert with the shop's first error message. Two getters expose
 * the progress overlay.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.util.AppUtils;
import com.shopify.buy3.b_2;

import java.util.List;

import app.actions.SignUpTask;
import app.actions.SignUpTask2;
import app.callbacks.AlertDialogBuilder;

/** The form that creates a customer account. */
public class CommonSignUpActivity extends BelritoBaseActivity {
    public Button signUpButton;
    public EditText emailInput, passwordInput, firstNameInput, lastNameInput;
    /** Shown while the account is being created. */
    public View progressLayout;
    /** The screen that opened this one ("loyalty", "serviceManager" ...), from the launch extras. */
    public String from;

    public View getProgressView() {
        return progressLayout;
    }

    public View getLoadingView() {
        return progressLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_sign_up);
        from = getIntent().getStringExtra("from");
        firstNameInput = findViewById(R.id.firstNameInput);
        lastNameInput = findViewById(R.id.lastNameInput);
        emailInput = findViewById(R.id.emailInput);
        passwordInput = findViewById(R.id.passwordInput);
        signUpButton = findViewById(R.id.signUpButton);
        progressLayout = findViewById(R.id.progressLayout);
        signUpButton.setOnClickListener(v -> new SignUpTask(this, 0).run());
    }

    /** Creates the customer with the form's fields; the shop's errors are shown and the form stays. */
    public void signUp() {
        AppUtils.hideKeyboard(this);
        String email = emailInput.getText().toString().trim();
        // The lengths are of the untrimmed text, so an email of only spaces passes this check and
        // is stopped by the format check after trimming.
        if (emailInput.length() == 0 || passwordInput.length() == 0) {
            showAlert(getString(R.string.application_alert_message_please_fill));
            return;
        }
        if (!AppUtils.isValidEmail(email)) {
            showAlert(getString(R.string.application_alert_message_invalid_email));
            return;
        }
        // The button is disabled before sending so a second tap cannot create a second account
        // while this one runs.
        signUpButton.setEnabled(false);
        progressLayout.setVisibility(View.VISIBLE);
        b_2.w7_2 mutation = b_2.a(AppUtils.Z0(), query -> {
            query.b("customerCreate");
            // Argument names and braces are literal text; only the four field values are written
            // through p9.g_2.a.
            query.a.append("(input:{firstName:");
            p9.g_2.a(query.a, firstNameInput.getText().toString().trim());
            query.a.append(",lastName:");
            p9.g_2.a(query.a, lastNameInput.getText().toString().trim());
            query.a.append(",email:");
            p9.g_2.a(query.a, email);
            query.a.append(",password:");
            // The password is the only field not trimmed, so leading and trailing spaces stay part
            // of it.
            p9.g_2.a(query.a, passwordInput.getText().toString());
            // The selection asks for the new customer's id and email, and for the user errors with
            // code, field and message, which the callback reads.
            query.a.append("}){customer{id,email},customerUserErrors{code,field,message}}");
        });
        BelritoApplication.instance.getGraphClient().b(mutation).d(response -> {
            // payload is null when the response is not an m9.b_2.b_3 or its a.b map is null. It is
            // then handled as a failure with no error list.
            p9.a_2 payload = response instanceof m9.b_2.b_3 && ((m9.b_2.b_3) response).a.b != null
                    ? (p9.a_2) ((m9.b_2.b_3) response).a.b.get("customerCreate") : null;
            // A non-null customer in the payload is the only success signal; the user errors are
            // not read in that case.
            if (payload != null && payload.get("customer") != null) {
                runOnUiThread(new SignUpTask2(this, 1));
                return null;
            }
            List<?> errors = payload == null ? null : (List<?>) payload.get("customerUserErrors");
            runOnUiThread(new SignUpTask2(this, 0));
            // With no error list, or an empty one, the please-fill text is shown; otherwise the
            // first error's message is shown, so of two errors only the first appears.
            String message = errors == null || errors.isEmpty() ? getString(R.string.application_alert_message_please_fill)
                    : (String) ((p9.a_2) errors.get(0)).get("message");
            runOnUiThread(() -> showAlert(message));
            return null;
        });
    }

    private void showAlert(String message) {
        new AlertDialogBuilder(this).showAlert(message, getString(R.string.button_title_ok).toUpperCase(), null, false);
    }
}
