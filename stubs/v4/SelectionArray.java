// Stand-in for ExoPlayer's TrackSelectionArray; the callers only pass it on.
package v4;

/**
 * Empty in this stub, unlike ExoPlayer's TrackSelectionArray, which holds one selection per
 * renderer.
 */
public class SelectionArray {
}
