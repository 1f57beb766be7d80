// Stand-in for an image library's request options under the app's package name: a builder with
// the load listener, aspect ratio and size, built into fixed options.
package app.network;

public final class ImageOptions {
    /** Told when the image is loaded (true with the image) or failed (false). */
    public interface Listener {
        void onImageLoaded(boolean success, Object image);
    }

    public final Listener listener;
    public final float ratio;
    public final int size;

    ImageOptions(Builder builder) {
        listener = builder.listener;
        ratio = builder.ratio;
        size = builder.size;
    }

    public static final class Builder {
        public Listener listener;
        public float ratio;
        public int size;

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
