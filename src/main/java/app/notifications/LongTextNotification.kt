/*
 * Adds longText, which is shown expanded as big text. It passes no actions, so the inherited
 * action list stays empty.
 */
package app.notifications

import androidx.annotation.DrawableRes

class LongTextNotification(
        title: String,
        content: String,
        @DrawableRes iconRes: Int,
        @DrawableRes largeIcon: Int?,
        val longText: String
) : BaseNotification(title, content, iconRes, largeIcon)
