// Stand-in for Glide 3's GlideAnimation under another name: handed to a target with its resource;
// none is used.
package app.transition;

public interface ImageRequest {
}
