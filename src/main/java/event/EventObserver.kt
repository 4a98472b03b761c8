package event

import androidx.lifecycle.Observer

/**
 * Runs [onEventUnhandledContent] with the content of each event not handled yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<CheckInResponseEvent<T>> {
    override fun onChanged(value: CheckInResponseEvent<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
