/*
 * Writes the fields every media node shares, then one part for each type: Video, ExternalVideo and
 * MediaImage. Each type's text ends with one closing brace that it does not open.
 */
package app.query;

/** The fields asked for each media node of a product: type, alt text, preview image and sources. */
public final class MediaSelection {
    public static final MediaSelection INSTANCE = new MediaSelection();

    public void b(com.shopify.buy3.b_2.w6_2 media) {
        media.b("mediaContentType");
        media.b("alt");
        media.b("previewImage");
        media.a.append("{url}");
        media.c("Video");
        media.a.append("sources{url,mimeType}}");
        media.c("ExternalVideo");
        media.a.append("embeddedUrl}");
        media.c("MediaImage");
        media.a.append("image{url}}");
    }
}
