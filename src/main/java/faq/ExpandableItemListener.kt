package faq

/** Told of taps in the FAQ list: a row opened or closed, or a tappable word in an answer. */
interface ExpandableItemListener {
    fun onItemExpandChanged(position: Int, isExpanded: Boolean)
    fun openLink()
    fun navigateBack()
}
