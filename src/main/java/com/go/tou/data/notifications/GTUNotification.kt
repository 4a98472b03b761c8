/*
 * Models the push notification payloads the app understands as one closed hierarchy, with each
 * subtype read from JSON by Moshi under the keys in its @Json annotations. Each subtype maps its
 * own title and body onto the shared notificationTitle and notificationBody and reports a fixed
 * NotificationType. Callers get the text to show, plus an Intent aimed at MainActivity from
 * getNotificationIntent, whose extras tell the activity what to open; subtypes that do not
 * override it give null.
 */
package com.go.tou.data.notifications

import android.content.Context
import android.content.Intent
import com.go.tou.presentation.main.MainActivity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because the class is sealed, its subtypes are fixed to those declared here, so a when over
 * GTUNotification can cover every case without an else branch.
 */
sealed class GTUNotification {

    /**
     * Every subtype here returns 0 except ReservationFinished, which derives the id from its
     * reservation id, so all other kinds share the same id value.
     */
    abstract val notificationId: Int

    abstract val type: NotificationType

    abstract val notificationTitle: String

    abstract val notificationBody: String

    /**
     * The base returns null; DefaultSimpleNotification and ReservationFinished keep this default,
     * while every other subtype builds an Intent for MainActivity.
     */
    open fun getNotificationIntent(context: Context): Intent? = null

    /**
     * As a data class, two instances with equal title and body compare equal; the other subtypes,
     * apart from LocationNotification, are plain classes compared by identity.
     */
    @JsonClass(generateAdapter = true)
    data class DefaultSimpleNotification(
        @Json(name = "title")
        val title: String,
        @Json(name = "body")
        val body: String
    ) : GTUNotification() {
        override val notificationTitle: String get() = title
        override val notificationBody: String get() = body
        override val notificationId: Int get() = 0
        override val type: NotificationType get() = NotificationType.SIMPLE_INFORMATION
    }

    @JsonClass(generateAdapter = true)
    class ChargingStartDowntime(
        @Json(name = "title")
        val title: String,
        @Json(name = "body")
        val body: String
    ) : GTUNotification() {
        override val notificationTitle: String get() = title
        override val notificationBody: String get() = body
        override val notificationId: Int get() = 0
        override val type: NotificationType get() = NotificationType.CHARGING_START_DOWNTIME
        override fun getNotificationIntent(context: Context): Intent? {
            // Kotlin enums are Serializable, so the NotificationType value is stored whole under
            // notification_type; every later override except LocationNotification's uses this same
            // key.
            return Intent(context, MainActivity::class.java).putExtra("notification_type", type)
        }
    }

    @JsonClass(generateAdapter = true)
    class ChargingStoppedDowntime(
        @Json(name = "title")
        val title: String,
        @Json(name = "body")
        val body: String,
        @Json(name = "reservationId")
        val reservationId: Long
    ) : GTUNotification() {
        override val notificationTitle: String get() = title
        override val notificationBody: String get() = body
        override val notificationId: Int get() = 0
        override val type: NotificationType get() = NotificationType.CHARGING_STOPPED_DOWNTIME
        override fun getNotificationIntent(context: Context): Intent? {
            return Intent(context, MainActivity::class.java).putExtra("notification_type", type)
        }
    }

    @JsonClass(generateAdapter = true)
    class DowntimeStart(
        @Json(name = "title")
        val title: String,
        @Json(name = "body")
        val body: String
    ) : GTUNotification() {
        override val notificationTitle: String get() = title
        override val notificationBody: String get() = body
        override val notificationId: Int get() = 0
        override val type: NotificationType get() = NotificationType.DOWNTIME_START
        override fun getNotificationIntent(context: Context): Intent? {
            return Intent(context, MainActivity::class.java).putExtra("notification_type", type)
        }
    }

    @JsonClass(generateAdapter = true)
    class LowBalance(
        @Json(name = "title")
        val title: String,
        @Json(name = "body")
        val body: String
    ) : GTUNotification() {
        override val notificationTitle: String get() = title
        override val notificationBody: String get() = body
        override val notificationId: Int get() = 0
        override val type: NotificationType get() = NotificationType.LOW_BALANCE
        override fun getNotificationIntent(context: Context): Intent? {
            return Intent(context, MainActivity::class.java).putExtra("notification_type", type)
        }
    }

