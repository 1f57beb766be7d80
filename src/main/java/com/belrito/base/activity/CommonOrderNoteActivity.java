/*
 * Edits the order note. onCreate fills the input from the stored note. saveNote always stores the
 * note in preferences first. Only if the app has a checkout does it then send the note to that
 * checkout, showing progress meanwhile. Either way, a CallbackRunnable runs on the UI thread with
 * the outcome.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.bootstrap.CheckoutRequests;
import app.dispatch.CallbackRunnable;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.util.AppUtils;

/** The order note: kept with the basket and sent to its checkout; the screen closes once it is saved. */
public class CommonOrderNoteActivity extends BelritoBaseActivity {
    public View progressView;
    public EditText noteInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_note);
        progressView = findViewById(R.id.progressLayout);
        noteInput = findViewById(R.id.noteEt);
        noteInput.setText(BelritoApplication.instance.preferences.getString("orderNote", ""));
        findViewById(R.id.backIv).setOnClickListener(v -> finish());
        findViewById(R.id.saveBtn).setOnClickListener(v -> saveNote());
    }

    /** Keeps the note; with a checkout it is also written to it (checkoutAttributesUpdateV2). */
    public void saveNote() {
        String note = noteInput.getText().toString();
        // Stored before any network call, so the note is kept even when the checkout update fails.
        BelritoApplication.instance.preferences.edit().putString("orderNote", note).apply();
        if (BelritoApplication.instance.checkout == null) {
            // With no checkout, success is reported at once with an empty result array.
            runOnUiThread(new CallbackRunnable(this, true, new Object[0]));
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        // The id is read before the mutation is built, so the lambda captures a fixed value.
        String checkoutId = BelritoApplication.instance.checkout.getId().toString();
        // The mutation's success flag and results are passed straight to CallbackRunnable.
        CheckoutRequests.executeMutation(com.shopify.buy3.b_2.a(AppUtils.getQueryDirectives(), mutation -> {
            mutation.b("checkoutAttributesUpdateV2");
            mutation.a.append("(checkoutId:");
            p9.g_2.a(mutation.a, checkoutId);
            mutation.a.append(",input:{note:");
            p9.g_2.a(mutation.a, note);
            mutation.a.append("}){checkout{id,note},checkoutUserErrors{code,field,message}}");
        }), (success, results) -> runOnUiThread(new CallbackRunnable(this, success, results)));
    }
}
