/*
 * The basket screen keeps two things in step: the basket stored in the application, which maps a
 * variant id to a quantity in insertion order, and the checkout held in
 * BelritoApplication.instance.checkout. Lines, subtotal and buttons are drawn from the stored
 * basket and the locally stored variant prices. Discount codes, gift cards and the stock check go
 * through checkout requests, and the public redraw methods here (refreshUi, handleLineItems,
 * applyCode, reloadCheckout) are what puts their answers on screen. A request that needs a
 * checkout creates one first when none exists. progressLayout is shown when a request starts and
 * hidden on whichever path handles its answer.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.actions.BasketActionClickListener;
import app.actions.BasketCheckoutTask;
import app.actions.BasketClickListener;
import app.actions.BasketListCallback;
import app.actions.BasketCouponCallback;
import app.actions.BasketResultCallback;
import app.actions.BasketSearchClickListener;
import app.bootstrap.AppInitializer;
import app.bootstrap.CheckoutRequests;
import app.bootstrap.GiftCardRemoveMutation;
import app.bootstrap.GiftCardsQuery;
import app.bootstrap.ResultCallback;
import app.bootstrap.ShopQuery;
import app.callbacks.AlertDialogBuilder;
import app.callbacks.RealmStore;
import app.data.AppConfig;
import app.data.Collection3;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.CommonBasketAdapter2;
import com.belrito.base.fragment.CheckoutPaymentOptionBottomSheetFragment;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.EventTracker;
import com.belrito.base.view.ShopneyProgressBar;
import com.shopify.buy3.b_2;

/** The basket: its lines, the discount code and gift card fields, the order note and the checkout buttons. */
public class CommonBasketActivity extends BelritoBaseActivity {
    public static final int REQUEST_CODE = 300;
    public static int classMarker;

    /** Result of a quantity check of the basket's lines, handed to the basket screen. */
    public static class BasketUpdateCallback {
        /**
         * Holds the screen so that a subclass can route an answer back to it with runOnUiThread.
         */
        public final CommonBasketActivity owner;

        public BasketUpdateCallback(CommonBasketActivity owner) {
            this.owner = owner;
        }
    }

