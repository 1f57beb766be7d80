/*
 * Drives the app's login, sign-up, account tab, order history and preview login screens under
 * Robolectric, against the servers the StandInServers rule provides. Each test then checks what
 * the app keeps in BelritoApplication.instance: the logged-in state, the tokens in its
 * preferences, the basket and the checkout. Activities are built with Robolectric.buildActivity,
 * filled in and clicked. A screen another one starts is followed by taking the next started intent
 * from the starting activity's shadow and building it. Each test waits with waitFor on a condition
 * before asserting on an answer. submit fills in and sends the login screen, and alert reads the
 * texts of the newest dialog.
 */
package app.actions;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.texts;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.bootstrap.StandInServers;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonSignUpActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Login and sign-up on their screens against the shop stand-in, behind the start's gates. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Every test talks to the servers this rule provides, and the names, orders, prices and
     * variant ids asserted below are the answers the tests expect from them.
     */
    @Rule
    public final StandInServers servers = new StandInServers();

    @Before
    public void storeMenus() throws Exception {
        // Called before each test, ahead of any activity being built.
        storeServedMenus();
    }

    static CommonLoginActivity submit(String email, String password) {
        // A null intent makes buildActivity open the login screen with a default intent for the
        // class.
        return submit(null, email, password);
    }

    /** The login screen as the intent opens it (plainly without one), filled in and sent. */
    public static CommonLoginActivity submit(Intent opened, String email, String password) {
        // setup() takes the activity through create, start and resume, so its input fields and
        // button exist before they are filled.
        CommonLoginActivity login = Robolectric.buildActivity(CommonLoginActivity.class, opened).setup().get();
        login.emailInput.setText(email);
        login.passwordInput.setText(password);
        // submit returns right after the click, so callers read the outcome later through alert()
        // or waitFor.
        login.loginButton.performClick();
        return login;
    }

    static List<String> alert() {
        // Idling the main looper runs work the click posted, so a dialog it queued is shown before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // When no dialog has been shown yet, getLatestDialog gives null and this call throws.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
    }

    @Test
    public void loginStoresTheTokenAndTheCustomerAndCloses() throws Exception {
        CommonLoginActivity login = submit("ada@example.com", "secret1");
        // The assertions below run only once the login screen is finishing.
        waitFor(login::isFinishing);
        assertTrue(BelritoApplication.instance.isLoggedIn());
        // The shop server builds tokens as token- followed by a hash and a counter, so only the
        // prefix is fixed; the empty default would fail this check.
        assertTrue(BelritoApplication.instance.preferences.getString("shopifyToken", "").startsWith("token-"));
        // RESULT_OK is the result the caller that opened the login screen receives.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void emptyInvalidOrWrongCredentialsShowTheirAlerts() throws Exception {
        // Each bad submit builds a fresh login screen, and its alert is read at once after alert()
        // idles the looper, with no waitFor.
        submit("", "secret1");
        assertTrue(alert().contains(BelritoApplication.instance.getString(R.string.login_alert_message_email_cannot_empty)));
        submit("ada@example.com", "");
        assertTrue(alert().contains(BelritoApplication.instance.getString(R.string.login_alert_message_password_cannot_empty)));
        // An address without an at sign gets the shared invalid-email message, not a
        // login-specific one.
        submit("ada-at-example", "secret1");
        assertTrue(alert().contains(BelritoApplication.instance.getString(R.string.application_alert_message_invalid_email)));
        CommonLoginActivity login = submit("ada@example.com", "wrong");
        // A well-formed address with a wrong password needs the server's answer before its alert
        // appears, so this check is waited on rather than asserted at once.
        waitFor(() -> alert().contains(BelritoApplication.instance.getString(R.string.login_alert_message_error)));
        ((com.belrito.base.util.BelritoAlertDialogBuilder) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        // After the alert is dismissed with its positive button, the login button must be enabled
        // again, and the screen must stay open and logged out.
        assertTrue(login.loginButton.isEnabled());
        assertFalse(BelritoApplication.instance.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signUpCreatesTheCustomerWhoIsThenLoggedIn() throws Exception {
        CommonLoginActivity login = Robolectric.buildActivity(CommonLoginActivity.class).setup().get();
        // The sign-up screen is reached from the login screen's sign-up button, and the intent it
        // started is used to build it.
        login.findViewById(R.id.signUpButton).performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        CommonSignUpActivity signUp = Robolectric.buildActivity(CommonSignUpActivity.class, opened).setup().get();
        signUp.firstNameInput.setText("Bo");
        signUp.lastNameInput.setText("Ray");
        signUp.emailInput.setText("bo@example.com");
        signUp.passwordInput.setText("pw-2");
        signUp.signUpButton.performClick();
        // The sign-up screen finishes once the new customer is created.
        waitFor(signUp::isFinishing);
        // Robolectric does not deliver a result between activities that were built separately, so
        // receiveResult hands the sign-up result to the login screen as the answer to that same
        // intent.
        shadowOf(login).receiveResult(opened, Activity.RESULT_OK, shadowOf(signUp).getResultIntent());
        waitFor(login::isFinishing);
        assertTrue(BelritoApplication.instance.isLoggedIn());
        // The e-mail entered at sign-up must be on the first shipping address that RealmStore
        // finds in the stored data.
        assertEquals("bo@example.com", app.callbacks.RealmStore.findFirstShippingAddress(io.realm.n0_2.b0()).email);
    }

    @Test
    public void accountTabLogsInThenShowsEditsAndLogsOutTheCustomer() throws Exception {
        // The controller is kept, not only the activity, so that the tab screen can be paused and
        // resumed further down.
        org.robolectric.android.controller.ActivityController<com.belrito.theme5.activity.Theme5MainTabbarActivity> controller =
                Robolectric.buildActivity(com.belrito.theme5.activity.Theme5MainTabbarActivity.class).setup();
        com.belrito.theme5.activity.Theme5MainTabbarActivity home = controller.get();
        // When the customer is logged out, opening menu item 4 starts the login screen, and its
        // intent is passed to submit so the login runs as the tab opened it.
        home.openMenuItemAt(4, null, false, null);
        submit(shadowOf(home).getNextStartedActivity(), "ada@example.com", "secret1");
        // Once logged in, the tab is expected to show the customer's name and e-mail.
        waitFor(() -> texts(home.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("Ada Lee", "ada@example.com")));
        home.findViewById(R.id.editProfileButton).performClick();
        com.belrito.base.activity.CommonProfileDetailActivity detail = Robolectric.buildActivity(
                com.belrito.base.activity.CommonProfileDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((android.widget.EditText) detail.findViewById(R.id.firstNameInput)).setText("Adah");
        detail.findViewById(R.id.saveButton).performClick();
        // The profile screen finishes once the changed first name is saved.
        waitFor(detail::isFinishing);
        // The tab is paused and resumed before its texts are read again, so the check below sees
        // what it shows on resume.
        controller.pause().resume();
        assertTrue(texts(home.getWindow().getDecorView(), new ArrayList<>()).contains("Adah Lee"));
        // Logging out must clear both the logged-in state and the stored token, which then reads
        // back as the empty default.
        home.findViewById(R.id.logoutButton).performClick();
        assertFalse(BelritoApplication.instance.isLoggedIn());
        assertEquals("", BelritoApplication.instance.preferences.getString("shopifyToken", ""));
    }

    @Test
    public void ordersListDetailTrackingAndReorder() throws Exception {
        // The customer is logged in through a separate login screen before the tab screen is
        // built.
        waitFor(submit("ada@example.com", "secret1")::isFinishing);
        org.robolectric.android.controller.ActivityController<com.belrito.theme5.activity.Theme5MainTabbarActivity> controller =
                Robolectric.buildActivity(com.belrito.theme5.activity.Theme5MainTabbarActivity.class).setup();
        com.belrito.theme5.activity.Theme5MainTabbarActivity home = controller.get();
        home.openMenuItemAt(4, null, false, null);
        // Lets the account view's posted work finish before its orders button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ordersButton).performClick();
        // Orders are listed newest first, #1002 before #1001, with totals written as amount and
        // currency code.
        waitFor(() -> texts(home.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("#1002", "#1001", "77.0 USD")));
        androidx.recyclerview.widget.RecyclerView orders = home.findViewById(R.id.recyclerView);
        // Reorder: the order's lines replace the basket, which opens once their products are loaded
        // and keeps them for the signed-in customer once its checkout has loaded.
        BelritoApplication.instance.addToBasket("gid://shopify/ProductVariant/10031", 1);
        // Drains every intent started so far, so the next one read is the one the reorder click
        // starts.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        // Child 1 is the second row, which is order #1001 since the newest order comes first.
        orders.getChildAt(1).findViewById(R.id.reorderButton).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(com.belrito.base.activity.CommonBasketActivity.class.getName(), opened.getComponent().getClassName());
        com.belrito.base.activity.CommonBasketActivity basket = Robolectric.buildActivity(
                com.belrito.base.activity.CommonBasketActivity.class, opened).setup().get();
        // The basket is checked only when the app's checkout exists and the basket's progress
        // layout is gone.
        waitFor(() -> BelritoApplication.instance.checkout != null && basket.progressLayout.getVisibility() == android.view.View.GONE);
        // Order #1001 holds two of variant 10011 and one of variant 10021.
        assertEquals(java.util.Map.of("gid://shopify/ProductVariant/10011", 2, "gid://shopify/ProductVariant/10021", 1),
                BelritoApplication.instance.getBasketItems());
        // $73.00 is 58.0 for the two shirts plus 15.0 for the tote; the order total of 78.0 shown
        // further down is that subtotal plus the order's 5.0 shipping.
        assertEquals("$73.00", basket.subtotalText.getText().toString());
        while (shadowOf(home).getNextStartedActivity() != null) { }
        // Clicking the row itself, not its reorder button, opens the order detail.
        orders.getChildAt(1).performClick();
        com.belrito.base.activity.CommonOrderDetailActivity detail = Robolectric.buildActivity(
                com.belrito.base.activity.CommonOrderDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(detail.getWindow().getDecorView(), new ArrayList<>());
        // The message of a failed check lists every text on the screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("#1001", "Linen Shirt x2  58.0 USD", "Canvas Tote x1  15.0 USD", "78.0 USD")));
        // The address is one text, with separate lines for the name, the street, the postcode with
        // the city, and the country.
        assertTrue(shown.toString(), shown.contains("Ada Lee\n1 Main St\n97001 Springfield\nUnited States"));
        detail.findViewById(R.id.trackButton).performClick();
        android.app.Activity track = Robolectric.buildActivity(com.belrito.base.activity.CommonOrderTrackInfoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The tracking screen shows the company, the number and the url, one per line, in a single
        // text.
        assertTrue(texts(track.getWindow().getDecorView(), new ArrayList<>()).contains("UPS\n1Z999\nhttps://track.example/1Z999"));
        // A line whose variant was deleted since is left out of the reorder.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        // Row 2 may not be laid out yet; scrolling to it and idling lets the layout manager create
        // the view that findViewByPosition returns.
        orders.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        orders.getLayoutManager().findViewByPosition(2).findViewById(R.id.reorderButton).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The basket is read once the basket screen has been started, without building that
        // screen; only the remaining line, with quantity 2, may be in it.
        assertEquals(java.util.Map.of("gid://shopify/ProductVariant/10021", 2), BelritoApplication.instance.getBasketItems());
    }

    @Test
    public void previewLoginByPhoneKeepsTheTokenAndOpensTheScanScreenAWrongCodeAlerts() throws Exception {
        com.belrito.base.activity.CommonPreviewLoginActivity login =
                Robolectric.buildActivity(com.belrito.base.activity.CommonPreviewLoginActivity.class).setup().get();
        login.phoneInput.setText("+15550100");
        login.codeInput.setText("1111");
        login.loginButton.performClick();
        // After a wrong code the button is enabled again, and that is when the error alert is
        // read.
        waitFor(() -> login.loginButton.isEnabled());
        assertTrue(alert().contains(BelritoApplication.instance.getString(R.string.login_alert_message_error)));
        login.codeInput.setText("2468");
        login.loginButton.performClick();
        waitFor(login::isFinishing);
        // The right code finishes the preview login and starts the scan screen.
        assertEquals(com.belrito.base.activity.ScanActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(BelritoApplication.instance.preferences.getString("previewLoginToken", "").isEmpty());
        // commit() removes the stored preview token synchronously before the test ends.
        BelritoApplication.instance.preferences.edit().remove("previewLoginToken").commit();
    }
}
