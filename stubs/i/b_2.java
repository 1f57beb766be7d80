// Stand-in for Lottie's BaseLayer (scrambled i.b_2): the layer's list of animations.
package i;

import java.util.ArrayList;
import java.util.List;

import transform.a_2;

public class b_2 {
    public final List<a_2<?, ?>> t = new ArrayList<>();
}
