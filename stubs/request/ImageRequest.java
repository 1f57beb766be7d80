// Stand-in for Glide's Transition (GlideAnimation) handed to a target with its resource; none is used.
package request;

public interface ImageRequest {
}
