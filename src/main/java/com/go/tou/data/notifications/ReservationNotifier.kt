/*
 * Turns push messages and reservation reminders into shown notifications, and keeps shown and
 * scheduled reminders in step with the reservation list. updateReservations diffs an old list
 * against a new one, cancels the notification of each removed or changed reservation, then hands
 * the new list to the scheduler. showReservationReminder checks a reservation's current status in
 * the local repository before posting a reminder for it. handleMessage parses a message's data map
 * into the GTUNotification subtype named by its payloadType and posts it. Reservation
 * notifications use the reservation id converted to Int, so posting and cancelling address the
 * same notification.
 */
package com.go.tou.data.notifications

import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.core.os.ConfigurationCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.go.tou.domain.entities.reservations.Reservation
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import diff.ReservationDiffCallback
import app.notifications.LongTextNotification
import app.notifications.NotificationDispatcher
import app.notifications.ReminderScheduler
import app.notifications.TextNotification
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import app.data.remote.LocalFastTrackRepository
import app.resources.ColorIds
import app.resources.StringResourceIds

class ReservationNotifier(
    private val appContext: Context,
    private val reservationRepository: LocalFastTrackRepository,
    private val scheduleHelper: ReminderScheduler
) {

    /**
     * One dispatcher is shared by every posting and cancelling path here, including the nested
     * list callback.
     */
    private val notificationHelper = NotificationDispatcher(appContext)

    /**
     * Receives DiffUtil's update callbacks, with positions that index into the old list it holds.
     * Only removals and changes act; inserts and moves leave notifications alone, and the
     * scheduler call in updateReservations covers the new list.
     */
    class ReservationListCallback(
        private val reservations: List<Reservation>?,
        private val notifier: ReservationNotifier
    ) : ListUpdateCallback {

        override fun onRemoved(position: Int, count: Int) {
            // Each position in the range names one old reservation, whose notification is
            // cancelled by its id as Int. A null old list makes the lookup a no-op.
            for (index in position until position + count) {
                reservations?.get(index)?.let { reservation ->
                    notifier.notificationHelper.cancel(reservation.id.toInt())
                }
            }
        }

        override fun onInserted(position: Int, count: Int) {
        }

        override fun onMoved(position: Int, count: Int) {
        }

        // A changed reservation also loses its shown notification, the same as a removed one.
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            for (index in position until position + count) {
                reservations?.get(index)?.let { reservation ->
                    notifier.notificationHelper.cancel(reservation.id.toInt())
                }
            }
        }
    }

    fun updateReservations(newReservations: List<Reservation>?, oldReservations: List<Reservation>?) {
        // Null lists count as empty. A null old list reports every new item as inserted and
        // cancels nothing, and a null new list reports every old item as removed.
        val diffResult = DiffUtil.calculateDiff(
            ReservationDiffCallback(oldReservations ?: emptyList(), newReservations ?: emptyList())
        )

        // Example: old [A, B, C] and new [A, C], with A and C matched as the same items, yields
        // onRemoved(1, 1), which cancels B's notification.
        diffResult.dispatchUpdatesTo(ReservationListCallback(oldReservations, this))

        // Runs after the cancels and receives the new list as given, null included.
        scheduleHelper.scheduleReservations(newReservations)
    }

    /**
     * Picks the GTUNotification subtype from the value of the payloadType key. No default is set,
     * so a label not listed here makes parsing throw, and handleMessage catches and logs that.
     */
    private val polymorphicFactory = PolymorphicJsonAdapterFactory
        .of(GTUNotification::class.java, "payloadType")
        .withSubtype(GTUNotification.ReservationFinished::class.java,
            "RESERVATION_FINISHED")
        .withSubtype(GTUNotification.LowBalancePrediction::class.java, "LOW_BALANCE_PREDICTION")
        .withSubtype(GTUNotification.LowBalance::class.java, "LOW_BALANCE")
        .withSubtype(GTUNotification.LocationNotification::class.java, "LOCATION_PIN")
        .withSubtype(GTUNotification.PaymentResult::class.java, "PAYMENT_RESULT")
        .withSubtype(GTUNotification.DowntimeStart::class.java, "DOWNTIME_START")
        .withSubtype(GTUNotification.ChargingStartDowntime::class.java,
            "CHARGING_START_DOWNTIME")
        .withSubtype(GTUNotification.ChargingStoppedDowntime::class.java,
            "CHARGING_STOPPED_DOWNTIME")
        .withSubtype(GTUNotification.ReportProblem::class.java,
            "CHARGER_REPORT_PROBLEM")

    /**
     * Represent a reservation as its location name followed by its start and end time.
     */
    private fun describeReservation(reservation: Reservation): String {
        // Uses the first locale of the system configuration, not the app context's, and the SHORT
        // localized date-time style for both ends.
        val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
        val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withLocale(locale)
        val startTime = reservation.localDataTimeStart.format(formatter)
        val endTime = reservation.localDataTimeEnd.format(formatter)
        return reservation.locationName + ", " + startTime + " - " + endTime
    }

    private fun getNotificationText(type: NotificationType): String {
        return when (type) {
            NotificationType.LOCAL_RESERVATION_10_MIN_BEFORE -> {
                appContext.getString(StringResourceIds.reminderTenMinutesBeforeTitle)
            }
            NotificationType.LOCAL_RESERVATION_1_MIN_BEFORE -> {
                appContext.getString(StringResourceIds.reminderOneMinuteBeforeTitle)
            }
            NotificationType.LOCAL_RESERVATION_5_MIN_BEFORE_END -> {
                appContext.getString(StringResourceIds.reminderFiveMinutesBeforeEndTitle)
            }
            else -> {
                appContext.getString(StringResourceIds.reminderTitle)
            }
        }
    }

    /**
     * Clears posted notifications and scheduled reminders together.
     */
    fun cancelAll() {
        notificationHelper.cancelAll()
        scheduleHelper.cancelAll()
    }

    /**
     * Uses the same Long-to-Int conversion as the posting code, so passing a reservation id
     * reaches the notification posted for it.
     */
    fun cancelNotification(id: Long) {
        notificationHelper.cancel(id.toInt())
    }

    fun handleMessage(message: RemoteMessage) {
        // Messages with a data map go through the typed parse; messages without one fall back to
        // the plain notification block.
        if (message.data.isNotEmpty()) {
            try {
                // Serializes the map of strings to a JSON object string, so the polymorphic
                // adapter can read it as one object.
                val moshi = Moshi.Builder().build()
                val adapter: JsonAdapter<Map<String?, String?>> =
                    moshi.adapter(Types.newParameterizedType(
                        MutableMap::class.java, String::class.java,
                        String::class.java))
                val notification = message.data
                val jsonString = adapter.toJson(notification)
                // The polymorphic factory is added first, so a request for GTUNotification reaches
                // it before the reflection-based Kotlin factory.
                val newMoshi = Moshi.Builder()
                    .add(polymorphicFactory)
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val jsonAdapter = newMoshi.adapter(GTUNotification::class.java)
                val parsedNotification = jsonAdapter.fromJson(jsonString)
                // A null parse result throws here. Like any parse failure in this block, it ends
                // in the catch below, and nothing is posted.
                val notificationType = parsedNotification!!.type
                val parsedNotificationId: Int = parsedNotification.notificationId
                val parsedTitle = parsedNotification.notificationTitle
                val parsedBody = parsedNotification.notificationBody
                // The four named types get a long-text layout with a colour per category. Only the
                // location and the two balance types also pass the notification's own intent.
                // Every other type posts a plain text notification without an intent.
                when (notificationType) {
                    NotificationType.RESERVATION_FINISHED -> {
                        notificationHelper.notify(
                            parsedNotificationId, notificationType,
                            LongTextNotification(
                                parsedTitle,
                                parsedBody,
                                2,
                                ColorIds.reservationColor,
                                parsedBody,
                            )
                        )
                    }
                    NotificationType.LOCATION_PIN -> {
                        notificationHelper.notify(
                            parsedNotificationId,
                            notificationType,
                            LongTextNotification(
                                parsedTitle,
                                parsedBody,
                                2,
                                ColorIds.locationColor,
                                parsedBody
                            ),
                            parsedNotification.getNotificationIntent(appContext)
                        )
                    }
                    NotificationType.LOW_BALANCE -> {
                        notificationHelper.notify(
                            parsedNotificationId,
                            notificationType,
                            LongTextNotification(
                                parsedTitle,
                                parsedBody,
                                2,
                                ColorIds.lowBalanceColor,
                                parsedBody
                            ),
                            parsedNotification.getNotificationIntent(appContext)
                        )
                    }
                    NotificationType.LOW_BALANCE_PREDICTION -> {
                        notificationHelper.notify(
                            parsedNotificationId,
                            notificationType,
                            LongTextNotification(
                                parsedTitle,
                                parsedBody,
                                2,
                                ColorIds.lowBalanceColor,
                                parsedBody
                            ),
                            parsedNotification.getNotificationIntent(appContext)
                        )
                    }
                    else -> {
                        notificationHelper.notify(
                            parsedNotificationId,
                            notificationType,
                            TextNotification(
                                parsedTitle,
                                parsedBody,
                                2
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged with the exception message, and the incoming message is
                // dropped.
                Log.e("Error", "Exception: ${e.message}")
            }
        } else {
            // Without data, title and body default to empty strings, and the notification always
            // uses id 0.
            val notificationType = NotificationType.SIMPLE_INFORMATION
            val title = message.notification?.title ?: ""
            val body = message.notification?.body ?: ""
            notificationHelper.notify(
                0, notificationType,
                TextNotification(
                    title,
                    body,
                    2
                )
            )
        }

    }

    /**
     * Show a notification for the given reservation with the given reminder type.
     */
    fun showReservationReminder(reservationId: Long, notificationId: Int) {
        // The id passed in selects the reminder type, and the title text follows from that type.
        val notificationType = NotificationType.fromId(notificationId)
        val text = getNotificationText(notificationType)
        // The reminder is shown only while the reservation is in a status the reminder applies to.
        val reservation = reservationRepository.getAllFastTrack().firstOrNull { it.id == reservationId }
        when (notificationType) {
            NotificationType.LOCAL_RESERVATION_10_MIN_BEFORE, NotificationType.LOCAL_RESERVATION_1_MIN_BEFORE -> {
                // A reservation missing from the repository, or in any other status, gets no start
                // reminder. The body is its location and localized time span.
                if (reservation != null && (reservation.reservationStatus === ReservationStatus.STATUS_WAITING || reservation.reservationStatus === ReservationStatus.STATUS_USER_ARRIVED)) {
                    val body = describeReservation(
                        reservation
                    )
                    // Posted under the reservation id as Int, the same key that
                    // ReservationListCallback and cancelNotification cancel.
                    notificationHelper.notify(
                        reservationId.toInt(),
                        notificationType,
                        LongTextNotification(
                            text, body, 2,
                            ColorIds.reservationColor, body
                        )
                    )
                }
            }
            NotificationType.LOCAL_RESERVATION_5_MIN_BEFORE_END -> {
                // The safe call yields null for a missing reservation, which never matches
                // STATUS_CHARGING, so nothing is posted.
                if (reservation?.reservationStatus === ReservationStatus.STATUS_CHARGING) {
                    val body = appContext.getString(StringResourceIds.reminderFiveMinutesBeforeEndBody)
                    notificationHelper.notify(
                        reservationId.toInt(),
                        notificationType,
                        LongTextNotification(
                            text, body, 2,
                            ColorIds.reservationColor, body
                        )
                    )
                }
            }
            else -> {
            }
        }
    }

    companion object
}
