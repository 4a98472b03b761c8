/*
 * Turns reservations into timed broadcasts to NotificationBroadcastReceiver. Some broadcasts carry
 * a notification type for a reminder, and others ask for a reservation update.
 * scheduleReservations first cancels every alarm stored by AlarmScheduler. It then computes up to
 * five trigger times per reservation, from its start or end, and schedules only those still in the
 * future. Each alarm's request code is its trigger time in epoch milliseconds cut to an Int.
 */
package app.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import com.go.tou.data.notifications.NotificationType
import com.go.tou.domain.entities.reservations.Reservation
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.go.tou.service.brodcastreceivers.NotificationBroadcastReceiver
import org.threeten.bp.ZonedDateTime

class ReminderScheduler(private val appContext: Context) {
    /**
     * The type is sent as its ordinal (NOTIFICATION 0, UPDATE_RESERVATIONS 1), so reordering these
     * constants changes the values sent.
     */
    enum class AlarmType {
        NOTIFICATION,
        UPDATE_RESERVATIONS
    }

    private val alarmScheduler = AlarmScheduler(appContext)

    fun cancelAll() {
        // This Intent carries no extras. It only has to name the same receiver as the scheduled
        // ones.
        alarmScheduler.cancelAll(appContext, Intent(appContext, NotificationBroadcastReceiver::class.java))
    }

    private fun scheduleAlarm(alarmTimeZoned: Long, reservationId: Long, alarmType: AlarmType) {
        // TODO because we cannot use like 2 alarms for same time with same ID, we override one with other for example alarm type update with alarm type notification.
        val id = alarmTimeZoned.toInt()
        val intent = Intent(appContext, NotificationBroadcastReceiver::class.java).apply {
            putExtra("notification_title", reservationId)
            putExtra("alarm_type", alarmType.ordinal)
        }
        // The request code keeps only the low 32 bits of the time, so 1_700_000_000_000 ms becomes
        // -807049216. FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent.
        val alarmIntent = PendingIntent.getBroadcast(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmScheduler.schedule(alarmIntent, id, alarmTimeZoned)
    }

    /**
     * This differs from scheduleAlarm in two ways: it always sends the NOTIFICATION type, and it
     * adds the type id as "notification_message". Its codes come from the same trigger-time space.
     */
    private fun scheduleNotificationAlarm(alarmTimeZoned: Long, reservationId: Long, resourceId: Int) {
        val id = alarmTimeZoned.toInt()
        val intent = Intent(appContext, NotificationBroadcastReceiver::class.java).apply {
            putExtra("notification_title", reservationId)
            putExtra("notification_message", resourceId)
            putExtra("alarm_type", AlarmType.NOTIFICATION.ordinal)
        }
        val alarmIntent = PendingIntent.getBroadcast(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmScheduler.schedule(alarmIntent, id, alarmTimeZoned)
    }

    private fun scheduleOffsetAlarm(reservation: Reservation, offsetMinutes: Long, alarmTyp: AlarmType) {
        val reminderDiff = reservation.zonedDataTimeStart.minusMinutes(offsetMinutes) ?: return // diff
        // The extra second keeps this time, and so its request code, apart from the 10-minute
        // notification. For a 12:00 start this alarm fires at 11:50:01 and the notification at
        // 11:50:00.
        val alarmTimeZoned = reminderDiff.plusSeconds(1)
        if (alarmTimeZoned != null && ZonedDateTime.now().isBefore(alarmTimeZoned)) {
            val alarmTimeZoned = alarmTimeZoned.toInstant().toEpochMilli()
            Log.d(ReminderScheduler::class.java.name, "alarmTimeZoned: $alarmTimeZoned")
            scheduleAlarm(alarmTimeZoned, reservation.id, alarmTyp)
        }
    }

    private fun scheduleStartAlarm(reservation: Reservation, offsetMinutes: Long, alarmTyp: AlarmType) {
        // This adds rather than subtracts, so the alarm fires after the start, for example at
        // 12:16 for a 12:00 start.
        val reminderDiff = reservation.zonedDataTimeStart.plusMinutes(offsetMinutes) ?: return // sum
        if (reminderDiff.isAfter(ZonedDateTime.now())) {
            val alarmTimeZoned = reminderDiff.toInstant().toEpochMilli()
            Log.d(ReminderScheduler::class.java.name, "alarmTimeZoned: $alarmTimeZoned")
            scheduleAlarm(alarmTimeZoned, reservation.id, alarmTyp)
        }
    }

    private fun scheduleStartNotification(reservation: Reservation, offsetMinutes: Long, type: NotificationType) {
        // we do not display some old notifications about already started reservation
        val reminderDiff = reservation.zonedDataTimeStart.minusMinutes(offsetMinutes) ?: return // diff
        if (ZonedDateTime.now().isBefore(reminderDiff)) {
            val alarmTimeZoned = reminderDiff.toInstant().toEpochMilli()
            Log.d(ReminderScheduler::class.java.name, "alarmTimeZoned: $alarmTimeZoned")
            scheduleNotificationAlarm(alarmTimeZoned, reservation.id, type.id)
        }
    }

    private fun scheduleChargingEnd(reservation: Reservation, offsetMinutes: Long, type: NotificationType) {
        // Only reservations in STATUS_CHARGING get a reminder, timed before their end.
        if (reservation.reservationStatus == ReservationStatus.STATUS_CHARGING) {
            val reminderDiff = reservation.zonedDataTimeEnd.minusMinutes(offsetMinutes) ?: return // diff
            if (ZonedDateTime.now().isBefore(reminderDiff)) {
                val alarmTimeZoned = reminderDiff.toInstant().toEpochMilli()
                Log.d(javaClass.name, "alarmTimeZoned: $alarmTimeZoned")
                scheduleNotificationAlarm(alarmTimeZoned, reservation.id, type.id)
            }
        }
    }

    fun scheduleReservations(reservations: List<Reservation>?) {
        // always cancel all
        cancelAll()
        // than set some new
        if (reservations.isNullOrEmpty())
            // A null or empty list still leaves every earlier alarm cancelled.
            return
        // Take a charging reservation from 12:00 to 14:00, seen at 11:00. This sets notifications
        // at 11:50:00, 11:59:00 and 13:55, plus update alarms at 11:50:01 and 12:16.
        reservations.forEach { reservation ->
            // TODO NOTIFY after error schedule for some one ...
            // TODO some weird condition in ifs here ?

            // 10 min before reservation start
            scheduleStartNotification(reservation, 10, NotificationType.LOCAL_RESERVATION_10_MIN_BEFORE)
            // 1 min before reservation start
            scheduleStartNotification(reservation, 1, NotificationType.LOCAL_RESERVATION_1_MIN_BEFORE)

            // charging end
            scheduleChargingEnd(reservation, 5, NotificationType.LOCAL_RESERVATION_5_MIN_BEFORE_END)

            // finishing reservations
            scheduleOffsetAlarm(reservation, 10, AlarmType.UPDATE_RESERVATIONS)
            // expiring reservation
            scheduleStartAlarm(reservation, 16, AlarmType.UPDATE_RESERVATIONS)
        }
    }
}
