package app.notifications

/** A button on a posted notification; the dispatcher does not build actions yet. */
class NotificationAction(val title: String, val intent: android.app.PendingIntent)
