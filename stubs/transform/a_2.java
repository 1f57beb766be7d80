// Stand-in for Lottie's BaseKeyframeAnimation (scrambled transform.a_2): an animated value with its listeners and an optional value callback.
package transform;

import java.util.ArrayList;
import java.util.List;

import m.c_2;

public class a_2<K, A> {
    /** Listener told of value changes. */
    public interface a_3 {
    }

    public final List<a_3> a = new ArrayList<>();
    public c_2<A> e;
    /**
     * One fixed value, unlike Lottie's animation, which interpolates it from keyframes at the
     * current progress.
     */
    private final A value;

    public a_2(A value) {
        this.value = value;
    }

    /** The value callback's value when one is set, else the animation's own. */
    public A e() {
        return e != null ? e.a : value;
    }
}
