/*
 * Drives CommonCheckoutActivity's shipping and review fragments under Robolectric. start() stores
 * the served menus and creates a two-tote checkout, and open(from) builds the screen with a "from"
 * extra that decides which fragment appears in checkoutContainer: "addressAdd" shows the shipping
 * form and "address" goes to the review. review() waits for the review fragment to be attached and
 * filled in before returning it. The tests trace the form to the rates, pick-up through the
 * checkout's web page, and the review's totals, reading each result from
 * BelritoApplication.instance.checkout.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.bootstrap.AppInitializerTest;
import app.bootstrap.CheckoutRequests;
import app.bootstrap.ShopQuery;
import app.bootstrap.StandInServers;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.util.AppUtils;
import com.shopify.buy3.b_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The checkout's shipping and review steps behind the start's gates, as a guest with two totes in the basket. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutStepsTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @Before
    public void start() throws Exception {
        AppInitializerTest.storeServedMenus();
        // Every test here starts from this checkout, whose single line is two totes at $15.00
        // each.
        AddressTest.createCheckoutOfTwoTotes();
    }

    /**
     * The extra is read by the screen when it is created, so it has to be on the intent that
     * builds it.
     */
    static CommonCheckoutActivity open(String from) {
        return Robolectric.buildActivity(CommonCheckoutActivity.class,
                new Intent(BelritoApplication.instance, CommonCheckoutActivity.class).putExtra("from", from)).setup().get();
    }

    static CommonReviewFragment review(CommonCheckoutActivity screen) throws Exception {
        // The fragment is swapped in after some work, so the lookup is polled until the container
        // holds a CommonReviewFragment.
        AppInitializerTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.checkoutContainer) instanceof CommonReviewFragment);
        CommonReviewFragment review = (CommonReviewFragment) screen.getSupportFragmentManager().findFragmentById(R.id.checkoutContainer);
        // A non-empty total means the figures have been filled in, not only that the progress
        // layout has hidden.
        AppInitializerTest.waitFor(() -> review.progressLayout.getVisibility() == View.GONE && review.totalText.length() > 0);
        return review;
    }

    @Test
    public void shippingFormRefusesEmptyFieldsAndTheShopsRatesAreOfferedAndChosen() throws Exception {
        CommonCheckoutActivity screen = open("addressAdd");
        CommonShippingFragment form = (CommonShippingFragment) screen.getSupportFragmentManager().findFragmentById(R.id.checkoutContainer);
        // Chooses shipping instead of pick-up, which shows the address form.
        form.getView().findViewById(R.id.shippingOptionBtn).performClick();
        // The picker lists the countries the shop ships to; a picked one is the form's country.
        AppInitializerTest.waitFor(() -> "United States".equals(form.countryText.getText().toString()));
        form.countryCodePicker.performClick();
        ShadowAlertDialog countries = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The picker lists the three countries the shop ships to, with Canada at index 1.
        assertEquals(3, countries.getItems().length);
        assertEquals("Canada", countries.getItems()[1].toString());
        countries.clickOnItem(1);
        assertEquals("Canada", form.countryText.getText().toString());
        form.countryCodePicker.performClick();
        // Picks item 0 again before filling in the form.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Continue with the required fields empty is refused with the app's message.
        form.continueButton.performClick();
        // The refusal dialog is shown on the main looper, so the looper is idled before reading
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppInitializerTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>())
                .contains(screen.getString(R.string.application_alert_message_please_fill)));
        ((com.belrito.base.util.BelritoAlertDialogBuilder) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        // These four fields, together with the picked country, are enough for continue to go
        // through.
        form.nameText.setText("Ada Lee");
        form.address1Text.setText("1 Main St");
        form.cityText.setText("Springfield");
        form.zipText.setText("12345");
        form.continueButton.performClick();
        // The address goes to the checkout; the first of the rates the shop computes for it is applied, then the review shows.
        CommonReviewFragment review = review(screen);
        // The rate applied on its own is the first one the shop offers, with handle standard-us.
        assertEquals("standard-us", BelritoApplication.instance.checkout.x().get("handle"));
        assertEquals("Standard", review.shippingTitleText.getText().toString());
        // The shipping row lists both rates; Express is chosen and the review applies it.
        while (shadowOf(screen).getNextStartedActivity() != null) { } // the start's own screens
        review.shippingLayout.performClick();
        Intent ratesIntent = shadowOf(screen).getNextStartedActivity();
        // The rates screen is built from the intent the review started, so its result can be fed
        // back to the review below.
        CommonSelectShippingActivity rates = Robolectric.buildActivity(CommonSelectShippingActivity.class, ratesIntent).setup().get();
        AppInitializerTest.waitFor(() -> rates.shippingRecycler.getAdapter() != null);
        // Lays out the RecyclerView by hand, so both rate rows exist as children.
        rates.shippingRecycler.measure(0, 0);
        rates.shippingRecycler.layout(0, 0, 1000, 2000);
        assertEquals(List.of("Standard", "$5.00", "Express", "$15.00"), AppInitializerTest.texts(rates.shippingRecycler, new ArrayList<>()));
        // Child 1 is the second rate, Express at $15.00.
        rates.shippingRecycler.getChildAt(1).performClick();
        rates.findViewById(R.id.chooseBtn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(rates).getResultCode());
        // Robolectric does not return results to the opener on its own, so the result is delivered
        // to the checkout screen here.
        shadowOf(screen).receiveResult(ratesIntent, Activity.RESULT_OK, null);
        // The review applies the chosen rate to the checkout through the shop and then refreshes
        // its rows.
        AppInitializerTest.waitFor(() -> "express-us".equals(BelritoApplication.instance.checkout.x().get("handle")));
        AppInitializerTest.waitFor(() -> review.progressLayout.getVisibility() == View.GONE);
        assertEquals("Express", review.shippingTitleText.getText().toString());
        assertEquals("$15.00", review.shippingPriceText.getText().toString());
    }

    @Test
    public void pickUpOpensTheCheckoutsWebPageAndItsShippingStepGoesOnToTheReview() throws Exception {
        CommonCheckoutActivity screen = open("addressAdd");
        CommonShippingFragment form = (CommonShippingFragment) screen.getSupportFragmentManager().findFragmentById(R.id.checkoutContainer);
        // Chooses pick-up, which loads the checkout's web page into the form's WebView instead of
        // showing the address form.
        form.getView().findViewById(R.id.pickUpOptionBtn).performClick();
        assertTrue(form.pickupSelected);
        String url = BelritoApplication.instance.checkout.getWebUrl();
        assertEquals(url, shadowOf(form.webView).getLastLoadedUrl());
        // The progress layout stays visible while the page loads.
        assertEquals(View.VISIBLE, screen.progressLayout.getVisibility());
        // The shop's page reaches its shipping-method step once pick-up is selected: the review follows.
        shadowOf(form.webView).getWebViewClient().onPageFinished(form.webView, url + "?step=shipping_method");
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        // The fragment swap is posted, so the looper is idled before checking the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.checkoutContainer) instanceof CommonReviewFragment);
    }

    @Test
    public void reviewShowsTheCheckoutsLinesAndTotalsAsTheShopComputesThem() throws Exception {
        // The chosen address and the basket's discount code are on the checkout already.
        boolean[] done = new boolean[2];
        // Builds the address that the next request puts on the checkout.
        b_2.j6_2 address = new b_2.j6_2().g("Ada").h("Lee").b("1 Main St").d("Springfield").k("12345").f("United States");
        CheckoutRequests.loadCheckout(CheckoutRequests.buildCheckoutQuery(address), (success, results) -> done[0] = success);
        AppInitializerTest.waitFor(() -> done[0]);
        // Applies the SAVE10 code to the checkout before the review opens, so the review shows a
        // discount.
        CheckoutRequests.executeMutation(b_2.a(AppUtils.getQueryDirectives(), new ShopQuery("SAVE10", 3)), (success, results) -> done[1] = success);
        AppInitializerTest.waitFor(() -> done[1]);
        // "address" opens the review directly; review() waits until its totals are filled in.
        CommonReviewFragment review = review(open("address"));
        // One row per checkout line, showing quantity and line total: 2 x $15.00 = $30.00.
        assertEquals(List.of("Canvas Tote x 2  $30.00"), AppInitializerTest.texts(review.linesLayout, new ArrayList<>()));
        // The review reads the address from the checkout, where the request above put it.
        assertEquals("1 Main St", ((b_2.g6_2) BelritoApplication.instance.checkout.get("shippingAddress")).n());
        // Subtotal 30, 10% off, Standard shipping 5, 8% tax on 27: total 34.16.
        assertEquals("$30.00", review.subtotalText.getText().toString());
        assertEquals("$5.00", review.shippingPriceText.getText().toString());
        assertEquals("$2.16", review.taxText.getText().toString());
        // The discount is shown as a negative amount, 10% of the $30.00 subtotal.
        assertEquals("-$3.00", review.discountText.getText().toString());
        assertEquals("$34.16", review.totalText.getText().toString());
        // The discount row is shown only because a discount is applied.
        assertEquals(View.VISIBLE, review.discountLayout.getVisibility());
    }
}
