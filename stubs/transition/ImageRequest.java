// Stand-in for Glide's Transition under another name, handed to a target with its resource; none is used.
package transition;

/**
 * Declares no transition method, unlike Glide's Transition.
 */
public interface ImageRequest {
}
