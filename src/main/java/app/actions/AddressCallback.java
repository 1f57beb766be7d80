/*
 * Carries only the AddressWebViewClient, fixed at construction, for the code that handles the
 * script result.
 */
package app.actions;

/** The address page's script result: reaches the screen through the page's web view client. */
public class AddressCallback {
    public final AddressWebViewClient webViewClient;

    public AddressCallback(AddressWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }
}
