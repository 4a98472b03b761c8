package com.go.tou.data.notifications

import app.notifications.NotificationChannelType

/**
 * What a notification is about, and the channel it is posted on. The id travels in reminder alarms
 * and is read back with [fromId].
 */
enum class NotificationType(val id: Int, val channel: NotificationChannelType) {
    SIMPLE_INFORMATION(0, NotificationChannelType.GENERAL),
    CHARGING_START_DOWNTIME(1, NotificationChannelType.RESERVATION),
    CHARGING_STOPPED_DOWNTIME(2, NotificationChannelType.RESERVATION),
    DOWNTIME_START(3, NotificationChannelType.RESERVATION),
    LOW_BALANCE(4, NotificationChannelType.BALANCE),
    LOW_BALANCE_PREDICTION(5, NotificationChannelType.BALANCE),
    LOCATION_PIN(6, NotificationChannelType.GENERAL),
    RESERVATION_FINISHED(7, NotificationChannelType.RESERVATION),
    CHARGER_REPORT_PROBLEM(8, NotificationChannelType.GENERAL),
    PAYMENT_RESULT(9, NotificationChannelType.BALANCE),
    LOCAL_RESERVATION_10_MIN_BEFORE(10, NotificationChannelType.RESERVATION),
    LOCAL_RESERVATION_1_MIN_BEFORE(11, NotificationChannelType.RESERVATION),
    LOCAL_RESERVATION_5_MIN_BEFORE_END(12, NotificationChannelType.RESERVATION);

    companion object {
        /** An unknown id is plain information. */
        fun fromId(id: Int): NotificationType = entries.firstOrNull { it.id == id } ?: SIMPLE_INFORMATION
    }
}
