package app.websocket

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ext.Logger

/**
 * Ties a destination to a lifecycle owner. Each ON_RESUME asks the manager to send a pending
 * subscription for it; ON_DESTROY drops its handler.
 */
class WebSocketSubscription(
    lifecycleOwner: LifecycleOwner,
    private val webSocketManager: WebSocketManager,
    val destination: String
) : LifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.debug("WebSocketSubscription", "ON_DESTROY")
        // The screen's handler goes with it.
        webSocketManager.unsubscribe(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Logger.debug("WebSocketSubscription", "onPause")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Logger.debug("WebSocketSubscription", "onResume")
        // Does nothing unless the destination is pending. A sent entry is removed, so later
        // resumes do not resend it.
        webSocketManager.sendPendingSubscription(destination)
    }
}
