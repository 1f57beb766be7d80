/*
 * Posts app notifications from push data. showNotification may first track a delivery event, then
 * rewrites the intent and wraps it in a PendingIntent. Only when both title and summary are
 * present does it go on: it either schedules an image load on the main thread or calls
 * postNotification directly. postNotification builds an expanded-text notification, makes sure the
 * channel exists, and posts it under an id from generateId. The mutable channelId is shared by
 * every builder and channel that this class and BigPictureTarget create.
 */
package app.callbacks

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.Patterns

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.belrito.BelritoApplication
import com.belrito.base.util.AnalyticsManager
import com.belrito.base.util.AppUtils

import app.R
import app.analytics.EventTracker
import app.chat.listeners.BitmapLoadRunnable
import app.data.AppConfig
import kotlin.jvm.internal.Ref

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Objects

class NotificationHelper(val context: Context) {
    /**
     * Defaults to the application name, which also serves as the channel's visible name.
     */
    var channelId: String = AppUtils.getApplicationName(BelritoApplication.instance)
    /**
     * Formats the day of month and the time as digits; for example, the 31st at 23:59:59 gives
     * 31235959, which stays below Int's limit. Calls within the same second return the same
     * number.
     */
    fun generateId(): Int {
        val now = Date()
        val idAsString = SimpleDateFormat("ddHHmmss", Locale.US).format(now)
        return idAsString.toInt()
    }
    
    @SuppressLint("UnspecifiedImmutableFlag", "SuspiciousIndentation")
    fun showNotification(title: String?, summary: String?, data: Intent?, imgUrl: String?) {
        // Report the delivery of pushes that carry a notification id
        if (data != null && !TextUtils.isEmpty(data.getStringExtra("notificationId"))) {
            Objects.requireNonNull(AnalyticsManager.getInstance())
            if (AppConfig.isSaEnabled()) {
                // Only non-empty extras are added, so missing keys stay out of the event map.
                val map: MutableMap<String, Any?> = HashMap()
                map["action"] = "delivered"
                map["type"] = "regular"
                if (!TextUtils.isEmpty(data.getStringExtra("notificationId")))
                    map["pushId"] = data.getStringExtra("notificationId")
                if (!TextUtils.isEmpty(data.getStringExtra("groupId")))
                    map["groupId"] = data.getStringExtra("groupId")
                if (!TextUtils.isEmpty(data.getStringExtra("shopifyProductId")))
                    map["productId"] = AppUtils.getNumericId(data.getStringExtra("shopifyProductId"))
                if (!TextUtils.isEmpty(data.getStringExtra("categoryId")))
                    map["collectionId"] = AppUtils.getNumericId(data.getStringExtra("categoryId"))

                EventTracker.getTracker().trackEvent("shopneyPush", map)
            }
        }

        val smallIcon = R.mipmap.ic_launcher
        val contentIntent: Ref.ObjectRef<PendingIntent?> = Ref.ObjectRef()
        if (data != null) {
            // With CLEAR_TOP plus SINGLE_TOP, a running instance of the target activity receives
            // the intent through onNewIntent instead of a new instance being stacked on top.
            data.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // A distinct action keeps each PendingIntent from replacing an earlier one
            data.action = generateId().toString()

            // FLAG_IMMUTABLE exists only from API 23, so older devices get a PendingIntent with
            // just FLAG_UPDATE_CURRENT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                contentIntent.element = PendingIntent.getActivity(
                    context,
                    Math.random().toInt(), data, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                contentIntent.element = PendingIntent.getActivity(
                    context,
                    Math.random().toInt(), data, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }

        // If title or summary is null or empty, nothing is posted, although the delivery event
        // above may already have been tracked.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(summary)) {
            // The image path is taken only for a URL longer than four characters that matches
            // Patterns.WEB_URL; anything else falls back to a text notification.
            if (!TextUtils.isEmpty(imgUrl) && imgUrl!!.length > 4 && Patterns.WEB_URL.matcher(imgUrl)
                    .matches()
            ) {
                // The catch covers only creating the Handler and posting the runnable; an
                // image-loading failure happens later, outside this block.
                try {
                    Handler(Looper.getMainLooper()).post(
                        BitmapLoadRunnable(
                            this,
                            imgUrl,
                            title, summary,
                            contentIntent, smallIcon
                        )
                    )
                } catch (e: Exception) {
                    Log.e("glidebltmap", e.localizedMessage)
                }
            } else {
                postNotification(smallIcon, title!!, summary!!, contentIntent.element)
            }
        }
    }

    fun postNotification(
        smallIcon: Int, title: String,
        summary: String, contentIntent: PendingIntent?
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(context, channelId)

        // The smallIcon argument is decoded into the large icon bitmap, while the status-bar icon
        // is always R.drawable.notification. The expanded text is the rendered HTML flattened to
        // plain strings.
        builder.setChannelId(channelId)
            .setSmallIcon(R.drawable.notification)
            .setColor(ContextCompat.getColor(context, android.R.color.transparent))
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources, smallIcon
                )
            )
            .setContentTitle(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY))
            .setContentText(
                 HtmlCompat.fromHtml(
                    summary, HtmlCompat.FROM_HTML_MODE_LEGACY)
            )
            .setStyle(
                NotificationCompat.BigTextStyle().setBigContentTitle(
                    HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                ).bigText(HtmlCompat.fromHtml(summary, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
            )
            .setContentIntent(contentIntent)
            .setAutoCancel(true)

        // Timings are in milliseconds: no delay, a 100 ms buzz, a 220 ms pause, then a 120 ms
        // buzz. From Android O the channel's settings govern vibration and sound instead.
        builder.setVibrate(longArrayOf(0, 100, 220, 120))
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent)
        }
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, AppUtils.getApplicationName(BelritoApplication.instance), NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(generateId(), builder.build())
    }
}
