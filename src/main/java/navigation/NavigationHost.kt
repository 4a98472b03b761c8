package navigation

/** One router and the binding its navigator is set on. */
class NavigationHost private constructor() {
    val navigatorBinding = NavigatorBinding()
    val router = NavigationRouter(navigatorBinding)

    companion object {
        fun create() = NavigationHost()
    }
}
