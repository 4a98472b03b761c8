package navigation

import destination.Destination

/** One step the router asks its navigator to take. */
sealed class NavigationCommand {
    class Forward(val screen: Destination) : NavigationCommand()
    class Replace(val screen: Destination) : NavigationCommand()
    class NewRoot(val screen: Destination) : NavigationCommand()
    object Back : NavigationCommand()
}

/** Carries out the router's commands, for example on an activity's fragment manager. */
fun interface Navigator {
    fun applyCommands(commands: List<NavigationCommand>)
}
