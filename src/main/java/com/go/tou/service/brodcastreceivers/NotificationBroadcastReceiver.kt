/*
 * Turns an alarm broadcast into a one-time ScheduledWorker job, copying its three extras into work
 * input data under the same keys the worker reads.
 */
package com.go.tou.service.brodcastreceivers

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.go.tou.service.ScheduledWorker
import receivers.BaseBroadcastReceiver

class NotificationBroadcastReceiver : BaseBroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent != null) {
            val notificationTitle = intent.getLongExtra("notification_title", 199)
            val notificationMessage = intent.getIntExtra("notification_message", 199)
            // A missing "alarm_type" extra becomes 199 here. The key is then always present, so
            // the worker never uses its own -1 default; it maps 199 by ordinal like any other
            // value.
            val alarmType = intent.getIntExtra("alarm_type", 199)

            val data = Data
                .Builder()
                .putLong("notification_title", notificationTitle)
                .putInt("notification_message", notificationMessage)
                .putInt("alarm_type", alarmType)
                .build()
            val request = OneTimeWorkRequest.Builder(ScheduledWorker::class.java)
                .setInputData(data)
                .build()

            // With a null context no work is enqueued, yet the log line below is still written.
            context?.let {
                WorkManager.getInstance(it).enqueue(request).result
            }
            Log.d(
                NotificationBroadcastReceiver::class.java.name,
                "NotificationBroadcastReceiver: WorkManager is Enqueued."
            )
        }
    }
}
