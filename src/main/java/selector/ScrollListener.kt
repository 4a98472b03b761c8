package selector

/** Asked to bring the charger at a position of the selector into view. */
interface ScrollListener {
    fun scrollToChargerPosition(scrollToPosition: Int)
}
