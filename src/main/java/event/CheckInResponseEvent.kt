package event

/**
 * A value handed from a view model to the screen through LiveData that is to be acted on once:
 * after [getContentIfNotHandled] has returned it, it returns null, so a screen that is re-created
 * and observes again does not repeat the action. [content] and [peekContent] read it at any time.
 */
open class CheckInResponseEvent<out T>(val content: T) {
    var hasBeenHandled: Boolean = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
