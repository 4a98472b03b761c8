package destination

/** What the router can navigate to. */
interface Destination {
    val screenKey: String
}
