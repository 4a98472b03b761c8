/*
 * Follows one reservation from the notifier to a posted reminder. The reservation is parsed with
 * Moshi, saved to the fast-track store and handed to ReservationNotifier.updateReservations, and
 * the test then expects alarms in the shadow AlarmManager. The alarm due ten minutes before the
 * start is fired by sending its PendingIntent, and the shadow NotificationManager is polled until
 * the WorkManager work has run. WorkManager uses the Preferences worker factory. The notifier, the
 * repositories and the store share one AppDatabase instance and the application context.
 */
package com.go.tou.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import api.ReservationApi
import app.data.remote.CurrentReservationRepository
import app.data.remote.LocalFastTrackRepository
import app.data.remote.LocalReservationRepository
import app.data.remote.ReservationRepository
import app.notifications.ReminderScheduler
import com.go.tou.data.database.AppDatabase
import com.go.tou.data.notifications.ReservationNotifier
import com.go.tou.domain.entities.reservations.Reservation
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.Preferences
import retrofit2.Retrofit

/** A fetched reservation gets its alarms; the 10-minutes-before alarm reaches the receiver, whose worker posts the reminder. */
@RunWith(RobolectricTestRunner::class)
class ReservationReminderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theTenMinuteAlarmPostsTheReminder() {
        val db = AppDatabase.getInstance(context)
        val store = LocalFastTrackRepository(db)
        val notifier = ReservationNotifier(context, store, ReminderScheduler(context))
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ReservationApi::class.java)
        // Each lambda builds its object only when called, and all of them share the test's
        // database, store and notifier.
        val workers = Preferences(
            { notifier },
            { CurrentReservationRepository(api, LocalReservationRepository(db)) },
            { ReservationRepository(api, store, notifier) },
        )
        // The app's own worker factory is used once the manifest names TouApplication.
        if (context !is Configuration.Provider) {
            // WorkManager accepts only one initialization per process, so this explicit initialize
            // runs only when the application does not supply its configuration itself.
            WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(workers).build())
        }

        // The start is thirty minutes ahead, so the alarm sought below triggers at start − 600 000
        // ms, twenty minutes from now.
        val start = System.currentTimeMillis() + 30 * 60_000
        // reservationStart and reservationEnd are epoch milliseconds, with the end one hour (3 600
        // 000 ms) after the start. The location name "Depot" is what the reminder text is checked
        // to begin with.
        val reservation = Moshi.Builder().build().adapter(Reservation::class.java).fromJson(
            """{"id":41,"locationId":101,"reservationStart":$start,"reservationEnd":${start + 3_600_000},
            "reservationStatus":"STATUS_WAITING","locationName":"Depot","locationLatitude":50.4,
            "locationLongitude":30.5,"chargerId":7,"checkins":[],"plugAndCharge":false}""")!!
        // runBlocking waits for the suspending save to finish before the notifier is called.
        runBlocking { store.saveFastTrack(listOf(reservation)) }
        notifier.updateReservations(listOf(reservation), null)

        // Keeps only the alarm whose trigger time equals start − 10 × 60 000 ms. single throws if
        // no alarm matches or several do.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { it.triggerAtTime == start - 10 * 60_000 }
        // Sending the PendingIntent delivers its intent as the alarm would at that time.
        alarm.operation!!.send()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The worker runs on WorkManager's threads.
        for (attempt in 0 until 100) {
            // Idling the main looper runs whatever the delivery posted there. Up to 100 rounds of
            // 50 ms give the worker about five seconds.
            shadowOf(Looper.getMainLooper()).idle()
            if (notifications.allNotifications.isNotEmpty()) break
            Thread.sleep(50)
        }
        // single also fails if the alarm led to more than one notification.
        val posted = notifications.allNotifications.single()
        assertEquals("reminderTenMinutesBeforeTitle", posted.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(posted.extras.getString(Notification.EXTRA_TEXT)!!.startsWith("Depot, "))
    }
}
