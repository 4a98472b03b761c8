package snap

/**
 * Told by [SnapOnScrollListener] which position a snapping list has settled on.
 */
interface ScrollListener {
    fun onPositionClicked(position: Int)
}
