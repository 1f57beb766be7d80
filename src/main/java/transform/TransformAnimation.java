/*
 * Holds the anchor point, position, scale, rotation and opacity animations, plus optional start
 * and end opacity, each built by calling c() on the matching field of a model object. The
 * animations can be added to a layer's t list, share one listener, and take value callbacks
 * matched by LottieProperty. getMatrix and getMatrixAtProgress combine the e() results of
 * position, rotation, scale and anchor point into one reused Matrix.
 */
package transform;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;

import transform.a_2;
import g.k_2;
import i.b_2;
import m.c_2;
import m.d_2;

public class TransformAnimation {

    /**
     * Both matrix methods reset and return this same instance, so a returned matrix is overwritten
     * by the next call.
     */
    public final Matrix matrix = new Matrix();

    public final a_2<?, PointF> position;
    public final a_2<PointF, PointF> anchorPoint;
    public final a_2<Float, Float> rotation;
    public final a_2<d_2, d_2> scale;
    public final a_2<Integer, Integer> opacity;
    @Nullable
    public final a_2<?, Float> startOpacity;
    @Nullable
    public final a_2<?, Float> endOpacity;

    public TransformAnimation(k_2 model) {
        anchorPoint = model.a.c();
        position = model.b.c();
        scale = model.c.c();
        rotation = model.d.c();
        opacity = model.e.c();
        // Start and end opacity are optional in the model; when absent, the fields stay null and
        // every method below skips them.
        if (model.f != null) {
            startOpacity = model.f.c();
        } else {
            startOpacity = null;
        }
        if  (model.g != null) {
            endOpacity = model.g.c();
        } else {
            endOpacity = null;
        }
    }

    /**
     * The five required animations are always added, and the optional ones only when present.
     */
    public void addAnimationsToLayer(b_2 layer) {
        layer.t.add(anchorPoint);
        layer.t.add(position);
        layer.t.add(scale);
        layer.t.add(rotation);
        layer.t.add(opacity);

        if (startOpacity != null) {
            layer.t.add(startOpacity);
        }
        if (endOpacity != null) {
            layer.t.add(endOpacity);
        }
    }


    /**
     * The same listener object is added to the a list of every animation present.
     */
    public void addListener(a_2.a_3 listener) {
        anchorPoint.a.add(listener);
        position.a.add(listener);
        scale.a.add(listener);
        rotation.a.add(listener);
        opacity.a.add(listener);
        if (startOpacity != null) {
            startOpacity.a.add(listener);
        }
        if (endOpacity != null) {
            endOpacity.a.add(listener);
        }
    }

    /**
     * Sets the value callback of the animation matching the given property.
     * Returns false if the property is not handled here.
     */
    public <T> boolean applyValueCallback(T property, @Nullable c_2<T> callback) {
        // Properties are matched by identity; start and end opacity match only when those
        // animations exist, otherwise the method returns false.
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            anchorPoint.e = (c_2<PointF>) callback;
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            position.e = (c_2<PointF>) callback;
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            scale.e = (c_2<d_2>) callback;
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            rotation.e = (c_2<Float>) callback;
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            opacity.e = (c_2<Integer>) callback;
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY && startOpacity != null) {
            startOpacity.e = (c_2<Float>) callback;
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY && endOpacity != null) {
            endOpacity.e = (c_2<Float>) callback;
        } else {
            return false;
        }
        return true;
    }

    /**
     * Pre-operations act on points in reverse order: shift by minus the anchor, then scale, rotate
     * and move to the position. For example, with anchor (10,10), scale 2 and position (50,50),
     * the point (10,10) goes to (0,0) and ends at (50,50). Steps that would have no effect are
     * skipped.
     */
    public Matrix getMatrix() {
        matrix.reset();
        PointF position = this.position.e();
        if (position.x != 0 || position.y != 0) {
            matrix.preTranslate(position.x, position.y);
        }
        float rotation = this.rotation.e();
        if (rotation != 0f) {
            matrix.preRotate(rotation);
        }
        d_2 scale = this.scale.e();
        if (scale.a != 1f || scale.b != 1f) {
            matrix.preScale(scale.a, scale.b);
        }
        PointF anchorPoint = this.anchorPoint.e();
        if (anchorPoint.x != 0 || anchorPoint.y != 0) {
            matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
        }
        return matrix;
    }

    /**
     * Scales each part by progress from the identity: translation and rotation grow linearly, and
     * scale grows as a power. For example, a scale of 4 at progress 0.5 gives 2. Rotation turns
     * around the anchor point, which is not subtracted as it is in getMatrix.
     */
    public Matrix getMatrixAtProgress(float progress) {
        final PointF positionValue = position.e();
        final PointF anchorPointValue = anchorPoint.e();
        final d_2 scaleValue = scale.e();
        final float rotationValue = rotation.e();

        matrix.reset();
        matrix.preTranslate(positionValue.x * progress, positionValue.y * progress);
        matrix.preScale(
                (float) Math.pow(scaleValue.a, progress),
                (float) Math.pow(scaleValue.b, progress));
        matrix.preRotate(rotationValue * progress, anchorPointValue.x, anchorPointValue.y);
        return matrix;
    }
}
