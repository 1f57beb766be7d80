/*
 * Reports whether a WebView request's full URL contains the given key anywhere, as a plain
 * substring test.
 */
package app.actions;

import android.webkit.WebResourceRequest;

public final class UrlMatcher {
    public static boolean matchesUrl(WebResourceRequest request, String key) {
        return request.getUrl()
                .toString()
                .contains(key);
    }
}
