package app.notifications

/** An action button of a notification; NotificationDispatcher builds none yet. */
class NotificationAction
