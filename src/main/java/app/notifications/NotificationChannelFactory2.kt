/*
 * Builds a NotificationChannel from a NotificationChannelType but does not register it. The id and
 * importance come from the type, and the visible name is read from the type's string resource
 * through the held Context.
 */
package app.notifications

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Creating NotificationChannel double wrapped in Build.VERSION_CODES.O check.
 */
@TargetApi(Build.VERSION_CODES.O)
class NotificationChannelFactory2(private val context: Context) {

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(notificationChannelInfo: NotificationChannelType): NotificationChannel {

        return buildChannel(notificationChannelInfo)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildChannel(channelType: NotificationChannelType): NotificationChannel =
            NotificationChannel(
                    channelType.id, context.getString(channelType.channelNameId), channelType.priority)
}
