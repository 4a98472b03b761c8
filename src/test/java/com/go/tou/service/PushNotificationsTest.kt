/*
 * Drives FCMService.onMessageReceived with one data message per payload type and reads back what
 * Robolectric's shadow NotificationManager recorded. The service is built through Robolectric and
 * given a ReservationNotifier as its notificationCenter before any message arrives. Each round
 * clears the manager first, so exactly one recorded notification is expected. A final LOW_BALANCE
 * message is then followed through its content PendingIntent to the intent it would launch.
 */
package com.go.tou.service

import android.app.Notification
import android.app.NotificationManager
import app.data.remote.LocalFastTrackRepository
import app.notifications.ReminderScheduler
import com.go.tou.data.database.AppDatabase
import com.go.tou.data.notifications.NotificationType
import com.go.tou.data.notifications.ReservationNotifier
import com.go.tou.presentation.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push reaching FCMService posts the notification of its payload type; a balance one opens MainActivity with its type. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)!!
    private val notifications = shadowOf(manager)

    @Test
    fun eachPayloadTypePostsItsNotification() {
        val service = Robolectric.buildService(FCMService::class.java).get()
        // Assigned before the first message, so every onMessageReceived call below sees this
        // notifier, built on the app database's fast-track store and a ReminderScheduler.
        service.notificationCenter =
            ReservationNotifier(context, LocalFastTrackRepository(AppDatabase.getInstance(context)), ReminderScheduler(context))
        val fields = mapOf(
            "RESERVATION_FINISHED" to mapOf("reservationId" to "41", "usedKWat" to "12.5"),
            "LOW_BALANCE_PREDICTION" to mapOf("needUnits" to "40"),
            "LOW_BALANCE" to emptyMap(),
            "LOCATION_PIN" to mapOf("locationId" to "101", "lat" to "50.4", "lng" to "30.5"),
            "PAYMENT_RESULT" to emptyMap(),
            "DOWNTIME_START" to emptyMap(),
            "CHARGING_START_DOWNTIME" to emptyMap(),
            "CHARGING_STOPPED_DOWNTIME" to mapOf("reservationId" to "41"),
            "CHARGER_REPORT_PROBLEM" to emptyMap(),
        )
        for ((type, extra) in fields) {
            // Clearing first lets single() below fail when a type posts nothing or more than one
            // notification.
            manager.cancelAll()
            // The per-type fields are merged with payloadType, title and body. The title differs
            // per type, e.g. "T LOW_BALANCE", so a match shows that this message's own
            // notification was posted.
            val data = extra + mapOf("payloadType" to type, "title" to "T $type", "body" to "B $type")
            service.onMessageReceived(RemoteMessage.Builder("app").setData(data).build())
            assertEquals("T $type", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
        }

        manager.cancelAll()
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("payloadType" to "LOW_BALANCE", "title" to "t", "body" to "b")).build())
        // The PendingIntent's shadow keeps the intents it was created with, and the last of them
        // is the one that ends up on top when it fires.
        val opened = shadowOf(notifications.allNotifications.single().contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        // The type travels as a serializable enum extra under MainActivity.NOTIFICATION_TYPE, not
        // as a string.
        assertEquals(NotificationType.LOW_BALANCE, opened.getSerializableExtra(MainActivity.NOTIFICATION_TYPE))
    }
}
