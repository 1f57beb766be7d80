/*
 * Turns the result of an image load into a posted notification. When the bitmap arrives,
 * onResourceReady builds an expanded big-picture notification with the helper's context and
 * channel id, under a fresh id from helper.generateId. When loading fails, onLoadFailed passes the
 * same title, summary and intent to helper.postNotification for a text-only notification. The
 * content intent sits in a shared mutable reference, and its element is read only when a callback
 * runs, so whatever the caller stored there by then is attached.
 */
package app.callbacks

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import app.R
import kotlin.jvm.internal.Ref
import app.target.ImageTarget
import app.transition.ImageRequest

import com.belrito.BelritoApplication
import com.belrito.base.util.AppUtils

class BigPictureTarget(
    val helper: NotificationHelper,
    val title: String,
    val summary: String,
    contentIntentRef: Ref.ObjectRef<PendingIntent?>,
    val notificationId: Int
) :
    ImageTarget<Bitmap>(1024, 512) {

    /**
     * Read at callback time rather than copied at construction; a null element leaves the
     * notification without a tap action.
     */
    val contentIntentRef: Ref.ObjectRef<PendingIntent?> = contentIntentRef
    override fun onLoadFailed(exception: Exception?, errorDrawable: Drawable?) {
        helper.postNotification(notificationId, title, summary, contentIntentRef.element)
    }

    override fun onResourceReady(resource: Bitmap, transition: ImageRequest?) {
        val contentIntent = contentIntentRef.element
        val notificationManager =
            helper.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tagId = helper.generateId()

        val builder = NotificationCompat.Builder(helper.context, helper.channelId)
        val style = NotificationCompat.BigPictureStyle()

        // Title and summary are parsed as HTML in legacy mode, so any markup in them shows as
        // styling. The same text goes to both the expanded style and the collapsed builder fields.
        style.setBigContentTitle(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY))
        style.bigPicture(resource)

        // Hide the large icon while the notification is expanded
        style.bigLargeIcon(null as Bitmap?)

        style.setSummaryText(HtmlCompat.fromHtml(summary, HtmlCompat.FROM_HTML_MODE_LEGACY))

        builder.setChannelId(helper.channelId)
        builder.setAutoCancel(true)
        builder.setContentTitle(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY))
        builder.setContentText(HtmlCompat.fromHtml(summary, HtmlCompat.FROM_HTML_MODE_LEGACY))
        builder.setContentIntent(contentIntent)
        builder.setSmallIcon(R.drawable.notification)
        builder.setColor(ContextCompat.getColor(helper.context, android.R.color.transparent))
        builder.setLargeIcon(resource)
        builder.setStyle(style)
        val notification = builder.build()

        if (contentIntent != null) {
            builder.setContentIntent(contentIntent)
        }

        builder.setVibrate(longArrayOf(0, 100, 220, 120))
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        // From Android O a notification must name an existing channel or it is not shown. The
        // channel uses the same string as both its id and its visible name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                helper.channelId,
                AppUtils.getApplicationName(BelritoApplication.instance),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(tagId, notification)
    }
}
