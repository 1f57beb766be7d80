/*
 * Immutable; data holds the whole image inline, e.g. "data:image/jpeg;base64,...", alongside its
 * fileName.
 */
package app.data;

/** A photo of a review as it is sent: a data URI and a file name. */
public class ReviewImage {
    public final String data, fileName;

    public ReviewImage(String data, String fileName) {
        this.data = data;
        this.fileName = fileName;
    }
}
