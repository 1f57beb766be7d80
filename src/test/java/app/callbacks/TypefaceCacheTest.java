package app.callbacks;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypefaceCacheTest {

    @Test
    public void missingOrEmptyFontGivesNullAndIsNotCached() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(TypefaceCache.loadTypeface(context, ""));
        assertNull(TypefaceCache.loadTypeface(context, "missing.ttf"));
        assertTrue(TypefaceCache.instance.typefaces.isEmpty());
    }
}
