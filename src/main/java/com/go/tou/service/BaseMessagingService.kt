package com.go.tou.service

import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.internal.GeneratedComponentManager

/** FCMService's base: the app component sets its fields before the service starts. */
abstract class BaseMessagingService : FirebaseMessagingService() {

    /** Implemented by the app component. */
    interface Injector {
        fun injectFCMService(service: FCMService)
    }

    override fun onCreate() {
        ((application as GeneratedComponentManager<*>).generatedComponent() as Injector)
            .injectFCMService(this as FCMService)
        super.onCreate()
    }
}
