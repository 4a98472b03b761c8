package navigation

import android.os.Handler
import android.os.Looper

/**
 * Holds the navigator of the visible activity. Commands sent while none is bound wait here and
 * run once one is bound again.
 */
class NavigatorBinding internal constructor() {
    private var navigator: Navigator? = null
    private val pending = mutableListOf<List<NavigationCommand>>()

    fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        while (pending.isNotEmpty() && this.navigator != null) {
            navigator.applyCommands(pending.removeAt(0))
        }
    }

    fun removeNavigator() {
        navigator = null
    }

    /** Commands sent from another thread (the 401 interceptor's network thread) run on the main thread. */
    internal fun execute(commands: List<NavigationCommand>) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { execute(commands) }
            return
        }
        navigator?.applyCommands(commands) ?: pending.add(commands)
    }
}
