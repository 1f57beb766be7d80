/*
 * Turns a push's image address and texts into a big-picture notification by running a Glide bitmap
 * load off the caller's path. The helper supplies the context, and every other field is handed
 * unchanged to a BigPictureTarget, which gets the finished bitmap.
 */
package app.chat.listeners;

import android.app.PendingIntent;

import com.bumptech.glide.Glide;

import app.callbacks.BigPictureTarget;
import app.callbacks.NotificationHelper;
import kotlin.jvm.internal.Ref;

/** Loads a push's image as a bitmap into a BigPictureTarget, which posts the big-picture notification. */
public final class BitmapLoadRunnable implements Runnable {
    public final NotificationHelper helper;
    public final String imageUrl;
    public final String title;
    public final String summary;
    /**
     * The holder itself is passed on, not its current value, so the target reads whatever intent
     * the holder carries when it uses it.
     */
    public final Ref.ObjectRef<PendingIntent> contentIntent;
    public final int smallIcon;

    public BitmapLoadRunnable(NotificationHelper helper, String imageUrl, String title, String summary,
                              Ref.ObjectRef<PendingIntent> contentIntent, int smallIcon) {
        this.helper = helper;
        this.imageUrl = imageUrl;
        this.title = title;
        this.summary = summary;
        this.contentIntent = contentIntent;
        this.smallIcon = smallIcon;
    }

    @Override
    public void run() {
        // The application context keeps the request off any activity's lifecycle, so closing a
        // screen does not cancel the load.
        Glide.with(helper.getContext().getApplicationContext()).asBitmap().load(imageUrl)
                .into(new BigPictureTarget(helper, title, summary, contentIntent, smallIcon));
    }
}
