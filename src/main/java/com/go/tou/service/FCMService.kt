/*
 * Receives Firebase Cloud Messaging callbacks. Incoming messages are logged and handed to the
 * reservation notifier. Each new registration token is sent, with device details, to the device
 * registrar on a background coroutine. That coroutine runs on the IO dispatcher under a job
 * cancelled in onDestroy, so an unfinished registration stops with the service. Both lateinit
 * collaborators must be assigned before the first callback, or accessing them throws.
 */
package com.go.tou.service

import com.go.tou.data.network.rest.requestbody.DeviceIdBody
import com.go.tou.data.notifications.ReservationNotifier
import com.google.firebase.messaging.RemoteMessage
import ext.DeviceInfo
import ext.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.data.remote.DeviceRegistrar
import retrofit2.HttpException

class FCMService : BaseMessagingService() {

    lateinit var notificationCenter: ReservationNotifier
    lateinit var deviceRepo: DeviceRegistrar

    private val _job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + _job)

    private fun sendFcmToken(fcmToken: String) {
        val androidId = DeviceInfo.getAndroidId(contentResolver)
        val brand = DeviceInfo.getBrand()
        val model = DeviceInfo.getModel()
        val osVersion = DeviceInfo.getOsVersion()
        val language = DeviceInfo.getLanguage2()
        val deviceId = DeviceIdBody(
            deviceId = androidId,
            brand = brand,
            model = model,
            deviceToken = fcmToken,
            osVersion = osVersion,
            locale = language
        )

        // Registration runs off the callback thread, so onNewToken returns before the request
        // finishes; any failure is only printed, and the token is not resent by this method.
        scope.launch {
            try {
                deviceRepo.registerDeviceId(deviceId)
            } catch (e: HttpException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the parent job stops any registration still in flight before the service is
        // torn down.
        _job.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Logger.log(TAG, "From: " + message.from)
        Logger.log(TAG, "Message data payload: " + message.data)
        notificationCenter.handleMessage(message)
    }

    override fun onNewToken(newToken: String) {
        sendFcmToken(newToken)
        super.onNewToken(newToken)
    }

    companion object {
        private const val TAG = "MyFirebaseMessagingService"
    }
}
