/*
 * Reports whether a WebView request's full URL string is an exact element of the given list, so
 * partial or host-only entries never match.
 */
package app.actions;

import android.webkit.WebResourceRequest;

import java.util.ArrayList;

public final class UrlWhitelist
{
    public static boolean isAllowedUrl(WebResourceRequest request, ArrayList allowedHosts) {
        return allowedHosts.contains(request.getUrl().toString());
    }
}