    public CommonBasketAdapter2 basketAdapter;
    public ShopneyProgressBar progressBar;
    public RecyclerView recyclerView;
    /** The gift card field, its box and its apply button. */
    public Button applyDiscountButton;
    public EditText discountInput;
    public View discountInputLayout;
    /** The discount code box (also couponView) and its field. */
    public View discountLayout, couponView;
    public EditText discountEditText;
    /** The buttons that open the discount box, the gift card box and the order note. */
    public View discountButton, cartButton, noteButton, paymentButton;
    public View checkoutButton, webCheckoutButton;
    public View messageView;
    public TextView subtotalText;
    /** The codes applied to the checkout, each with its remove button. */
    public LinearLayout appliedCodesLayout;
    /** The overlay shown while a checkout request runs (also loadingLayout). */
    public View progressLayout, loadingLayout;
    public CheckoutPaymentOptionBottomSheetFragment paymentOptionSheet;
    /** The basket's total as last shown. */
    public double totalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket);
        progressBar = findViewById(R.id.progressBar);
        // The chained assignments here and below bind two fields to one view (progressLayout and
        // loadingLayout, discountLayout and couponView, paymentButton and checkoutButton), so
        // showing or hiding either name affects both.
        progressLayout = loadingLayout = findViewById(R.id.progressLayout);
        recyclerView = findViewById(R.id.basketRv);
        subtotalText = findViewById(R.id.subtotalTv);
        messageView = findViewById(R.id.messageView);
        discountLayout = couponView = findViewById(R.id.discountLayout);
        discountEditText = findViewById(R.id.discountEt);
        discountInputLayout = findViewById(R.id.giftCardLayout);
        discountInput = findViewById(R.id.giftCardEt);
        applyDiscountButton = findViewById(R.id.giftCardApplyBtn);
        discountButton = findViewById(R.id.discountBtn);
        cartButton = findViewById(R.id.giftCardBtn);
        noteButton = findViewById(R.id.orderNoteBtn);
        paymentButton = checkoutButton = findViewById(R.id.checkoutBtn);
        webCheckoutButton = findViewById(R.id.webCheckoutBtn);
        appliedCodesLayout = findViewById(R.id.appliedCodesLayout);
        basketAdapter = new CommonBasketAdapter2(this, progressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(basketAdapter);
        findViewById(R.id.backIv).setOnClickListener(new BasketClickListener(this, 2));
        discountButton.setOnClickListener(new BasketSearchClickListener(this, 0));
        findViewById(R.id.discountApplyBtn).setOnClickListener(new BasketSearchClickListener(this, 1));
        findViewById(R.id.discountCloseBtn).setOnClickListener(new BasketClickListener(this, 1));
        cartButton.setOnClickListener(new BasketClickListener(this, 0));
        applyDiscountButton.setOnClickListener(new BasketActionClickListener(this, 0));
        checkoutButton.setOnClickListener(new BasketActionClickListener(this, 1));
        noteButton.setOnClickListener(new BasketActionClickListener(this, 2));
        // Runs the same stock check as startCheckout with webCheckout true, so proceedToCheckout
        // opens the web checkout afterwards.
        webCheckoutButton.setOnClickListener(v -> startCheckout(true));
        // The stored lines show at once; the checkout is synced only when the basket has lines, so
        // an empty basket makes no request.
        updateBasket(false);
        if (!BelritoApplication.instance.getBasketItems().isEmpty()) {
            loadCart(true);
        }
    }

    /** Shows the basket's subtotal (each stored variant's price times its quantity) and the checkout's codes. */
    public void updateTotals() {
        double total = 0;
        String currency = AppConfig.getCurrencyCode();
        for (Map.Entry<String, Integer> line : BelritoApplication.instance.getBasketItems().entrySet()) {
            Collection3 variant = RealmStore.findVariantByUniqueId(io.realm.n0_2.b0(), line.getKey());
            if (variant != null) {
                // Lines whose variant is not stored locally add nothing; e.g. a 12.50 line with
                // quantity 2 and a 5.00 line with quantity 1 give 30.00.
                total += variant.getPriceAmount() * line.getValue();
                // The currency is the last found variant's, or the app's configured code when none
                // is found.
                currency = variant.getCurrencyCode();
            }
        }
        totalPrice = total;
        subtotalText.setText(AppUtils.formatPrice(total, currency));
        boolean empty = BelritoApplication.instance.getBasketItems().isEmpty();
        // An empty basket hides every checkout and code button.
        for (View view : new View[]{checkoutButton, webCheckoutButton, discountButton, cartButton, noteButton}) {
            view.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        showAppliedCodes();
    }

    /** One row per discount code and gift card of the current checkout, with a button that removes it. */
    public void showAppliedCodes() {
        // Rows are rebuilt from scratch each time, so nothing from an earlier checkout is left
        // behind.
        appliedCodesLayout.removeAllViews();
        b_2.l1_2 checkout = BelritoApplication.instance.checkout;
        if (checkout == null) {
            return;
        }
        p9.a_2 discounts = (p9.a_2) checkout.get("discountApplications");
        List edges = discounts == null ? null : (List) discounts.get("edges");
        // Each discount application node with a non-null code gives one row; nodes without a code
        // are skipped.
        for (int i = 0; edges != null && i < edges.size(); i++) {
            Object code = ((p9.a_2) ((p9.a_2) edges.get(i)).get("node")).get("code");
            if (code != null) {
                // Every code row removes through the same removeDiscountCode call, whichever code
                // it shows.
                addCodeRow(String.valueOf(code), v -> removeDiscountCode());
            }
        }
        List cards = checkout.n();
        for (int i = 0; cards != null && i < cards.size(); i++) {
            p9.a_2 card = (p9.a_2) cards.get(i);
            p9.e_2 id = (p9.e_2) card.get("id");
            // Gift cards show only their last characters behind a mask; each row keeps its card's
            // id for the removal.
            addCodeRow("**** " + card.get("lastCharacters"), v -> removeGiftCard(id));
        }
    }

    private void addCodeRow(String text, View.OnClickListener remove) {
        // Inflated against the layout without attaching, so the row gets the layout's params, then
        // added explicitly.
        View row = getLayoutInflater().inflate(R.layout.item_basket_code, appliedCodesLayout, false);
        ((TextView) row.findViewById(R.id.codeTv)).setText(text);
        row.findViewById(R.id.codeRemoveBtn).setOnClickListener(remove);
        appliedCodesLayout.addView(row);
    }

    /** Rebuilds the lines from the stored basket; the progress shows while a request runs. */
    public void updateBasket(boolean loading) {
        // With false a visible progress bar is hidden; the adapter reloads from the stored basket
        // before it redraws.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        basketAdapter.loadItems();
        basketAdapter.notifyDataSetChanged();
        updateTotals();
    }

    /** Takes the line at the position out of the basket. */
    public void onItemSelected(int position) {
        // The position indexes the adapter's itemKeys, so it has to come from the list as
        // currently drawn.
        String key = basketAdapter.itemKeys.get(position);
        LinkedHashMap<String, Integer> basket = BelritoApplication.instance.getBasketItems();
        Integer quantity = basket.remove(key);
        // Only the stored basket is changed and saved here; no checkout request is made.
        BelritoApplication.instance.saveBasket(basket);
        Collection3 variant = RealmStore.findVariantByUniqueId(io.realm.n0_2.b0(), key);
        // The removal is logged with numeric ids and the removed quantity only when both the
        // variant and the line were found.
        if (variant != null && quantity != null) {
            EventTracker.getInstance().logRemoveFromCart(AppUtils.getNumericId(variant.getProductId()),
                    AppUtils.getNumericId(variant.getId()), quantity);
        }
        updateBasket(false);
    }

    /**
     * The basket's checkout takes the stored lines (the current one keeps its codes, else a new one is made); the
     * answer comes back through BasketResultCallback.
     */
    public void loadCart(boolean loading) {
        // With false the overlay is hidden rather than left as it was.
        progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (BelritoApplication.instance.checkout != null) {
            AppInitializer.updateLineItems(new BasketResultCallback(this));
        } else {
            CheckoutRequests.createCheckout(new BasketResultCallback(this));
        }
    }

    /** A new checkout of the basket's lines (the ids are the basket's keys). */
    public void createCheckout(ArrayList<String> ids, boolean clear) {
        loadCart(true);
    }

    /** Shows the stored basket again against the current checkout. */
    public void refreshCart() {
        updateBasket(false);
    }

    /** Fetches the checkout of the id (stored as the current one on its way in), then redraws the basket. */
    public void reloadCheckout(String checkoutId, boolean success) {
        // A failed request only hides the overlay; the screen keeps what it showed.
        if (!success) {
            progressLayout.setVisibility(View.GONE);
            return;
        }
        progressLayout.setVisibility(View.VISIBLE); // until the fetched checkout is shown
        // The redraw is posted with runOnUiThread, and refreshUi hides the overlay and redraws in
        // either case.
        CheckoutRequests.fetchCheckoutByToken(checkoutId, (ok, args) -> runOnUiThread(this::refreshUi));
    }

    public void loadCheckout(String checkoutId, boolean refresh) {
        reloadCheckout(checkoutId, true);
    }

    /**
     * A signed-in customer's lines stand in their checkout, which has just taken them: the stored basket is
     * emptied of what it held and takes the checkout's lines, so that the basket shows what the checkout holds.
     */
    public void clearCart() {
        LinkedHashMap<String, Integer> lines = new LinkedHashMap<>();
        // Each line edge gives its variant's id and its quantity, in the checkout's order; when
        // two lines share a variant id, the later quantity is the one kept.
        for (Object edge : BelritoApplication.instance.checkout.r().n()) {
            p9.a_2 line = (p9.a_2) ((p9.a_2) edge).get("node");
            lines.put(((p9.a_2) line.get("variant")).get("id").toString(), ((Number) line.get("quantity")).intValue());
        }
        BelritoApplication.instance.saveBasket(lines);
    }

    /** Shows the basket again after it changed: lines and subtotal. */
    public void refreshBasket() {
        refreshUi();
    }

    public void refreshUi() {
        progressLayout.setVisibility(View.GONE);
        updateBasket(false);
    }

    /** Shows the basket again against its checkout as the last answer left it. */
    public void reloadBasket() {
        refreshUi();
    }

    public void loadBasket() {
        basketAdapter.loadItems();
    }

    public void updateBasketViews() {
        updateTotals();
    }

    public void updateViews() {
        updateTotals();
    }

    public void refreshTotals() {
        updateTotals();
    }

    public void refreshItems() {
        basketAdapter.notifyDataSetChanged();
    }

    public void resetViews() {
        // Closes the discount and gift card boxes and the overlay without touching the basket.
        discountLayout.setVisibility(View.GONE);
        discountInputLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    public void refreshViews() {
        updateBasket(false);
    }

    /** Enables the buttons that a request disabled. */
    public void restoreButtons() {
        // Includes the gift card apply button, which applyDiscountCodes disables while its request
        // runs.
        for (View view : new View[]{checkoutButton, webCheckoutButton, discountButton, cartButton, noteButton, applyDiscountButton}) {
            view.setEnabled(true);
        }
    }

    /** The checkout's lines arrived: the basket is redrawn, or the error is shown. */
    public void handleLineItems(java.util.ArrayList<?> items, boolean success) {
        if (success) {
            refreshUi();
        } else {
            progressLayout.setVisibility(View.GONE);
            // The button text is upper-cased, and the alert gets no listener.
            new AlertDialogBuilder(this).showAlert(getString(R.string.ann_error_has_occured), getString(R.string.button_title_ok).toUpperCase(), null, false);
        }
    }

    /** Applies the discount code to the checkout; the answer comes back through BasketListCallback. */
    public void applyDiscountCode(String code, boolean refresh) {
        // The overlay stays up until the answer is handled; withCheckout makes a checkout first
        // when there is none.
        progressLayout.setVisibility(View.VISIBLE);
        withCheckout(() -> CheckoutRequests.executeMutation(b_2.a(AppUtils.getQueryDirectives(), new ShopQuery(code, 3)),
                new BasketListCallback(this, code, refresh)));
    }

    /** Applies the gift card codes to the checkout; the answer comes back through BasketCouponCallback. */
    public void applyDiscountCodes(ArrayList codes, boolean refresh) {
        progressLayout.setVisibility(View.VISIBLE);
        applyDiscountButton.setEnabled(false);
        // Only the first code goes to BasketCouponCallback, an empty list giving the empty string;
        // every code goes into the request.
        String code = codes.isEmpty() ? "" : String.valueOf(codes.get(0));
        BasketCouponCallback coupon = new BasketCouponCallback(this, code, refresh, null);
        withCheckout(() -> CheckoutRequests.executeMutation(b_2.a(AppUtils.getQueryDirectives(), new GiftCardsQuery(codes, 0)), (success, results) -> {
            // The overlay and the apply button are restored on the UI thread before the coupon
            // callback gets the answer, whether it succeeded or not.
            runOnUiThread(() -> {
                progressLayout.setVisibility(View.GONE);
                applyDiscountButton.setEnabled(true);
            });
            coupon.onResult(success, results);
        }));
    }

    /** A code was applied: it is kept, its box closes and the basket shows the checkout again. */
    public void applyCode(String code, boolean refresh, String message) {
        // The code is added to the application's discountCodes, which removeDiscountCode clears.
        BelritoApplication.instance.discountCodes.add(code);
        discountLayout.setVisibility(View.GONE);
        refreshUi();
    }

    /** Takes the discount code off the checkout. */
    public void removeDiscountCode() {
        progressLayout.setVisibility(View.VISIBLE);
        String checkoutId = BelritoApplication.instance.checkout.getId().toString();
        // The mutation text is written by hand: checkoutDiscountCodeRemove on the checkout's id,
        // asking back for the checkout id and any user errors.
        CheckoutRequests.executeMutation(b_2.a(AppUtils.getQueryDirectives(), mutation -> {
            mutation.b("checkoutDiscountCodeRemove");
            mutation.a.append("(checkoutId:");
            p9.g_2.a(mutation.a, checkoutId);
            mutation.a.append("){checkout{id},checkoutUserErrors{code,field,message}}");
        }), (success, results) -> runOnUiThread(() -> {
            // The kept codes are cleared whatever the answer; reloadCheckout then fetches the
            // checkout on success, or only hides the overlay.
            BelritoApplication.instance.discountCodes.clear();
            reloadCheckout(checkoutId, success);
        }));
    }

    /** Takes the gift card off the checkout. */
    public void removeGiftCard(p9.e_2 id) {
        progressLayout.setVisibility(View.VISIBLE);
        String checkoutId = BelritoApplication.instance.checkout.getId().toString();
        CheckoutRequests.executeMutation(b_2.a(AppUtils.getQueryDirectives(), new GiftCardRemoveMutation(id, 0)),
                (success, results) -> runOnUiThread(() -> reloadCheckout(checkoutId, success)));
    }

    /** Runs the request once the basket has a checkout, making one first when it has none. */
    private void withCheckout(Runnable request) {
        if (BelritoApplication.instance.checkout != null) {
            // With a checkout already there, the request runs at once on the calling thread.
            request.run();
            return;
        }
        CheckoutRequests.createCheckout((success, results) -> runOnUiThread(() -> {
            // After creation the request runs on the UI thread; when creation fails, the overlay
            // is hidden, the buttons are enabled again and the request never runs.
            if (success) {
                request.run();
            } else {
                progressLayout.setVisibility(View.GONE);
                restoreButtons();
            }
        }));
    }

    /**
     * Checks the basket's lines against the shop's stock in its checkout, which takes them again and keeps its
     * codes, gift cards and note (else in a new checkout, with the basket's discount code); the answer comes to
     * BasketCheckoutTask: the stock-change dialog, or on to the checkout's next step.
     */
    public void startCheckout(boolean webCheckout) {
        progressLayout.setVisibility(View.VISIBLE);
        CheckoutCallback check = new CheckoutCallback(this, webCheckout);
        if (BelritoApplication.instance.checkout != null) {
            // An existing checkout takes the basket's lines again, and its answer goes straight to
            // the check.
            AppInitializer.updateLineItems(check);
            return;
        }
        CheckoutRequests.createCheckout((success, results) -> {
            if (success && !BelritoApplication.instance.isDiscountListEmpty()) {
                // The new checkout gets the basket's discount code again before the check.
                String code = BelritoApplication.instance.getDiscountCodes().iterator().next();
                CheckoutRequests.executeMutation(b_2.a(AppUtils.getQueryDirectives(), new ShopQuery(code, 3)),
                        (applied, answer) -> check.onResult(true, new Object[0]));
            } else {
                // A failed creation, or a success with no stored codes, passes the creation's
                // answer straight to the check.
                check.onResult(success, results);
            }
        });
    }

    /** The checkout of the basket goes on: to the address step, or to the shop's web checkout. */
    public static void proceedToCheckout(CommonBasketActivity activity, boolean webCheckout) {
        // The buttons are enabled again before leaving, so they work when the shopper comes back.
        activity.restoreButtons();
        if (webCheckout) {
            // The web checkout opens on the checkout's web URL and reports back under its own
            // request code.
            activity.startActivityForResult(new Intent(activity, CommonWebCheckoutActivity.class)
                    .putExtra("url", BelritoApplication.instance.checkout.getWebUrl()), CommonWebCheckoutActivity.REQUEST_CODE);
        } else {
            activity.startActivity(new Intent(activity, CommonChooseAdressActivity.class));
        }
    }

    /** Receives the basket's check before checkout; results[0], when given, maps variant ids to the quantities in stock. */
    public static class CheckoutCallback extends BasketUpdateCallback implements ResultCallback {
        public final CommonBasketActivity activity;
        public final boolean webCheckout;

        public CheckoutCallback(CommonBasketActivity activity) {
            // Defaults to the in-app checkout path.
            this(activity, false);
        }

        public CheckoutCallback(CommonBasketActivity activity, boolean webCheckout) {
            super(activity);
            this.activity = activity;
            this.webCheckout = webCheckout;
        }

        @Override
        public void onResult(boolean success, Object[] results) {
            if (!success) {
                // A failure goes to BasketCheckoutTask on the UI thread with the raw results.
                activity.runOnUiThread(new BasketCheckoutTask(this, false, webCheckout, results));
                return;
            }
            HashMap<String, Integer> shortStock = new HashMap<>();
            for (Object edge : BelritoApplication.instance.checkout.r().n()) {
                p9.a_2 line = (p9.a_2) ((p9.a_2) edge).get("node");
                p9.a_2 variant = (p9.a_2) line.get("variant");
                Number available = (Number) variant.get("quantityAvailable");
                // A line is short when its variant reports fewer units available than the line
                // asks for, e.g. quantity 5 with 3 available records 3 under the variant's id; a
                // variant that reports no quantityAvailable is never short.
                if (available != null && available.intValue() < ((Number) line.get("quantity")).intValue()) {
                    shortStock.put(variant.get("id").toString(), available.intValue());
                }
            }
            // The results are an empty array when nothing is short, and otherwise hold the map as
            // their only element.
            activity.runOnUiThread(new BasketCheckoutTask(this, true,
                    shortStock.isEmpty() ? new Object[0] : new Object[]{shortStock}, webCheckout));
        }
    }
}
