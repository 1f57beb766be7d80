package com.belrito.base.activity;

import android.app.AlertDialog;

import com.belrito.R;

import java.util.ArrayList;

import app.bootstrap.ResultCallback2;

/** A product put together from options, each a variant with its own quantity, added to the basket at once. */
public class CustomizeProductDetailActivity extends BelritoBaseActivity {
    public AlertDialog progressDialog;
    /** Sub-requests of one add still outstanding; the add is reported once it drops below 1. */
    public int pendingRequests;
    /** The products the screen shows, once loaded. */
    public ArrayList products;

    /** Receives the services added to the product; owner is the screen they are for. */
    public static class ServicesCallback {
        public final CustomizeProductDetailActivity owner;

        public ServicesCallback(CustomizeProductDetailActivity owner) {
            this.owner = owner;
        }
    }

    public static class CustomizedOption {
        public String variantId;
        public int quantity;

        public static String getVariantId(CustomizedOption option) {
            return option.variantId;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    /** The options could not be added: tells the user and keeps the screen for another try. */
    public void handleAddFailure(ArrayList options, int position) {
        new AlertDialog.Builder(this).setMessage(R.string.ann_error_has_occured)
                .setPositiveButton(R.string.button_title_ok, null).show();
    }

    /** The services answer of the product is in: the callback shows the services. */
    public static void applyAddedServices(CustomizeProductDetailActivity activity, ArrayList services, ResultCallback2 callback) {
        callback.onResult(true);
    }

    /** The products were loaded: the screen shows them and stops waiting. */
    public void showProducts(ArrayList products, int position) {
        this.products = products;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
