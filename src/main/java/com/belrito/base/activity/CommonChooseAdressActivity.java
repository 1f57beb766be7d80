package com.belrito.base.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.bootstrap.ShopifyResultHandler;
import app.callback.CallbackAdapter;
import app.callbacks.AlertDialogBuilder;
import app.callbacks.RealmStore;
import app.callbacks2.KeyCallbacks;
import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;
import com.shopify.buy3.b_2;
import com.belrito.R;
import com.shopify.buy3.b_2.g6_2;

/** The customer's saved addresses to choose from. */
public class CommonChooseAdressActivity extends BelritoBaseActivity {
    public static final int defaultRequestCode = 1;
    /** The save button (also actionButton), the progress view and the content. */
    public View saveButton, actionButton, progressLayout, contentLayout;
    public RecyclerView pickupRecycler, recyclerView;
    /** The customer's access token, for the address requests. */
    public String accessToken;

    /** Loads the customer's address book into the list. */
    public void loadAddresses() {
        progressLayout.setVisibility(View.VISIBLE);
        com.shopify.buy3.b_2.ba_2 query = com.shopify.buy3.b_2.c(com.belrito.base.util.AppUtils.getQueryDirectives(), root -> {
            root.b("customer");
            root.a.append("(customerAccessToken:");
            p9.g_2.a(root.a, accessToken);
            root.a.append("){addresses(first:250){edges{node").append(y2.t_2.ADDRESS).append("}}}");
        });
        app.callback.CallbackAdapter listCallback = new app.callback.CallbackAdapter(this);
        com.belrito.BelritoApplication.instance.getGraphClient().c(query)
                .e(new app.bootstrap.ShopifyResultHandler(query, (success, args) -> listCallback.onResult(success, args), 6));
    }

    /** The shop's checkout page, where a pick-up point is chosen. */
    public android.webkit.WebView webView;

    /** The checkout page went past the delivery step: the choice is made, the screen returns it. */
    public void handleCheckoutStep(String step) {
        setResult(RESULT_OK, new android.content.Intent().putExtra("step", step));
        finish();
    }

    /** The addresses could not be loaded: the progress goes away and an error is shown. */
    public void onLoadFailed() {
        runOnUiThread(() -> {
            progressLayout.setVisibility(View.GONE);
            new AlertDialogBuilder(this).showAlert(getString(R.string.ann_error_has_occured), getString(R.string.button_title_ok).toUpperCase(), null, false);
        });
    }

    /**
     * Asks the shop for the signed-in customer's address book (up to 250 addresses); the list is
     * shown through CallbackAdapter, or onLoadFailed reports the failure.
     */
    public void setupAddresses() {
        progressLayout.setVisibility(View.VISIBLE);
        String token = RealmStore.findFirstShippingAddress(io.realm.n0_2.b0()).getAccessToken();
        b_2.ba_2 query = b_2.c(AppUtils.getQueryDirectives(), root -> root.d(token, KeyCallbacks.ZERO));
        CallbackAdapter callback = new CallbackAdapter(this);
        BelritoApplication.instance.getGraphClient().c(query)
                .e(new ShopifyResultHandler(query, (success, results) -> callback.onResult(success, results), 6));
    }

    /** The address list of this screen: one row per address, its name and lines. */
    public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final CommonChooseAdressActivity activity = CommonChooseAdressActivity.this;
        public final ArrayList addresses;

        public AddressAdapter(ArrayList addresses) {
            this.addresses = addresses;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            g6_2 address = (g6_2) addresses.get(position);
            ((TextView) holder.itemView).setText(address.v() + "\n" + address.n() + "\n" + address.y() + " " + address.p()
                    + "\n" + address.r());
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }
    }
}
