package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.bootstrap.AppInitializer;
import app.bootstrap.AppInitializerTest;
import app.bootstrap.StandInServers;
import com.belrito.BelritoApplication;
import com.belrito.R;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The basket screen behind the start's gates: lines, amounts, delete, codes, order note, checkout. */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    static final String SHIRT_S = "gid://shopify/ProductVariant/10011", TOTE = "gid://shopify/ProductVariant/10021";

    @Before
    public void start() throws Exception {
        // A shop without payment options to ask for: the checkout goes straight on.
        AppInitializerTest.storeServedMenus(served -> served.getAsJsonObject("application").remove("paymentOptions"));
        boolean[] done = new boolean[2];
        AppInitializer.loadProduct("linen-shirt", ok -> done[0] = ok);
        AppInitializer.loadProduct("canvas-tote", ok -> done[1] = ok);
        AppInitializerTest.waitFor(() -> done[0] && done[1]);
        LinkedHashMap<String, Integer> basket = new LinkedHashMap<>();
        basket.put(SHIRT_S, 2);
        basket.put(TOTE, 1);
        BelritoApplication.instance.saveBasket(basket);
    }

    @org.junit.After
    public void emptyTables() {
        com.belrito.base.util.AppUtils.emptyTables();
    }

    static CommonBasketActivity open() throws Exception {
        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class).setup().get();
        AppInitializerTest.waitFor(() -> BelritoApplication.instance.checkout != null && basket.progressLayout.getVisibility() == View.GONE);
        layout(basket);
        while (shadowOf(basket).getNextStartedActivity() != null) { } // the start's own screens
        return basket;
    }

    static void layout(CommonBasketActivity basket) {
        shadowOf(Looper.getMainLooper()).idle();
        basket.recyclerView.measure(0, 0);
        basket.recyclerView.layout(0, 0, 1000, 4000);
    }

    static List<String> shown(View view) {
        return AppInitializerTest.texts(view, new ArrayList<>());
    }

    static View line(CommonBasketActivity basket, int position) {
        layout(basket);
        RecyclerView.ViewHolder holder = basket.recyclerView.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    static void clickDialogButton(boolean positive) {
        com.belrito.base.util.BelritoAlertDialogBuilder dialog = (com.belrito.base.util.BelritoAlertDialogBuilder) ShadowDialog.getLatestDialog();
        (positive ? dialog.getPositiveButton() : dialog.getNegativeButton()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void linesChangeAmountAndGoAfterTheirConfirmUpToTheEmptyState() throws Exception {
        CommonBasketActivity basket = open();
        List<String> texts = shown(basket.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Linen Shirt", "S", "Canvas Tote", "2", "1")));
        assertEquals("$73.00", basket.subtotalText.getText().toString());
        line(basket, 0).findViewById(R.id.plus).performClick();
        assertEquals(3, (int) BelritoApplication.instance.getBasketItems().get(SHIRT_S));
        assertEquals("$102.00", basket.subtotalText.getText().toString());
        line(basket, 0).findViewById(R.id.minus).performClick();
        assertEquals("$73.00", basket.subtotalText.getText().toString());
        // The delete asks first: cancel keeps the line, OK takes it out.
        line(basket, 1).findViewById(R.id.delete).performClick();
        clickDialogButton(false);
        assertEquals(2, BelritoApplication.instance.getBasketItems().size());
        line(basket, 1).findViewById(R.id.delete).performClick();
        clickDialogButton(true);
        layout(basket);
        assertEquals(List.of(SHIRT_S), new ArrayList<>(BelritoApplication.instance.getBasketItems().keySet()));
        line(basket, 0).findViewById(R.id.delete).performClick();
        clickDialogButton(true);
        layout(basket);
        assertTrue(shown(basket.getWindow().getDecorView()).contains(basket.getString(R.string.empty_page_title_cart)));
        assertEquals(View.GONE, basket.checkoutButton.getVisibility());
    }

    static void applyCode(CommonBasketActivity basket, int open, int field, int apply, String code) throws Exception {
        basket.findViewById(open).performClick();
        ((EditText) basket.findViewById(field)).setText(code);
        basket.findViewById(apply).performClick();
        AppInitializerTest.waitFor(() -> basket.progressLayout.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogText() {
        return shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    @Test
    public void discountCodeAndGiftCardAreAppliedAndRemovedThroughTheShop() throws Exception {
        CommonBasketActivity basket = open();
        // An empty code is refused before any request, an unknown one by the shop.
        applyCode(basket, R.id.discountBtn, R.id.discountEt, R.id.discountApplyBtn, "");
        assertTrue(dialogText(), dialogText().contains(basket.getString(R.string.application_alert_message_discount_empty)));
        clickDialogButton(true);
        applyCode(basket, R.id.discountBtn, R.id.discountEt, R.id.discountApplyBtn, "NOPE");
        assertTrue(dialogText(), dialogText().contains("Unable to find a valid discount matching the code entered"));
        assertNull("the refused code is not kept", BelritoApplication.instance.discountCode);
        clickDialogButton(true);
        applyCode(basket, R.id.discountBtn, R.id.discountEt, R.id.discountApplyBtn, "SAVE10");
        AppInitializerTest.waitFor(() -> shown(basket.appliedCodesLayout).contains("SAVE10"));
        assertEquals("65.7", BelritoApplication.instance.checkout.u().n());
        // Gift cards: empty, unknown, then a served one pays part of the total.
        applyCode(basket, R.id.giftCardBtn, R.id.giftCardEt, R.id.giftCardApplyBtn, "");
        assertTrue(dialogText(), dialogText().contains(basket.getString(R.string.application_alert_message_gift_card_empty)));
        clickDialogButton(true);
        applyCode(basket, R.id.giftCardBtn, R.id.giftCardEt, R.id.giftCardApplyBtn, "NOPE");
        assertTrue(dialogText(), dialogText().contains("Gift card code is invalid"));
        clickDialogButton(true);
        applyCode(basket, R.id.giftCardBtn, R.id.giftCardEt, R.id.giftCardApplyBtn, "GIFT-AB12");
        AppInitializerTest.waitFor(() -> shown(basket.appliedCodesLayout).contains("**** AB12"));
        assertEquals("45.7", BelritoApplication.instance.checkout.A().n());
        // Each row's button takes its code off again.
        while (basket.appliedCodesLayout.getChildCount() > 0) {
            int rows = basket.appliedCodesLayout.getChildCount();
            basket.appliedCodesLayout.getChildAt(0).findViewById(R.id.codeRemoveBtn).performClick();
            AppInitializerTest.waitFor(() -> basket.appliedCodesLayout.getChildCount() < rows);
        }
        assertEquals("73.0", BelritoApplication.instance.checkout.A().n());
    }

    @Test
    public void orderNoteIsKeptAndCheckoutGoesOnToTheAddressStep() throws Exception {
        CommonBasketActivity basket = open();
        basket.noteButton.performClick();
        Intent noteIntent = shadowOf(basket).getNextStartedActivity();
        CommonOrderNoteActivity note = Robolectric.buildActivity(CommonOrderNoteActivity.class, noteIntent).setup().get();
        note.noteInput.setText("Ring twice");
        note.findViewById(R.id.saveBtn).performClick();
        AppInitializerTest.waitFor(note::isFinishing);
        assertEquals("Ring twice", BelritoApplication.instance.checkout.get("note"));
        assertEquals("Ring twice", Robolectric.buildActivity(CommonOrderNoteActivity.class).setup().get().noteInput.getText().toString());
        BelritoApplication.instance.checkout = null;
        basket.checkoutButton.performClick();
        AppInitializerTest.waitFor(() -> shadowOf(basket).peekNextStartedActivity() != null);
        assertEquals(CommonChooseAdressActivity.class.getName(), shadowOf(basket).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, BelritoApplication.instance.checkout.r().n().size());
        assertEquals("the kept note goes to the new checkout", "Ring twice", BelritoApplication.instance.checkout.get("note"));
    }

    @Test
    public void aReopenedBasketShowsItsCheckoutsCodesAndCheckoutKeepsTheGiftCard() throws Exception {
        CommonBasketActivity basket = open();
        applyCode(basket, R.id.giftCardBtn, R.id.giftCardEt, R.id.giftCardApplyBtn, "GIFT-AB12");
        AppInitializerTest.waitFor(() -> shown(basket.appliedCodesLayout).contains("**** AB12"));
        String checkoutId = BelritoApplication.instance.checkout.getId().toString();
        CommonBasketActivity again = open();
        assertEquals(checkoutId, BelritoApplication.instance.checkout.getId().toString());
        assertTrue(shown(again.appliedCodesLayout).contains("**** AB12"));
        again.checkoutButton.performClick();
        AppInitializerTest.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(1, BelritoApplication.instance.checkout.n().size());
        assertEquals("53.0", BelritoApplication.instance.checkout.A().n());
    }

    @Test
    public void withStoredPaymentOptionsCheckoutAsksForOneFirst() throws Exception {
        CommonBasketActivity basket = open();
        app.data.AppSettings settings = app.callbacks.RealmStore.findFirstAppSettings(io.realm.n0_2.b0());
        app.data.ShowcaseBlock card = new app.data.ShowcaseBlock();
        card.y1("Card");
        card.e("CARD");
        io.realm.RealmList<app.data.ShowcaseBlock> options = new io.realm.RealmList<>();
        options.add(card);
        settings.yc(options);
        try {
            basket.checkoutButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View sheet = basket.paymentOptionSheet.getView();
            assertEquals(List.of("Card"), shown(sheet));
            ((android.view.ViewGroup) sheet).getChildAt(0).performClick();
            AppInitializerTest.waitFor(() -> shadowOf(basket).peekNextStartedActivity() != null);
            assertEquals(CommonChooseAdressActivity.class.getName(), shadowOf(basket).getNextStartedActivity().getComponent().getClassName());
        } finally {
            settings.yc(null);
        }
    }

    @Test
    public void aLineShortOfStockAsksThenTakesTheShopsQuantity() throws Exception {
        LinkedHashMap<String, Integer> basketItems = new LinkedHashMap<>();
        basketItems.put(SHIRT_S, 7); // the shop has 5
        basketItems.put(TOTE, 1);
        BelritoApplication.instance.saveBasket(basketItems);
        CommonBasketActivity basket = open();
        basket.checkoutButton.performClick();
        AppInitializerTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains(basket.getString(R.string.basket_out_of_stock_content)));
        assertNull(shadowOf(basket).peekNextStartedActivity());
        clickDialogButton(true);
        AppInitializerTest.waitFor(() -> BelritoApplication.instance.getBasketItems().get(SHIRT_S) == 5);
        assertEquals(1, (int) BelritoApplication.instance.getBasketItems().get(TOTE));
    }
}
