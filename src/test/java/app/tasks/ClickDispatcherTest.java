package app.tasks;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.texts;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import app.bootstrap.StandInServers;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonForgotPasswordActivity;
import com.belrito.base.activity.CommonLoginActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import shopserver.ShopServer;

/** The forgot-password screen and the login screen's link to it. */
@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @Before
    public void storeMenus() throws Exception {
        // Stores the served menus before each test, so every screen starts from the same stored
        // set.
        storeServedMenus();
    }

    static List<String> dialogTexts() {
        // Collects every text in the most recent dialog's views, which is the dialog the last
        // click opened.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
    }

    @Test
    public void forgotPasswordSendsTheRecoverMutationForAValidEmailOnly() throws Exception {
        CommonForgotPasswordActivity screen = Robolectric.buildActivity(CommonForgotPasswordActivity.class).setup().get();
        Button send = screen.findViewById(R.id.sendBtn);
        screen.emailInput.setText("not-an-email");
        send.performClick();
        assertTrue(dialogTexts().contains(screen.getString(R.string.application_alert_message_invalid_email)));
        // The invalid email is rejected before any request, so the server's list stays empty.
        assertTrue(ShopServer.recoverRequests.isEmpty());

        screen.emailInput.setText("ada@example.com");
        send.performClick();
        // The title is compared upper-cased, the form in which the dialog shows it. Seeing it
        // means the server's answer has come back.
        String thankYou = screen.getString(R.string.application_alert_message_thank_you).toUpperCase();
        waitFor(() -> dialogTexts().contains(thankYou));
        assertEquals(List.of("ada@example.com"), ShopServer.recoverRequests);
        assertTrue(dialogTexts().contains(screen.getString(R.string.reset_password_alert_message_success)));
    }

    @Test
    public void anUnknownEmailShowsTheShopsAnswer() throws Exception {
        CommonForgotPasswordActivity screen = Robolectric.buildActivity(CommonForgotPasswordActivity.class).setup().get();
        screen.emailInput.setText("nobody@example.com");
        screen.findViewById(R.id.sendBtn).performClick();
        waitFor(() -> dialogTexts().contains("Could not find customer"));
    }

    @Test
    public void loginScreensKindOpensForgotPassword() {
        CommonLoginActivity login = Robolectric.buildActivity(CommonLoginActivity.class).setup().get();
        // A bare view stands in as the clicked view. With the login screen as its activity, the
        // dispatcher must start the forgot-password screen.
        new ClickDispatcher(login).onClick(new View(login));
        assertEquals(CommonForgotPasswordActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(BelritoApplication.instance != null);
    }
}
