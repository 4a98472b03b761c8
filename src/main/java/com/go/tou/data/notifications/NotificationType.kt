package com.go.tou.data.notifications

import app.notifications.NotificationChannelType

/**
 * What a notification is about: the channel it is posted on, and the [id] a local reminder's alarm
 * carries to ScheduledWorker ("notification_message"), read back with [fromId].
 */
enum class NotificationType(val id: Int, val channel: NotificationChannelType) {
    SIMPLE_INFORMATION(0, NotificationChannelType.GENERAL),
    RESERVATION_FINISHED(1, NotificationChannelType.RESERVATION),
    LOW_BALANCE_PREDICTION(2, NotificationChannelType.BALANCE),
    LOW_BALANCE(3, NotificationChannelType.BALANCE),
    LOCATION_PIN(4, NotificationChannelType.GENERAL),
    PAYMENT_RESULT(5, NotificationChannelType.BALANCE),
    DOWNTIME_START(6, NotificationChannelType.RESERVATION),
    CHARGING_START_DOWNTIME(7, NotificationChannelType.RESERVATION),
    CHARGING_STOPPED_DOWNTIME(8, NotificationChannelType.RESERVATION),
    CHARGER_REPORT_PROBLEM(9, NotificationChannelType.GENERAL),
    LOCAL_RESERVATION_10_MIN_BEFORE(10, NotificationChannelType.RESERVATION),
    LOCAL_RESERVATION_1_MIN_BEFORE(11, NotificationChannelType.RESERVATION),
    LOCAL_RESERVATION_5_MIN_BEFORE_END(12, NotificationChannelType.RESERVATION);

    companion object {
        /** An id no type has (a missing extra) reads as SIMPLE_INFORMATION, which posts no reminder. */
        fun fromId(id: Int): NotificationType = entries.firstOrNull { it.id == id } ?: SIMPLE_INFORMATION
    }
}
