/*
 * An Otto Bus that delivers a post at once when called on the main looper. From any other thread
 * it queues the post on a Handler bound to that looper.
 */
package app.resources

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Bus

/**
 * Event bus that always delivers events on the main thread.
 */
class MainThreadDispatcher : Bus() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun post(event: Any) {
        if (Looper.myLooper() == Looper.getMainLooper())
            super.post(event)
        else
            try {
                // Off the main thread, post returns before delivery happens, and errors from
                // handlers are printed rather than thrown to the caller.
                mainHandler.post {
                    try {
                        super.post(event)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }
}
