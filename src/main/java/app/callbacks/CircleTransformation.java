/*
 * Image transformation that crops a bitmap to a centered square and paints it as an anti-aliased
 * circle. It draws into a bitmap from the pool when the pool returns one, and otherwise creates a
 * new ARGB_8888 bitmap.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleTransformation extends g0.d_2 {

    public CircleTransformation(Context context) {
        super(context);
    }

    @Override
    public Bitmap b(z.a_2 pool, Bitmap source, int outWidth, int outHeight) {
        if (source == null) return null;

        // The side is the shorter edge and the crop is centered. Example: a 300x200 source gives
        // size 200, x 50 and y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.c(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap,
                BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The circle has radius size/2 and is centered in the square, so it touches each edge at
        // one point.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        return result;
    }

    @Override
    public String getId() {
        // Returns the class name, which is the same for every instance.
        return CircleTransformation.class.getName();
    }
}
