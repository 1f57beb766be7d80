// Stand-in for the property animator the view animations build on (ObjectAnimator under the name
// propertyanim.Widget): ofFloat animates one float property of the target.
package propertyanim;

import android.animation.ObjectAnimator;

public final class Widget {
    public static ObjectAnimator ofFloat(Object target, String property, float... values) {
        return ObjectAnimator.ofFloat(target, property, values);
    }
}
