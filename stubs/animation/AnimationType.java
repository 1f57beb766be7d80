// Stand-in for the view-animations library's Techniques enum (named AnimationType here): the kinds
// of animation a ViewAnimator plays.
package animation;

public enum AnimationType {
  /**
   * Only FadeOut exists here; the library's Techniques has many more.
   */
  FadeOut
}
