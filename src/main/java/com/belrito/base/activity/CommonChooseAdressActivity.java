/*
 * Lets the shopper pick one of their saved addresses, or pick-up, for the checkout, and returns
 * the choice to the caller through setResult. onCreate leaves the view binding to
 * AddressScreenInitializer and then copies the views it bound into the tab and alias fields.
 * Addresses are fetched from the shop with the customer's access token, and the results go to
 * CallbackAdapter. AddressAdapter rows record the tapped address in selectedAddress. Leaving the
 * screen goes through handleCheckoutStep, which finishes with RESULT_OK and the step name.
 */
package com.belrito.base.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.belrito.base.view.BelritoTextView;
import com.shopify.buy3.b_2;
import com.belrito.R;
import com.shopify.buy3.b_2.g6_2;

/** The customer's saved addresses to choose from, and the choice of shipping or local pick-up. */
public class CommonChooseAdressActivity extends BelritoBaseActivity {
    public static final int defaultRequestCode = 1;
    /** The save button (also actionButton, the "next" button), the progress view and the content. */
    public View saveButton, actionButton, progressLayout, contentLayout;
    public RecyclerView pickupRecycler, recyclerView, addressRecycler, pickUpListRv;
    /** The customer's access token, for the address requests. */
    public String accessToken;
    public View pickupAndShippingSectionRootLy, pickUpListRootLy, sectionShippingLy, sectionPickUpLy, addNewLayout, backIv,
            scrollView, progressBar, paymentLayout;
    public ImageView sectionShippingIv, sectionPickupIv, shippingLogo;
    public BelritoTextView sectionShippingTv, sectionPickupTv, nextBtn, addAddressTv, titleTv, shippingTv, paymentTv, reviewTv;
    public ViewGroup tabBar;
    /** The screen that opened this one ("review", "MY_ACCOUNT" ...), under both names the code reads. */
    public String fromScreen, from;
    public android.webkit.WebView checkoutWebView;
    /** The shipping and pick-up sections as tabs: their layouts, icons and titles. */
    public View firstTabLayout, secondTabLayout;
    public ImageView firstTab, secondTab;
    public TextView firstTabText, secondTabText;
    /** The address the shopper picked in the list. */
    public g6_2 selectedAddress;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The aliases below copy whatever this call leaves in scrollView, pickUpListRootLy and the
        // section views; nothing else in this class assigns those fields, so copied earlier they
        // would hold null.
        new app.actions.AddressScreenInitializer(this, 1).run();
        // After this, from and fromScreen name the same string, but a later assignment to
        // fromScreen does not reach from.
        from = fromScreen;
        // The shipping section becomes the first tab and the pick-up list the second, so selectTab
        // and deselectTab style the section icons and titles.
        firstTabLayout = scrollView;
        secondTabLayout = pickUpListRootLy;
        firstTab = sectionShippingIv;
        firstTabText = sectionShippingTv;
        secondTab = sectionPickupIv;
        secondTabText = sectionPickupTv;
    }

    /** The views every state of the screen uses: progress, content and the address list. */
    public void initBaseViews() {
        progressLayout = findViewById(R.id.progressLayout);
        contentLayout = findViewById(R.id.contentLayout);
        // saveButton and actionButton are the same nextBtn view.
        saveButton = actionButton = findViewById(R.id.nextBtn);
        recyclerView = findViewById(R.id.address_recycler);
    }

    /** The address asked for is the shipping one, unless the screen was opened for the billing address. */
    public boolean isShippingStep() {
        // A missing step extra also gives true: only the exact value "billing" selects the billing
        // address.
        return !"billing".equals(getIntent().getStringExtra("step"));
    }

    public void selectSection(ImageView icon, TextView title) {
        // Both the icon tint and the title take the accent color; deselectSection clears the tint
        // and gives the title color_69.
        icon.setColorFilter(AppUtils.getAccentColor());
        title.setTextColor(AppUtils.getAccentColor());
    }

    public void deselectSection(ImageView icon, TextView title) {
        icon.clearColorFilter();
        title.setTextColor(getResources().getColor(R.color.color_69, getTheme()));
    }

    /**
     * Tabs look the same as sections, so this only forwards to selectSection.
     */
    public void selectTab(ImageView icon, TextView title) {
        selectSection(icon, title);
    }

    public void deselectTab(ImageView icon, TextView title) {
        deselectSection(icon, title);
    }

    /** Back to the checkout step that opened this screen. */
    public void showStep(String step) {
        // This forwards to handleCheckoutStep, so it closes the screen with the step as its
        // result.
        handleCheckoutStep(step);
    }

    public void hideProgress() {
        // progressLayout, progressBar and nextBtn must already be bound, or this throws a
        // NullPointerException.
        progressLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        nextBtn.setEnabled(true);
    }

    /** The address is on the checkout: back to the review that asked for it, or on to the checkout's next step. */
    public void continueCheckout(String source) {
        // Posted to the UI thread because it touches views, which lets callers on any thread use
        // it.
        runOnUiThread(() -> {
            hideProgress();
            // Only the exact source "review" closes the screen back to the review; any other
            // value, null included, goes on to CheckoutNavigator.
            if ("review".equals(source)) {
                handleCheckoutStep(source);
            } else {
                new app.actions.CheckoutNavigator(this, 1).run();
            }
        });
    }

    /** Loads the customer's address book into the list. */
    public void loadAddresses() {
        // Nothing in this method hides the progress again; whatever handles the result has to do
        // that.
        progressLayout.setVisibility(View.VISIBLE);
        com.shopify.buy3.b_2.ba_2 query = com.shopify.buy3.b_2.c(com.belrito.base.util.AppUtils.getQueryDirectives(), root -> {
            root.b("customer");
            root.a.append("(customerAccessToken:");
            p9.g_2.a(root.a, accessToken);
            // Only the first 250 addresses are requested; any beyond that are not loaded.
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
        // The step travels back in the result's step extra with RESULT_OK, and finish follows at
        // once so the screen leaves immediately.
        setResult(RESULT_OK, new android.content.Intent().putExtra("step", step));
        finish();
    }

    /** The addresses could not be loaded: the progress goes away and an error is shown. */
    public void onLoadFailed() {
        // Posted to the UI thread because it changes a view and opens a dialog.
        runOnUiThread(() -> {
            progressLayout.setVisibility(View.GONE);
            // The OK label is upper-cased with the default locale.
            new AlertDialogBuilder(this).showAlert(getString(R.string.ann_error_has_occured), getString(R.string.button_title_ok).toUpperCase(), null, false);
        });
    }

    /**
     * Asks the shop for the signed-in customer's address book (up to 250 addresses); the list is
     * shown through CallbackAdapter, or onLoadFailed reports the failure.
     */
    public void setupAddresses() {
        // The customer's token comes from the first stored shipping address in Realm.
        app.data.ShippingAddress customer = RealmStore.findFirstShippingAddress(io.realm.n0_2.b0());
        if (customer == null || customer.getAccessToken() == null) {
            // A guest has no address book: the list stays empty, a new address is added instead.
            addNewLayout.setVisibility(View.VISIBLE);
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
        // The token is also kept in accessToken so that later requests from this screen can reuse
        // it. The local token is the effectively final copy the lambda captures.
        String token = accessToken = customer.getAccessToken();
        b_2.ba_2 query = b_2.c(AppUtils.getQueryDirectives(), root -> root.d(token, KeyCallbacks.ZERO));
        CallbackAdapter callback = new CallbackAdapter(this);
        // The result is handled as in loadAddresses: ShopifyResultHandler passes the success flag
        // and results on to CallbackAdapter.
        BelritoApplication.instance.getGraphClient().c(query)
                .e(new ShopifyResultHandler(query, (success, results) -> callback.onResult(success, results), 6));
    }

    /** The address list of this screen: one row per address, its name and lines. */
    public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The outer activity, exposed as a field of the adapter.
         */
        public final CommonChooseAdressActivity activity = CommonChooseAdressActivity.this;
        /**
         * The list is raw, and each element is cast to g6_2 when its row is bound, so any other
         * element type throws ClassCastException.
         */
        public final ArrayList addresses;

        public AddressAdapter(ArrayList addresses) {
            this.addresses = addresses;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The row
            // is inflated without attaching, so that RecyclerView can add it itself.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_address, parent, false)) {
            };
        }

        /** A row: the address, its edit and delete buttons; a tap picks it for the checkout. */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The text below joins the address parts with newlines, and any null part prints as
            // the word null.
            g6_2 address = (g6_2) addresses.get(position);
            ((TextView) holder.itemView.findViewById(R.id.addressTv)).setText(address.v() + "\n" + address.n() + "\n" + address.y() + " " + address.p()
                    + "\n" + address.r());
            // The comparison is by identity, so only the same object as selectedAddress is
            // highlighted, not an equal copy from a reload; a color of 0 makes the background
            // transparent.
            holder.itemView.setSelected(address == selectedAddress);
            holder.itemView.setBackgroundColor(address == selectedAddress ? AppUtils.getAccentColor() : 0);
            holder.itemView.setOnClickListener(v -> {
                selectedAddress = address;
                // notifyDataSetChanged rebinds every row, so the previously picked row loses its
                // highlight too.
                notifyDataSetChanged();
            });
            // The same listener class serves both buttons, told apart by its last argument.
            holder.itemView.findViewById(R.id.editBtn).setOnClickListener(new app.actions.AddressItemClickListener(this, address, 0));
            holder.itemView.findViewById(R.id.deleteBtn).setOnClickListener(new app.actions.AddressItemClickListener(this, address, 1));
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }
    }
}
