// Stand-in for Glide 3's GlideAnimation, handed to a target with its resource (none is used here).
package animation;

/**
 * Declares nothing, while Glide 3's GlideAnimation declares animate(current, adapter).
 */
public interface ResourceAnimation {
}
