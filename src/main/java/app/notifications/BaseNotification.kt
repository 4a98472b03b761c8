/*
 * Sealed base type that carries the title, content text, icon resources and action list shared by
 * the notification kinds.
 */
package app.notifications

import androidx.annotation.DrawableRes

sealed class BaseNotification(
        val title: String,
        val content: String,
        @DrawableRes private val iconRes: Int,
        @DrawableRes val largeIcon: Int?,
        val actions: List<NotificationAction> = listOf()
)
