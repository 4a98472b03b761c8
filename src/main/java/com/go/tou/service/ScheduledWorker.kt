/*
 * Runs as a WorkManager job that reads an alarm type and two values from its input data, then
 * either refreshes reservations or shows a reminder. The keys match those written by
 * NotificationBroadcastReceiver. The reservation notifier and repositories arrive through the
 * constructor, so whatever creates this worker must supply them.
 */
package com.go.tou.service

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.go.tou.data.notifications.ReservationNotifier
import kotlinx.coroutines.runBlocking
import app.notifications.ReminderScheduler
import app.data.remote.CurrentReservationRepository
import app.data.remote.ReservationRepository

class ScheduledWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val notificationCenter: ReservationNotifier,
    private val currentReservationRepo: CurrentReservationRepository,
    private val remoteReservationRepo: ReservationRepository,
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {

        // The "notification_title" value is a Long used as the reservation id, and
        // "notification_message" is the notification id; 199 is used only when a key is absent.
        val notificationTitle = inputData.getLong("notification_title", 199)
        val notificationMessage = inputData.getInt("notification_message", 199)
        val alarmTypeInt = inputData.getInt("alarm_type", -1)
        // The int is matched by enum position: 0 selects the first declared AlarmType, and -1 or
        // any value past the last ordinal gives null, which takes the else branch and still
        // succeeds.
        val alarmType = ReminderScheduler.AlarmType.values()
            .firstOrNull { it.ordinal == alarmTypeInt }
        when (alarmType) {
            ReminderScheduler.AlarmType.UPDATE_RESERVATIONS -> {
                // doWork waits for these fetches. The remote fetch runs only if storing
                // current reservations did not throw.
                val fetched = runBlocking {
                    try {
                        currentReservationRepo.fetchAndStoreReservations()
                        remoteReservationRepo.fetchReservations()
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
                // A retry lets WorkManager schedule this same request again with its backoff,
                // which repeats both fetches.
                if (!fetched) return Result.retry()
            }
            ReminderScheduler.AlarmType.NOTIFICATION -> {
                notificationCenter.showReservationReminder(
                    reservationId = notificationTitle,
                    notificationId = notificationMessage
                )
            }
            else -> {}
        }

        Log.d("ScheduledWorker", "Work DONE")
        // Success is returned unless the reservation fetches failed, in which case the work is retried.
        return Result.success()
    }

    companion object {
    }
}
