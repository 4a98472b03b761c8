package app.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.go.tou.data.notifications.NotificationType
import com.go.tou.presentation.main.MainActivity
import ext.getColorCompat
import app.resources.R

class NotificationDispatcher(private val context: Context) {

    private val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val channelFactory = NotificationChannelFactory2(context)

    fun cancelAll() {
        notificationManager.cancelAll()
    }

    fun cancel(tag: Int) {
        notificationManager.cancel(tag)
    }

    fun notify(tag: Int, notificationType: NotificationType, notification: BaseNotification, intent: Intent? = null) {
        // Channels only exist from API 26. Registering an existing id again does not reset the
        // user's settings, so this runs before every notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(channelFactory.createChannel(notificationType.channel))

        // The tag is the notification id: a later notify with the same tag replaces this one, and
        // cancel(tag) removes it.
        notificationManager.notify(tag, buildNotification(notification, notificationType, intent))
    }


    private fun buildNotification(notification: BaseNotification, notificationType: NotificationType, intent: Intent?): Notification {
        val builder = NotificationCompat.Builder(context, notificationType.channel.id)
                .setSmallIcon(R.drawable.ic_app_notification)
                .setContentTitle(notification.title)
                .setColor(context.getColorCompat(R.color.colorPrimary))
        // The drawable is rasterised to a bitmap; a null id or missing drawable leaves no large
        // icon.
        builder.setLargeIcon(notification.largeIcon?.let { ContextCompat.getDrawable(context, it)?.toBitmap() })
        builder
                .setContentText(notification.content)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
        if (notification is LongTextNotification)
            // Collapsed, the notification shows content; expanded, it shows longText.
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(notification.longText))
        for (action in notification.actions)
            TODO("building actions are ignored for now")
        // Without an intent, tapping opens MainActivity.
        val pendingIntent =
                if (intent != null) {
                    // Adds the intent that starts the specific Activity to the top of the stack.
                    TaskStackBuilder.create(context).run {
                        // Adds the Intents that will be fired when the user clicks the notification.
                        addNextIntent(intent)

                        // Each notification gets its own request code, so a later intent for the
                        // same component keeps its extras apart from earlier notifications'
                        // PendingIntent. Mutability must be declared from API 31.
                        getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    }
                } else {
                    // Adds the intent that starts the specific Activity to the top of the stack.
                    TaskStackBuilder.create(context).run {
                        // Adds the Intents that will be fired when the user clicks the notification.
                        addNextIntent(Intent(context, MainActivity::class.java))

                        getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    }
                }
        builder.setContentIntent(pendingIntent)
        return builder.build()
    }
}
