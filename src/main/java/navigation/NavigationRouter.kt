package navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import destination.Destination

/** Sends navigation commands to the bound navigator and passes results between screens. */
class NavigationRouter internal constructor(private val binding: NavigatorBinding) {
    private val resultListeners = mutableMapOf<String, (Any) -> Unit>()

    fun navigateTo(screen: Destination) = send(NavigationCommand.Forward(screen))

    fun navigate(screen: Destination) = navigateTo(screen)

    fun g(screen: Destination) = navigateTo(screen)

    /** Clears the back stack and shows [screen] as the only one. */
    fun newRootScreen(screen: Destination) = send(NavigationCommand.NewRoot(screen))

    fun h(screen: Destination) = newRootScreen(screen)

    /** Shows [screen] in place of the current one. */
    fun replaceScreen(screen: Destination) = send(NavigationCommand.Replace(screen))

    fun replaceWith(screen: Destination) = replaceScreen(screen)

    /** Closes the current screen; on the last one the activity finishes. */
    fun exit() = send(NavigationCommand.Back)

    fun f() = exit()

    fun back() = exit()

    fun navigateBack() = exit()

    fun goBack() = exit()

    /**
     * The listener is called once, by the next [sendResult] with the same key; with an [owner],
     * it is dropped when the owner is destroyed, and a result waits until the owner is started
     * again (a screen behind the sender has no view until it comes back).
     */
    fun setResultListener(key: String, owner: LifecycleOwner? = null, listener: (Any) -> Unit) {
        val deliver: (Any) -> Unit = if (owner == null) listener else { data ->
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    listener(data)
                }
            })
        }
        resultListeners[key] = deliver
        owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                resultListeners.remove(key, deliver)
            }
        })
    }

    fun sendResult(key: String, data: Any) {
        resultListeners.remove(key)?.invoke(data)
    }

    private fun send(command: NavigationCommand) = binding.execute(listOf(command))
}
