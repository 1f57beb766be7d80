// Stand-in for the view animation library's Techniques (renamed app.animations.AnimationType):
// the named animations, each giving the view's alpha at the start and at the end.
package app.animations;

public enum AnimationType {
    FadeIn(0f, 1f), FadeOut(1f, 0f);

    public final float fromAlpha;
    public final float toAlpha;

    AnimationType(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
