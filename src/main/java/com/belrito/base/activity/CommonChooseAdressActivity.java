package com.belrito.base.activity;

import android.view.View;

/** The customer's saved addresses to choose from. */
public class CommonChooseAdressActivity extends BelritoBaseActivity {
    public static final int defaultRequestCode = 1;
    public View saveButton, progressView;
    public androidx.recyclerview.widget.RecyclerView pickupRecycler;

    /** The address list, tied to the screen that shows it. */
    public static class AddressAdapter {
        public final CommonChooseAdressActivity activity;

        public AddressAdapter(CommonChooseAdressActivity activity) {
            this.activity = activity;
        }
    }
}
