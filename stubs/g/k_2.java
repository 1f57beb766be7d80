// Stand-in for Lottie's AnimatableTransform (scrambled g.k_2): anchor, position, scale, rotation and opacity values of one transform.
package g;

import android.graphics.PointF;

import m.d_2;
import transform.a_2;

public class k_2 {
    /** One animatable value; c() creates its animation. */
    public static final class Value<K, A> {
        private final A value;

        public Value(A value) {
            this.value = value;
        }

        public a_2<K, A> c() {
            // Built from one fixed value, while Lottie's animatable values build their animations
            // from lists of keyframes.
            return new a_2<>(value);
        }
    }

    public final Value<PointF, PointF> a;
    public final Value<?, PointF> b;
    public final Value<d_2, d_2> c;
    public final Value<Float, Float> d;
    public final Value<Integer, Integer> e;
    public final Value<?, Float> f;
    public final Value<?, Float> g;

    public k_2(Value<PointF, PointF> a, Value<?, PointF> b, Value<d_2, d_2> c, Value<Float, Float> d,
            Value<Integer, Integer> e, Value<?, Float> f, Value<?, Float> g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
