/*
 * A plain notification with a title and content text. The large icon and actions are optional and
 * default to none.
 */
package app.notifications

import androidx.annotation.DrawableRes

class TextNotification(
        title: String,
        content: String,
        @DrawableRes iconRes: Int,
        @DrawableRes largeIcon: Int? = null,
        actions: List<NotificationAction> = listOf()
) : BaseNotification(title, content, iconRes, largeIcon, actions)