    @JsonClass(generateAdapter = true)
    class LowBalancePrediction(
        @Json(name = "needUnits")
        val needUnits: Double,
        @Json(name = "title")
        val title: String,
        @Json(name = "body")
        val body: String
    ) : GTUNotification() {
        override val notificationTitle: String get() = title
        override val notificationBody: String get() = body
        override val notificationId: Int get() = 0
        override val type: NotificationType get() = NotificationType.LOW_BALANCE_PREDICTION

        override fun getNotificationIntent(context: Context): Intent? {
            // Adds needUnits as a Double extra under notification_need_units next to the type, so
            // the receiver must read it back as a Double; for example, a payload with needUnits
            // 12.5 arrives as 12.5.
            return Intent(context, MainActivity::class.java)
                .putExtra("notification_type", type)
                .putExtra("notification_need_units", needUnits)
        }
    }

    @JsonClass(generateAdapter = true)
    data class LocationNotification(
        @Json(name = "locationId")
        val locationId: Long,
        @Json(name = "lat")
        val lat: Double,
        @Json(name = "lng")
        val lng: Double,
        @Json(name = "title")
        val title: String,
        @Json(name = "body")
        val body: String
    ) : GTUNotification() {

        override val notificationTitle: String get() = title

        override val notificationBody: String get() = body

        override val notificationId: Int get() = 0

        override val type: NotificationType get() = NotificationType.LOCATION_PIN

        /**
         * No notification_type extra is set here, only the pin extras: pin_lat and pin_long as
         * Doubles and pin_id as a Long. For example, locationId 7 at 50.45, 30.52 gives pin_id 7L,
         * pin_lat 50.45 and pin_long 30.52.
         */
        override fun getNotificationIntent(context: Context): Intent? {
            return Intent(context, MainActivity::class.java)
                .putExtra("pin_lat", lat)
                .putExtra("pin_long", lng)
                .putExtra("pin_id", locationId)
        }
    }

    /**
     * This subtype does not override getNotificationIntent, so it yields the base null, and it is
     * the only subtype whose notificationId is not 0.
     */
    @JsonClass(generateAdapter = true)
    class ReservationFinished(
        @Json(name = "reservationId")
        val reservationId: Long,
        @Json(name = "title")
        val title: String,
        @Json(name = "body")
        val body: String,
        @Json(name = "usedKWat")
        val usedKWat: Float,
        @Json(name = "payloadType")
        val payloadType: String
    ) : GTUNotification() {
        /**
         * Long.toInt keeps only the low 32 bits: reservationId 42 gives id 42, 4294967338 (2^32 +
         * 42) also gives 42, and 2147483648 gives -2147483648.
         */
        override val notificationId: Int
            get() = reservationId.toInt()

        override val type: NotificationType get() = NotificationType.RESERVATION_FINISHED

        override val notificationTitle: String get() = title

        override val notificationBody: String get() = body
    }

    @JsonClass(generateAdapter = true)
    class ReportProblem(
        @Json(name = "title")
        val title: String,
        @Json(name = "body")
        val body: String
    ) : GTUNotification() {
        override val notificationTitle: String get() = title
        override val notificationBody: String get() = body
        override val notificationId: Int get() = 0
        override val type: NotificationType get() = NotificationType.CHARGER_REPORT_PROBLEM
        override fun getNotificationIntent(context: Context): Intent? {
            return Intent(context, MainActivity::class.java).putExtra("notification_type", type)
        }
    }

    @JsonClass(generateAdapter = true)
    class PaymentResult(
        @Json(name = "title")
        val title: String,
        @Json(name = "body")
        val body: String
    ) : GTUNotification() {
        override val notificationTitle: String get() = title
        override val notificationBody: String get() = body
        override val notificationId: Int get() = 0
        override val type: NotificationType get() = NotificationType.PAYMENT_RESULT
        override fun getNotificationIntent(context: Context): Intent? {
            return Intent(context, MainActivity::class.java).putExtra("notification_type", type)
        }
    }
}
