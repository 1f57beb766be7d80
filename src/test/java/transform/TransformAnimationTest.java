/*
 * Checks the matrix TransformAnimation builds from anchor, position, scale and rotation values. It
 * also checks how value callbacks replace rotation and position, and the matrix it gives at half
 * progress.
 */
package transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.airbnb.lottie.LottieProperty;

import g.k_2;
import m.c_2;
import m.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransformAnimationTest {

    private static float[] map(Matrix matrix, float x, float y) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return point;
    }

    @Test
    public void matrixMovesByAnchorScalesRotatesThenPositions() {
        TransformAnimation transform = new TransformAnimation(new k_2(
                new k_2.Value<>(new PointF(10, 10)), new k_2.Value<>(new PointF(0, 0)),
                new k_2.Value<>(new d_2(2, 2)), new k_2.Value<>(0f), new k_2.Value<>(100), null, null));
        // (15, 10) minus the anchor is (5, 0), and scaling by 2 gives (10, 0); rotation 0 and
        // position (0, 0) leave it there.
        assertArrayEquals(new float[] {10, 0}, map(transform.getMatrix(), 15, 10), 1e-4f);

        assertTrue(transform.applyValueCallback(LottieProperty.TRANSFORM_ROTATION, new c_2<>(90f)));
        assertTrue(transform.applyValueCallback(LottieProperty.TRANSFORM_POSITION, new c_2<>(new PointF(1, 1))));
        // Now (10, 0) turns 90° to (0, 10), and position (1, 1) moves it to (1, 11).
        assertArrayEquals(new float[] {1, 11}, map(transform.getMatrix(), 15, 10), 1e-4f);
        assertFalse(transform.applyValueCallback(LottieProperty.TRANSFORM_START_OPACITY, new c_2<>(1f)));

        // The result takes half of each value: (15, 10) turns 45° about the anchor to about
        // (13.54, 13.54), scales by √2 to (19.14, 19.14), then shifts by half the position, 0.5.
        assertArrayEquals(new float[] {19.642136f, 19.642136f}, map(transform.getMatrixAtProgress(0.5f), 15, 10), 1e-4f);
    }
}
