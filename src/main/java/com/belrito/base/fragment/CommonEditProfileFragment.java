/*
 * Fills three inputs from the stored ShippingAddress record. On save, it checks the email, sends a
 * customer update mutation through the app's graph client, and reads the customerUpdate payload of
 * the answer. A customer in the payload is written back through saveCustomerInfo and ends in a
 * DispatchRunnable for success. No customer ends in a DispatchRunnable carrying the first user
 * error's message, or null when there is none.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.callbacks.RealmStore;
import app.checkout.callbacks.ProfileFocusListener;
import app.checkout.callbacks.TaskCallback;
import app.data.ShippingAddress;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;
import com.shopify.buy3.b_2;
import io.realm.n0_2;

import java.util.List;

/** The form that edits the signed-in customer's name, email and phone. */
public class CommonEditProfileFragment extends BaseFragment {
    public EditText firstNameInput, lastNameInput, emailInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        firstNameInput = field(view, R.id.firstNameInput, R.id.firstNameLabel, R.id.firstNameLayout);
        lastNameInput = field(view, R.id.lastNameInput, R.id.lastNameLabel, R.id.lastNameLayout);
        emailInput = field(view, R.id.emailInput, R.id.emailLabel, R.id.emailLayout);
        ShippingAddress customer = RealmStore.findFirstShippingAddress(n0_2.b0());
        // Without a stored record, the inputs start empty.
        if (customer != null) {
            firstNameInput.setText(customer.firstName);
            lastNameInput.setText(customer.lastName);
            emailInput.setText(customer.email);
        }
        view.findViewById(R.id.saveButton).setOnClickListener(v -> save());
        return view;
    }

    /**
     * Looks up the input and hands its label and layout views to a ProfileFocusListener, so one
     * helper wires all three rows the same way.
     */
    private EditText field(View view, int input, int label, int layout) {
        EditText editText = view.findViewById(input);
        editText.setOnFocusChangeListener(new ProfileFocusListener(this, view.findViewById(label), view.findViewById(layout)));
        return editText;
    }

    /** Sends the form as the customer's update; the stored customer follows the shop's answer, a refusal is shown. */
    public void save() {
        // Trimmed before validation, so surrounding spaces don't fail the check, and the trimmed
        // value is the one that gets sent.
        String email = emailInput.getText().toString().trim();
        if (!AppUtils.isValidEmail(email)) {
            // An invalid email stops the save here: only the message is dispatched, and no request
            // is sent.
            new app.task2.DispatchRunnable(this, new Object[]{getString(R.string.application_alert_message_invalid_email)}).run();
            return;
        }
        // The trimmed names and email go into three fields of the input, which is then wrapped
        // with the customer token in TaskCallback.
        b_2.l4_2 input = new b_2.l4_2();
        input.a = new p9.f_2<>(firstNameInput.getText().toString().trim());
        input.i = new p9.f_2<>(lastNameInput.getText().toString().trim());
        input.j = new p9.f_2<>(email);
        b_2.w7_2 mutation = b_2.a(AppUtils.Z0(), new TaskCallback(AppUtils.getCustomerToken(), input));
        BelritoApplication.instance.getGraphClient().b(mutation).d(response -> {
            // Every step is null-checked. A response of another type, no data, or no
            // customerUpdate all give a null payload, which is handled like a refusal.
            p9.a_2 payload = response instanceof m9.b_2.b_3 && ((m9.b_2.b_3) response).a.b != null
                    ? (p9.a_2) ((m9.b_2.b_3) response).a.b.get("customerUpdate") : null;
            b_2.q3_2 customer = payload == null ? null : (b_2.q3_2) payload.get("customer");
            if (customer == null) {
                // Only the first user error is shown. For example, two errors show just the first
                // one's message, and no errors pass null.
                List<?> errors = payload == null ? null : (List<?>) payload.get("customerUserErrors");
                new app.task2.DispatchRunnable(this, errors == null || errors.isEmpty() ? null
                        : new Object[]{((p9.a_2) errors.get(0)).get("message")}).run();
                return null;
            }
            // Saved from the shop's answer, not from the inputs, so the stored record holds
            // whatever the shop accepted.
            AppUtils.saveCustomerInfo(customer.getId().value, customer.o(), customer.p(), customer.n(), customer.q());
            new androidx.constraintlayout.helper.widget.DispatchRunnable(this).run();
            return null;
        });
    }
}
