package app.mapfilter

/** Told which map filter category chip was tapped, by the category id. */
interface ExpandableItemListener {
    fun toggleCategory(id: Int)
}
