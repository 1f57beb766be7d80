package com.belrito.base.activity;

import android.view.View;

import app.callbacks.AlertDialogBuilder;
import com.belrito.R;

/** The customer's saved addresses to choose from. */
public class CommonChooseAdressActivity extends BelritoBaseActivity {
    public static final int defaultRequestCode = 1;
    public View saveButton, progressView;
    public androidx.recyclerview.widget.RecyclerView pickupRecycler;

    /** The addresses could not be loaded: the progress goes away and an error is shown. */
    public void onLoadFailed() {
        runOnUiThread(() -> {
            progressView.setVisibility(View.GONE);
            new AlertDialogBuilder(this).showAlert(getString(R.string.ann_error_has_occured), getString(R.string.button_title_ok).toUpperCase(), null, false);
        });
    }

    /** The address list, tied to the screen that shows it. */
    public static class AddressAdapter {
        public final CommonChooseAdressActivity activity;

        public AddressAdapter(CommonChooseAdressActivity activity) {
            this.activity = activity;
        }
    }
}
