/*
 * Checks the two URL rules on web view requests: matching looks for a fragment anywhere in the
 * URL, while the whitelist accepts only a URL listed in full.
 */
package app.actions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlRulesTest {

    /**
     * A fixed main-frame GET request around the parsed URL; its other answers are constants.
     */
    private static WebResourceRequest request(String url) {
        Uri uri = Uri.parse(url);
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return uri; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void matcherLooksForThePartAndWhitelistForTheWholeUrl() {
        WebResourceRequest thankYou = request("https://shop.test/checkouts/1/thank_you");
        // thank_you is a path segment of this URL, so the part matches.
        assertTrue(UrlMatcher.matchesUrl(thankYou, "thank_you"));
        assertFalse(UrlMatcher.matchesUrl(thankYou, "cart"));

        ArrayList<String> allowed = new ArrayList<>(Arrays.asList("https://shop.test/checkouts/1/thank_you"));
        assertTrue(UrlWhitelist.isAllowedUrl(thankYou, allowed));
        // A prefix of an allowed URL is refused: the listed entry must equal the whole request
        // URL.
        assertFalse(UrlWhitelist.isAllowedUrl(request("https://shop.test/checkouts/1"), allowed));
    }
}
