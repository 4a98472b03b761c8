package observer

/**
 * An Rx observer of the app's REST answers; subclasses handle each answer, an error and the end.
 */
abstract class BaseObserver : rx.Observer<Any?> {
    override fun onCompleted() = onComplete()

    abstract fun onComplete()
}
