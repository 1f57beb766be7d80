/*
 * Holds the Uri of a deferred deep link; Listener narrows SdkConfig.CompletionHandler to this
 * type, so a handler receives a DeepLinkData.
 */
package app.deeplink;

import android.net.Uri;

import deeplink.SdkConfig;

/** The deferred deep link the ads SDK found for this install: the link that opened the app. */
public class DeepLinkData {
    /** Told when the deferred link has been fetched (with null when there is none). */
    public interface Listener extends SdkConfig.CompletionHandler<DeepLinkData> {
    }

    public final Uri uri;

    public DeepLinkData(Uri uri) {
        this.uri = uri;
    }
}
