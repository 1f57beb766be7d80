// Stand-in for Glide 3's SimpleTarget (sized) over the served Glide 4 CustomTarget: the loaded
// resource goes to onResourceReady with Glide 3's transition type, a failed load to
// onLoadFailed with no exception (Glide 4 hands none to a target).
package app.target;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageTarget<T> extends CustomTarget<T> {
    public ImageTarget(int width, int height) {
        super(width, height);
    }

    public abstract void onResourceReady(T resource, app.transition.ImageRequest transition);

    public abstract void onLoadFailed(Exception exception, Drawable errorDrawable);

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        // Always null, where Glide 3 hands a GlideAnimation, a no-op one when none is set.
        onResourceReady(resource, (app.transition.ImageRequest) null);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        onLoadFailed(null, errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
