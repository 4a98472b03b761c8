/*
 * Turns router commands into fragment transactions or activity starts. applyCommands walks the
 * list in order, and each screen goes through show(), which replaces the container's fragment for
 * a FragmentDestination or starts an activity for an IntentDestination.
 */
package navigation

import android.content.ActivityNotFoundException
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import destination.Destination
import destination.FragmentDestination
import destination.IntentDestination

/** Shows fragment screens in [containerId] of [activity], with a back stack entry per forward step. */
class AppNavigator(private val activity: FragmentActivity, private val containerId: Int) : Navigator {
    private val fragmentManager: FragmentManager get() = activity.supportFragmentManager

    override fun applyCommands(commands: List<NavigationCommand>) {
        // Runs queued transactions first so the back stack counts read below are current.
        fragmentManager.executePendingTransactions()
        for (command in commands) {
            when (command) {
                is NavigationCommand.Forward -> show(command.screen, addToBackStack = true)
                is NavigationCommand.Replace -> {
                    // Replace keeps the stack depth: with entries, the top one is popped and the
                    // new screen pushed, so depth 2 stays 2; on the root screen nothing is popped
                    // and no entry is added.
                    val hadBackStack = fragmentManager.backStackEntryCount > 0
                    if (hadBackStack) fragmentManager.popBackStack()
                    show(command.screen, addToBackStack = hadBackStack)
                }
                is NavigationCommand.NewRoot -> {
                    // A null name with INCLUSIVE pops every back stack entry, so the new screen
                    // becomes the root.
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    show(command.screen, addToBackStack = false)
                }
                NavigationCommand.Back ->
                    if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack() else activity.finish()
            }
        }
    }

    private fun show(screen: Destination, addToBackStack: Boolean) {
        when (screen) {
            is FragmentDestination -> fragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                replace(containerId, screen.createFragment(fragmentManager.fragmentFactory), screen.screenKey)
                if (addToBackStack) addToBackStack(screen.screenKey)
            }.commit()
            is IntentDestination -> try {
                activity.startActivity(screen.createIntent(activity))
            } catch (e: ActivityNotFoundException) {
                // No app on the device handles this intent; the current screen stays.
            }
        }
    }
}
