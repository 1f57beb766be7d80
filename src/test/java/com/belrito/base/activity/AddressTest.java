/*
 * Drives the address step after a sign-in done in @Before. Payment options are removed from the
 * served menus so that the basket's checkout opens the address screen directly. The helpers fill
 * the basket, open the basket screen, click checkout and build the address screen from the intent
 * it started, then wait until the list shows the two saved addresses. One test adds an address
 * through the shipping form and edits another, then checks the book. The other deletes one
 * address, chooses the remaining one and checks the checkout's shipping address and the started
 * checkout screen.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.bootstrap.AppInitializerTest;
import app.bootstrap.CheckoutRequests;
import app.bootstrap.StandInServers;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.CommonShippingFragment;
import java.util.LinkedHashMap;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The address step of a customer signed in on the login screen, reached from the basket: add, edit, delete, choose and go on. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @Before
    public void start() throws Exception {
        // A shop without payment options to ask for: the basket's checkout goes straight to the address step.
        AppInitializerTest.storeServedMenus(served -> served.getAsJsonObject("application").remove("paymentOptions"));
        // The screen that submit returns is polled until it is finishing, so the sign-in is
        // complete before any test runs.
        AppInitializerTest.waitFor(app.actions.LoginTest.submit(null, "ada@example.com", "secret1")::isFinishing);
    }

    /** Two totes in the basket and the shop stand-in's checkout created for them. */
    static void createCheckoutOfTwoTotes() throws Exception {
        basketOfTwoTotes();
        // A one-element array lets the callback lambda store the result that the test then polls.
        boolean[] created = new boolean[1];
        CheckoutRequests.createCheckout((success, results) -> created[0] = success);
        AppInitializerTest.waitFor(() -> created[0]);
    }

    static void basketOfTwoTotes() {
        LinkedHashMap<String, Integer> basket = new LinkedHashMap<>();
        // The basket maps a variant id to a quantity of 2.
        basket.put("gid://shopify/ProductVariant/10021", 2);
        BelritoApplication.instance.saveBasket(basket);
    }

    /** The signed-in customer's basket of two totes goes to its checkout's address step. */
    static CommonChooseAdressActivity addressStep() throws Exception {
        basketOfTwoTotes();
        CommonBasketActivity basketScreen = BasketTest.open();
        assertEquals(View.VISIBLE, basketScreen.checkoutButton.getVisibility());
        basketScreen.checkoutButton.performClick();
        // The click starts the next screen asynchronously, so the test polls with peek, which
        // leaves the intent for the get below.
        AppInitializerTest.waitFor(() -> shadowOf(basketScreen).peekNextStartedActivity() != null);
        // Robolectric does not start the activity on its own. Building it from the recorded intent
        // gives it the same extras.
        CommonChooseAdressActivity screen = Robolectric.buildActivity(CommonChooseAdressActivity.class,
                shadowOf(basketScreen).getNextStartedActivity()).setup().get();
        // Two rows means the saved addresses have loaded into the list.
        AppInitializerTest.waitFor(() -> rows(screen) == 2);
        // Draining these intents means a later getNextStartedActivity returns only what a test's
        // own click started.
        while (shadowOf(screen).getNextStartedActivity() != null) { } // the start's own screens
        return screen;
    }

    static int rows(CommonChooseAdressActivity screen) {
        // Runs posted work first so the adapter is up to date. Then it measures and lays out the
        // list in a fixed 1000 by 3000 box so its children exist for getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        screen.addressRecycler.measure(0, 0);
        screen.addressRecycler.layout(0, 0, 1000, 3000);
        // A list with no adapter yet counts as zero rows, so polling does not throw before the
        // list is set up.
        return screen.addressRecycler.getAdapter() == null ? 0 : screen.addressRecycler.getAdapter().getItemCount();
    }

    static CommonShippingFragment form(Intent intent) {
        // The form is the fragment in checkoutContainer of a checkout screen built from the intent
        // the address screen started.
        CommonCheckoutActivity screen = Robolectric.buildActivity(CommonCheckoutActivity.class, intent).setup().get();
        return (CommonShippingFragment) screen.getSupportFragmentManager().findFragmentById(R.id.checkoutContainer);
    }

    @Test
    public void aSignedInCustomersNewAndEditedAddressesAreSavedInTheAddressBook() throws Exception {
        CommonChooseAdressActivity screen = addressStep();
        // A new address is added to the book and becomes the chosen one.
        screen.addNewLayout.performClick();
        CommonShippingFragment added = form(shadowOf(screen).getNextStartedActivity());
        added.getView().findViewById(R.id.shippingOptionBtn).performClick();
        // The country is filled in asynchronously after the click, so the test waits for it before
        // typing into the form.
        AppInitializerTest.waitFor(() -> "United States".equals(added.countryText.getText().toString()));
        added.nameText.setText("Ada Lee");
        added.cityText.setText("Salem");
        added.zipText.setText("97301");
        // The street left empty is asked for first; the form takes it after the message's OK.
        added.continueButton.performClick();
        ((com.belrito.base.util.BelritoAlertDialogBuilder) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        added.address1Text.setText("5 Elm St");
        added.continueButton.performClick();
        // Saving is asynchronous, and the new address becomes the app's selected address once the
        // save returns.
        AppInitializerTest.waitFor(() -> BelritoApplication.instance.selectedAddress != null);
        assertEquals("5 Elm St", BelritoApplication.instance.selectedAddress.n());
        // An edited address keeps its place in the book with the new city, and the form closes.
        screen.addressRecycler.getChildAt(0).findViewById(R.id.editBtn).performClick();
        // The edit button opens the same form with the first address loaded. The wait covers both
        // its street field and its country being filled.
        CommonShippingFragment edited = form(shadowOf(screen).getNextStartedActivity());
        AppInitializerTest.waitFor(() -> "1 Main St".equals(edited.address1Text.getText().toString()) && edited.countryName != null);
        edited.cityText.setText("Portland");
        edited.continueButton.performClick();
        // The form's activity finishing shows the edit was saved and the form closed.
        AppInitializerTest.waitFor(() -> edited.requireActivity().isFinishing());
        // A new address screen shows the book as now stored: the two earlier addresses plus the
        // added one make three rows.
        CommonChooseAdressActivity again = Robolectric.buildActivity(CommonChooseAdressActivity.class).setup().get();
        AppInitializerTest.waitFor(() -> rows(again) == 3);
        String book = AppInitializerTest.texts(again.addressRecycler, new java.util.ArrayList<>()).toString();
        // The edited entry shows its new city next to its zip. Passing the book text as the
        // message means a failure prints the whole list.
        assertTrue(book, book.contains("97001 Portland"));
        assertTrue(book, book.contains("5 Elm St"));
    }

    @Test
    public void savedAddressesAreListedDeletedAndTheChosenOneGoesToTheCheckout() throws Exception {
        CommonChooseAdressActivity screen = addressStep();
        assertTrue(AppInitializerTest.texts(screen.addressRecycler, new java.util.ArrayList<>()).toString().contains("9 Dock Rd"));
        // Next without a chosen address asks for one.
        screen.nextBtn.performClick();
        assertTrue(AppInitializerTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new java.util.ArrayList<>())
                .contains(screen.getString(R.string.address_required_fields_text)));
        // Dismissing the alert makes the next getLatestDialog return the delete confirm, not this
        // alert.
        ShadowDialog.getLatestDialog().dismiss();
        // The second address is deleted after its confirm.
        screen.addressRecycler.getChildAt(1).findViewById(R.id.deleteBtn).performClick();
        // Idling runs the click's posted work, so the confirm dialog exists before its button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((com.belrito.base.util.BelritoAlertDialogBuilder) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        // The list drops to one row once the delete has gone through.
        AppInitializerTest.waitFor(() -> rows(screen) == 1);
        // The first one is chosen: it becomes the checkout's shipping address, whose rates the shop computes.
        screen.addressRecycler.getChildAt(0).performClick();
        screen.nextBtn.performClick();
        AppInitializerTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommonCheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("address", next.getStringExtra("from"));
        // The shipping address is compared only when it has the expected type. Any other value
        // gives null, so the assertion fails.
        assertEquals("1 Main St", BelritoApplication.instance.checkout.get("shippingAddress") instanceof com.shopify.buy3.b_2.g6_2
                ? ((com.shopify.buy3.b_2.g6_2) BelritoApplication.instance.checkout.get("shippingAddress")).n() : null);
        assertEquals(2, BelritoApplication.instance.checkout.o().n().size());
        // The progress overlay is hidden again once the shipping step has finished.
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
    }
}
