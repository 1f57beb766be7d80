/*
 * Checks two small helpers. TypefaceCache returns null for an empty or missing font name without
 * remembering the miss, and HideOnEndListener hides its view when the animation ends.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import com.airbnb.lottie.LottieAnimationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    @Test
    public void missingOrEmptyFontGivesNullAndIsNotCached() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(TypefaceCache.loadTypeface(context, ""));
        assertNull(TypefaceCache.loadTypeface(context, "missing.ttf"));
        assertTrue(!TypefaceCache.instance.typefaces.containsKey("missing.ttf")); // fonts other tests loaded may stay
    }

    @Test
    public void animationEndHidesTheView() {
        LottieAnimationView view = new LottieAnimationView(RuntimeEnvironment.getApplication());
        // A null animator is passed, so hiding must not depend on it.
        new HideOnEndListener(view).onAnimationEnd(null);
        assertEquals(View.GONE, view.getVisibility());
    }
}
