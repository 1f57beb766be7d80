/*
 * Fetches the checkout's shipping rates through CheckoutRequests.queryWithTimeout and lists them
 * with ShippingRateAdapter, which marks the row that is selectedShippingRate. The rate already on
 * the checkout is preselected by matching handles. The choose button stores the chosen rate in
 * DataHolder under "shippingRate" and finishes with RESULT_OK, so the caller reads the rate from
 * DataHolder and not from a result Intent.
 */
package com.belrito.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.actions.MultiClickListener;
import app.bootstrap.CheckoutRequests;
import app.callbacks.AlertDialogBuilder;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.DataHolder;
import com.shopify.buy3.b_2.kb_2;

/** The shipping rates the shop offers for the checkout's address; the chosen one goes back to the review. */
public class CommonSelectShippingActivity extends BelritoBaseActivity {
    public RecyclerView shippingRecycler;
    public View progressLayout;
    /**
     * Shared by the screen and its adapter. The adapter compares rows to it by identity, so it
     * must be one of the objects in the adapter's list.
     */
    public kb_2 selectedShippingRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shipping);
        shippingRecycler = findViewById(R.id.shippingRecycler);
        shippingRecycler.setLayoutManager(new LinearLayoutManager(this));
        progressLayout = findViewById(R.id.progressLayout);
        findViewById(R.id.chooseBtn).setOnClickListener(v -> {
            // With nothing chosen the button does nothing and the screen stays open.
            if (selectedShippingRate != null) {
                DataHolder.getInstance().put("shippingRate", selectedShippingRate);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        // Read once on create. When it is null, nothing is preselected.
        kb_2 current = BelritoApplication.instance.checkout.x();
        // All view work inside the answer is posted to the UI thread, and the progress overlay is
        // hidden on both outcomes.
        CheckoutRequests.queryWithTimeout(this, (success, results) -> runOnUiThread(() -> {
            progressLayout.setVisibility(View.GONE);
            if (!success) {
                // On failure, the first result, if there is one, is the text given to the error
                // dialog.
                new AlertDialogBuilder(this).showErrorDialog(null, true, results.length > 0 ? (String) results[0] : null);
                return;
            }
            // The rates are copied into a new list, so the adapter does not hold the list object
            // from the result.
            List<kb_2> rates = new ArrayList<>((List<kb_2>) results[0]);
            for (kb_2 rate : rates) {
                // Matching by handle lets a fetched rate stand for the checkout's own rate.
                // Keeping the fetched object lets the adapter's identity check mark its row. When
                // several rates share a handle, the last one wins.
                if (current != null && rate.get("handle").equals(current.get("handle"))) {
                    selectedShippingRate = rate;
                }
            }
            shippingRecycler.setAdapter(new ShippingRateAdapter(this, rates));
        }));
    }

    /** One row a rate: title, price, and a mark on the chosen one. */
    public static class ShippingRateAdapter extends RecyclerView.Adapter<ShippingRateAdapter.ShippingRateViewHolder> {
        public final CommonSelectShippingActivity activity;
        public final List<kb_2> shippingRates;

        public ShippingRateAdapter(CommonSelectShippingActivity activity, List<kb_2> shippingRates) {
            this.activity = activity;
            this.shippingRates = shippingRates;
        }

        @Override
        public ShippingRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ShippingRateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipping_rate, parent, false));
        }

        @Override
        public void onBindViewHolder(ShippingRateViewHolder holder, int position) {
            kb_2 rate = shippingRates.get(position);
            holder.titleText.setText(rate.p());
            holder.priceText.setText(AppUtils.formatPrice(rate.o().n(), rate.o().o().toString()));
            // This is an identity check, not equals: only the very object stored as
            // selectedShippingRate gets the selected mark.
            holder.selectionIcon.setImageResource(rate == activity.selectedShippingRate ? R.drawable.selected : R.drawable.unselected);
            holder.itemView.setOnClickListener(new MultiClickListener(this, holder, position));
        }

        @Override
        public int getItemCount() {
            return shippingRates.size();
        }

        public static class ShippingRateViewHolder extends RecyclerView.ViewHolder {
            public final ImageView selectionIcon;
            public final TextView titleText, priceText;

            public ShippingRateViewHolder(View itemView) {
                super(itemView);
                selectionIcon = itemView.findViewById(R.id.selectionIv);
                titleText = itemView.findViewById(R.id.titleTv);
                priceText = itemView.findViewById(R.id.priceTv);
            }
        }
    }
}
