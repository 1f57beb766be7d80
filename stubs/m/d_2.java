// Stand-in for Lottie's ScaleXY (scrambled m.d_2): horizontal and vertical scale.
package m;

public class d_2 {
    public final float a;
    public final float b;

    public d_2(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
